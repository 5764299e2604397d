/*
 * Renders a channel page as a vertical RecyclerView of sections, where each ChannelSectionEntity
 * becomes one row. The row's look comes from its display_type or, failing that, from which content
 * list the section carries. getItemViewType maps a section to an ITEM_TYPE ordinal,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills that
 * holder, mostly by giving its embedded grid one of the inner CommonAdapter subclasses for the
 * section's books, booklists, authors, recorders or topics. Banner rows turn carousel entries into
 * image paths and captions, then route taps to detail screens, a browser or VIP screens depending
 * on login state and device. The serializing row lists a book's sections and drives playback
 * through the PlayManager singleton, and setOnStateChanged later refreshes that list.
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.entity.AuthorSimpleEntity;
import com.garveto.baitingsdk.entity.BookBaseEntity;
import com.garveto.baitingsdk.entity.BookEntity;
import com.garveto.baitingsdk.entity.CarouselEntity;
import com.garveto.baitingsdk.entity.ChannelSectionEntity;
import com.garveto.baitingsdk.entity.CoverBaseEntity;
import com.garveto.baitingsdk.entity.RecorderSimpleEntity;
import com.garveto.baitingsdk.entity.SectionEntity;
import com.garveto.baitingsdk.o.ValueKeyImpl;
import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.baseadapter.lv.CommonAdapter;
import com.garveto.hdbaiting.adapter.baseadapter.lv.ViewHolder;
import com.garveto.hdbaiting.eventBus.ChannelPlayProgressEvent;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.my.TmallCouponUtil;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.zip.ZipUtil;
import com.garveto.hdbaiting.widget.GridViewForReferal;
import com.garveto.hdbaiting.widget.banner.Banner;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Works on the caller's list directly: getItemCount and every bind read it through
 * list.get(position), so a caller that changes the list must notify this adapter before the
 * RecyclerView lays out again.
 */
public class ChannelContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    /**
     * Stored by reference from the constructor rather than copied, so additions or removals by the
     * owner show up on the next count or bind.
     */
    private List<ChannelSectionEntity> list;
    private Context context;
    /**
     * Public and reassigned whenever a serializing section with a non-empty section list is bound,
     * so it points at the most recently bound serializing list and stays null until such a bind
     * happens; setOnStateChanged refreshes whatever it holds.
     */
    public SerilizingListAdaper mSerilizingListAdaper;
    /**
     * Section id of the last tapped serializing entry; written together with nowPlayBookId in the
     * section click handler.
     */
    private String nowPlaySectionId;
    /**
     * Book id of the last tapped serializing section, null until the first tap; setOnStateChanged
     * compares it with PlayManager's current book to decide whether a refresh is needed.
     */
    public String nowPlayBookId;

    /**
     * Keeps the context for inflation, image loading, resources and starting activities from click
     * handlers, so it has to stay usable for as long as the adapter's rows can be tapped.
     */
    public ChannelContentAdapter(Context context, List<ChannelSectionEntity> list) {
        this.context = context;
        this.list = list;
        // The inflater is created once here and reused by onCreateViewHolder for every row layout.
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Picks the row layout for a section: a known display_type string wins, otherwise the first
     * non-null content list decides, and BANAER is the last fallback. The returned ordinal is the
     * view-type id that onCreateViewHolder compares against, so both methods must stay in step
     * with ITEM_TYPE.
     */
    @Override
    public int getItemViewType(final int position) {
        // Starts from "" because a switch on a null String throws a NullPointerException; a
        // missing display_type therefore lands in the default branch instead.
        String type = "";
        // Reads the display_type only when the list has entries; with an empty list the empty
        // string is kept and the default branch is taken.
        if (list.size() > 0 && list.get(position).display_type != null) {
            type = list.get(position).display_type;
        }
        // Each recognised string maps to one ITEM_TYPE. Any unrecognised value, such as a misspelt
        // type, is treated exactly like a missing one and goes to the content-based fallback.
        switch (type) {
            case "grid":
                return ITEM_TYPE.GRID.ordinal();
            case "simple-list":
                return ITEM_TYPE.SIMPLE_LIST.ordinal();
            case "detailed-list":
                return ITEM_TYPE.DETAILED_LIST.ordinal();
            case "double-images":
                return ITEM_TYPE.DOUBLE_IMAHES.ordinal();
            case "banner":
                return ITEM_TYPE.BANAER.ordinal();
            case "horizontal-list":
                return ITEM_TYPE.HORIZONTAL_LIST.ordinal();
            case "header-horizontal-list":
                return ITEM_TYPE.HEADER_HORIZONTAL_LIST.ordinal();
            case "banner-titled":
                return ITEM_TYPE.BANNER_TITILED.ordinal();
            case "serializing":
                return ITEM_TYPE.SERIALIZING.ordinal();

            // The checks run in a fixed order, and the first non-null list wins: carousels, then
            // books, then booklists, then recorders, then authors, then topics. For example, a
            // section with a null display_type that carries both books and topics becomes
            // SIMPLE_LIST, because books is tested first.
            default:
                if (list.size() > 0&&list.get(position).content!=null) {
                    if (list.get(position).content.carousels!=null){
                        return ITEM_TYPE.BANAER.ordinal();
                    }else if (list.get(position).content.books!=null){
                        return ITEM_TYPE.SIMPLE_LIST.ordinal();
                    }else if (list.get(position).content.booklists!=null){
                        return ITEM_TYPE.SIMPLE_LIST.ordinal();
                    }else if (list.get(position).content.recorders!=null){
                        return ITEM_TYPE.HEADER_HORIZONTAL_LIST.ordinal();
                    }else if (list.get(position).content.authors!=null){
                        return ITEM_TYPE.HEADER_HORIZONTAL_LIST.ordinal();
                    }else if (list.get(position).content.topics!=null){
                        return ITEM_TYPE.DOUBLE_IMAHES.ordinal();
                    }

                }
                // Reached when the list is empty, content is null, or every list checked above is
                // null; such a section is laid out as a banner, whose bind code does nothing
                // unless carousels are present.
                return ITEM_TYPE.BANAER.ordinal();
        }
    }

    /**
     * Inflates a layout per view type and wraps it in the matching holder. Several types share a
     * layout and differ only in how they are bound: both banner kinds use listview_header_banner,
     * the two list kinds use channel_list, GRID and DOUBLE_IMAHES use channel_grid, and both
     * horizontal kinds use channel_horizontal_grid.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a viewType matching no branch; each of the nine ITEM_TYPE values has
        // its own branch, and getItemViewType returns nothing but those ordinals.
        RecyclerView.ViewHolder holder = null;

        if (viewType == ITEM_TYPE.BANAER.ordinal()) {
            holder = new BannerViewHolder(mLayoutInflater.inflate(R.layout.listview_header_banner, parent, false));
        } else if (viewType == ITEM_TYPE.BANNER_TITILED.ordinal()) {
            holder = new BannerTitledViewHolder(mLayoutInflater.inflate(R.layout.listview_header_banner, parent, false));
        } else if (viewType == ITEM_TYPE.SIMPLE_LIST.ordinal()) {
            holder = new SimpleListViewHolder(mLayoutInflater.inflate(R.layout.channel_list, parent, false));
        } else if (viewType == ITEM_TYPE.DETAILED_LIST.ordinal()) {
            holder = new DetailListViewHolder(mLayoutInflater.inflate(R.layout.channel_list, parent, false));
        } else if (viewType == ITEM_TYPE.GRID.ordinal()) {
            holder = new GirdViewHolder(mLayoutInflater.inflate(R.layout.channel_grid, parent, false));
        } else if (viewType == ITEM_TYPE.HORIZONTAL_LIST.ordinal()) {
            holder = new HorizontalListViewHolder(mLayoutInflater.inflate(R.layout.channel_horizontal_grid, parent, false));
        } else if (viewType == ITEM_TYPE.HEADER_HORIZONTAL_LIST.ordinal()) {
            holder = new HeaderHorizontalListViewHolder(mLayoutInflater.inflate(R.layout.channel_horizontal_grid, parent, false));
        } else if (viewType == ITEM_TYPE.DOUBLE_IMAHES.ordinal()) {
            holder = new DoubleImageViewHolder(mLayoutInflater.inflate(R.layout.channel_grid, parent, false));
        } else if (viewType == ITEM_TYPE.SERIALIZING.ordinal()) {
            holder = new SerializingViewHolder(mLayoutInflater.inflate(R.layout.serializing_view_type, parent, false));
        }
        return holder;
    }

    /**
     * Fills one section row. The holder's concrete class decides the branch, and within a branch
     * the section's content lists decide which inner adapter and column count the row's grid gets.
     * Missing content leaves the row as inflated.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A non-recyclable holder is not put back in RecyclerView's pool, so it is not handed to a
        // different section. Several branches below only ever make views visible, or set an
        // adapter just when data is present, and a reused holder would carry those settings over
        // to another section.
        holder.setIsRecyclable(false);
        if (holder != null) {
            if (holder instanceof BannerViewHolder) {
                final Banner banner = ((BannerViewHolder) holder).banner;
                banner.setFocusable(false);
                // Captured as final because the click listener below reads its carousels when the
                // banner is tapped, not when it is bound.
                final ChannelSectionEntity channelSectionEntity = list.get(position);

                // Without content or carousels the banner is left unconfigured; this is also what
                // a section reaching the BANAER fallback gets.
                if (channelSectionEntity.content != null && channelSectionEntity.content.carousels != null) {
                    // titles and imagePaths are parallel arrays sized to the carousel count, so
                    // index i in both describes carousel i when they are passed to setImages
                    // together.
                    String[] titles = new String[channelSectionEntity.content.carousels.size()];
                    String[] imagePaths = new String[channelSectionEntity.content.carousels.size()];
                    for (int i = 0; i < channelSectionEntity.content.carousels.size(); i++) {
                        imagePaths[i] = ZipUtil.getImagePath(context, channelSectionEntity.content.carousels.get(i).image);
                        // Each carousel entry must have non-null content, because its book and
                        // booklist are read before any check. The caption is the book title if
                        // present, else the booklist title, else a fixed placeholder string.
                        BookEntity bookItem = channelSectionEntity.content.carousels.get(i).content.book;
                        BookBaseEntity bookBase = channelSectionEntity.content.carousels.get(i).content.booklist;
                        if (bookItem != null) {
                            titles[i] = bookItem.title;
                        } else if (bookBase != null) {
                            titles[i] = bookBase.title;
                        } else {
                            titles[i] = "封面";
                        }
                    }
                    // The timing, style and indicator gravity are configured before setImages
                    // hands the data to the banner.
                    banner.setDelayTime(5000);
                    banner.setBannerStyle(1);
                    banner.setIndicatorGravity(6);
                    banner.setImages(imagePaths, titles);
                    // The listener looks up the tapped carousel by index at click time. It reads
                    // channelSectionEntity, captured from this bind, so it acts on the carousel
                    // list as it is when tapped.
                    banner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
                        @Override
                        public void OnBannerClick(View view, int position) {

                            // Each lookup below uses index position - 1, so the banner's reported
                            // position is treated as one-based: a click reported as 1 opens
                            // carousel 0, and a click reported as 2 opens carousel 1.
                            List<CarouselEntity> datas = channelSectionEntity.content.carousels;
                            if (datas.get(position - 1).content.book != null) {
                                // A book marked is_bundle opens the editor-picks list screen with
                                // its id and title; otherwise the book detail screen opens, and it
                                // is passed is_bundle, which is false on this path.
                                if (datas.get(position - 1).content.book.is_bundle) {
                                    ActivityRequest.goEditorPicksListDetailActivity(context,
                                            datas.get(position - 1).content.book.id, datas.get(position - 1).content.book.title, "tsg");
                                } else {
                                    ActivityRequest.goBookDetailActivity(context, datas.get(position - 1).content.book.is_bundle, datas.get(position - 1).content.book.id, "tsg");
                                }

                            }
                            // These targets are tested with separate ifs rather than else-if, so a
                            // carousel whose content carries several of book, booklist, label,
                            // url, event and view starts each matching action in turn, in this
                            // order.
                            if (datas.get(position - 1).content.booklist != null) {
                                ActivityRequest.goBookListDetailActivity(context, datas.get(position - 1).content.booklist.id, "tsg");
                            }
                            if (datas.get(position - 1).content.label != null) {
                                // The label is cast to ValueKeyImpl to read its name, so a label
                                // of any other runtime type throws a ClassCastException on click.
                                ActivityRequest.goCategotyDetailForReferalActivity2(context, datas.get(position - 1).content.label.id, ((ValueKeyImpl) datas.get(position - 1).content.label).name, "");
                            }
                            // Only a non-empty url opens the browser helper; null and "" are both
                            // skipped.
                            if (datas.get(position - 1).content.url != null && !"".equals(datas.get(position - 1).content.url)) {
                                TmallCouponUtil.goBrowser(context, datas.get(position - 1).content.url);
                            }
                            if (datas.get(position - 1).content.event != null) {
                                ActivityRequest.goActivityDetails(context, datas.get(position - 1).content.event.id);
                            }
                            // A view target acts only when its path contains "vip"; any other path
                            // is ignored. The path itself must be non-null, since contains is
                            // called on it directly.
                            if (datas.get(position - 1).content.view != null) {
                                if (datas.get(position - 1).content.view.path.contains("vip")) {
                                    // Non-phone devices go to the VIP subscription screen, while
                                    // phones, in the else branch, go to the VIP center; both
                                    // routes first require a login.
                                    if (!MyApplication.getIsPhone(context)) {
                                        if (MyApplication.getInstance().checkLogin(context)) {
                                            LoginTo loginTo = UserInfoDao.getUserData(context);
                                            if (loginTo != null){
                                                // Accounts whose account_type equals
                                                // "organizational" get no navigation at all. The
                                                // stored login must have a non-null account and
                                                // account_type, since equals is called on the type.
                                                if (!loginTo.account.account_type.equals("organizational")) {
                                                    ActivityRequest.getVipSubscribtionActivity(context);
                                                }
                                            }
                                        } else {
                                            // Without a login, a tip from
                                            // R.string.tsg_please_registor_or_login is shown
                                            // instead of navigating.
                                            ViewHelp.showTips(context,context.getString(R.string.tsg_please_registor_or_login));
                                        }
                                    } else {
                                        if (MyApplication.getInstance().checkLogin(context)) {
                                            LoginTo loginTo = UserInfoDao.getUserData(context);
                                            if (loginTo != null){
                                                if (!loginTo.account.account_type.equals("organizational")) {
                                                    ActivityRequest.goVipCenterActivity(context);
                                                }
                                            }
                                        } else {
                                            ViewHelp.showTips(context,context.getString(R.string.tsg_please_registor_or_login));
                                        }
                                    }
                                }
                            }

                        }
                    });
                }
            } else if (holder instanceof BannerTitledViewHolder) {
                // Same carousel handling as the plain banner, plus an optional section title above
                // it. The click checks run in a different order, with event tested before label
                // and url, which changes the order in which several targets fire.
                BannerTitledViewHolder bannerTitledViewHolder = (BannerTitledViewHolder) holder;
                Banner banner = bannerTitledViewHolder.banner;
                banner.setFocusable(false);
                final ChannelSectionEntity channelSectionEntity = list.get(position);

                if (channelSectionEntity.content != null && channelSectionEntity.content.carousels != null) {
                    String[] imagePaths = new String[channelSectionEntity.content.carousels.size()];
                    String[] titles = new String[channelSectionEntity.content.carousels.size()];
                    // Builds captions with the same rule as the plain banner: book title, then
                    // booklist title, then the fixed placeholder.
                    for (int i = 0; i < channelSectionEntity.content.carousels.size(); i++) {
                        imagePaths[i] = ZipUtil.getImagePath(context, channelSectionEntity.content.carousels.get(i).image);

                        BookEntity bookItem = channelSectionEntity.content.carousels.get(i).content.book;
                        BookBaseEntity bookBase = channelSectionEntity.content.carousels.get(i).content.booklist;
                        if (bookItem != null) {
                            titles[i] = bookItem.title;
                        } else if (bookBase != null) {
                            titles[i] = bookBase.title;
                        } else {
                            titles[i] = "封面";
                        }
                    }

                    banner.setDelayTime(5000);
                    banner.setBannerStyle(1);
                    banner.setIndicatorGravity(6);
                    banner.setImages(imagePaths, titles);
                    banner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
                        @Override
                        public void OnBannerClick(View view, int position) {

                            // As in the plain banner, index position - 1 maps the banner's
                            // one-based click position onto the carousel list.
                            List<CarouselEntity> datas = channelSectionEntity.content.carousels;
                            if (datas.get(position - 1).content.book != null) {
                                if (datas.get(position - 1).content.book.is_bundle) {
                                    ActivityRequest.goEditorPicksListDetailActivity(context, datas.get(position - 1).content.book.id, datas.get(position - 1).content.book.title, "tsg");
                                } else {
                                    ActivityRequest.goBookDetailActivity(context, datas.get(position - 1).content.book.is_bundle, datas.get(position - 1).content.book.id, "tsg");
                                }

                            }
                            if (datas.get(position - 1).content.booklist != null) {
                                ActivityRequest.goBookListDetailActivity(context, datas.get(position - 1).content.booklist.id, "tsg");
                            }
                            if (datas.get(position - 1).content.event != null) {
                                ActivityRequest.goActivityDetails(context, datas.get(position - 1).content.event.id);
                            }
                            if (datas.get(position - 1).content.label != null) {
                                ActivityRequest.goCategotyDetailForReferalActivity2(context, datas.get(position - 1).content.label.id, ((ValueKeyImpl) datas.get(position - 1).content.label).name, "");
                            }
                            if (datas.get(position - 1).content.url != null && !"".equals(datas.get(position - 1).content.url)) {
                                TmallCouponUtil.goBrowser(context, datas.get(position - 1).content.url);
                            }
                            if (datas.get(position - 1).content.view != null) {
                                if (datas.get(position - 1).content.view.path.contains("vip")) {
                                    if (!MyApplication.getIsPhone(context)) {
                                        if (MyApplication.getInstance().checkLogin(context)) {
                                            LoginTo loginTo = UserInfoDao.getUserData(context);
                                            if (loginTo != null) {
                                                if (!loginTo.account.account_type.equals("organizational")) {
                                                    ActivityRequest.getVipSubscribtionActivity(context);
                                                }
                                            }
                                        } else {
                                            ViewHelp.showTips(context,context.getString(R.string.tsg_please_registor_or_login));
                                        }
                                    } else {
                                        if (MyApplication.getInstance().checkLogin(context)) {
                                            LoginTo loginTo = UserInfoDao.getUserData(context);
                                            if (loginTo != null){
                                                if (!loginTo.account.account_type.equals("organizational")) {
                                                    ActivityRequest.goVipCenterActivity(context);
                                                }
                                            }
                                        } else {
                                            ViewHelp.showTips(context,context.getString(R.string.tsg_please_registor_or_login));
                                        }
                                    }
                                }
                            }
                        }
                    });

                }
                // The title is shown when title_shown is set but is never hidden here, so a false
                // flag leaves banne_title as the layout inflates it; non-recyclable holders keep
                // one section's visible title from reaching another.
                if (channelSectionEntity.title_shown) {
                    bannerTitledViewHolder.banner_title.setVisibility(View.VISIBLE);
                    bannerTitledViewHolder.banner_title.setText(channelSectionEntity.title);
                }
            } else if (holder instanceof SimpleListViewHolder) {
                SimpleListViewHolder simpleListViewHolder = (SimpleListViewHolder) holder;
                GridViewForReferal gridView = simpleListViewHolder.mGridView;
                // One column on phones and two otherwise, as reported by MyApplication.getIsPhone.
                if (MyApplication.getIsPhone(context)) {
                    gridView.setNumColumns(1);
                } else {
                    gridView.setNumColumns(2);
                }
                ChannelSectionEntity channelSectionEntity = list.get(position);
                if (channelSectionEntity.content != null) {
                    List<BookBaseEntity> datas = channelSectionEntity.content.booklists;
                    List<BookEntity> datas2 = channelSectionEntity.content.books;
                    // The booklist adapter is set first. If books is also non-empty, the next
                    // block replaces it, so books win when a section carries both.
                    if (datas != null && datas.size() != 0) {
                        gridView.setAdapter(new SimpleListAdaper(context, R.layout.item_tsg_referrals_redactor, datas));
                        // The title bar is set up inside the data branch, so a section with no
                        // booklists and no books leaves the grid's adapter and the title bar
                        // untouched.
                        if (channelSectionEntity.title_shown) {
                            simpleListViewHolder.rl_title.setVisibility(View.VISIBLE);
                            simpleListViewHolder.title.setText(channelSectionEntity.title);
                            ImageLoaderUtils.display(context, simpleListViewHolder.image_logo, channelSectionEntity.logo, R.drawable.tsg_icon_1);
                        } else {
                            simpleListViewHolder.rl_title.setVisibility(View.GONE);
                        }
                    }
                    // When both lists are present, this overrides the booklist adapter and title
                    // setup done just above.
                    if (datas2 != null && datas2.size() != 0) {
                        gridView.setAdapter(new SimpleListAdaper(context, R.layout.item_tsg_referrals_redactor, datas2));
                        if (channelSectionEntity.title_shown) {
                            simpleListViewHolder.rl_title.setVisibility(View.VISIBLE);
                            simpleListViewHolder.title.setText(channelSectionEntity.title);
                            ImageLoaderUtils.display(context, simpleListViewHolder.image_logo, channelSectionEntity.logo, R.drawable.tsg_icon_1);
                        } else {
                            simpleListViewHolder.rl_title.setVisibility(View.GONE);
                        }
                    }
                }
            } else if (holder instanceof DetailListViewHolder) {
                // Identical in shape to the simple list, including the books-over-booklists
                // override, but it binds DetailedListAdaper, which adds author and recorder lines
                // to book rows.
                DetailListViewHolder detailViewHolder = (DetailListViewHolder) holder;
                GridViewForReferal gridView = detailViewHolder.mGridView;
                if (MyApplication.getIsPhone(context)) {
                    gridView.setNumColumns(1);
                } else {
                    gridView.setNumColumns(2);
                }
                ChannelSectionEntity channelSectionEntity = list.get(position);
                if (channelSectionEntity.content != null) {
                    List<BookBaseEntity> datas = channelSectionEntity.content.booklists;
                    List<BookEntity> datas2 = channelSectionEntity.content.books;
                    if (datas != null && datas.size() != 0) {
                        gridView.setAdapter(new DetailedListAdaper(context, R.layout.item_tsg_referrals_redactor, datas));
                        if (channelSectionEntity.title_shown) {
                            detailViewHolder.rl_title.setVisibility(View.VISIBLE);
                            detailViewHolder.title.setText(channelSectionEntity.title);
                            ImageLoaderUtils.display(context, detailViewHolder.image_logo, channelSectionEntity.logo, R.drawable.tsg_icon_1);
                        } else {
                            detailViewHolder.rl_title.setVisibility(View.GONE);
                        }
                    }
                    // Books replace a booklist adapter set above when a section carries both
                    // lists.
                    if (datas2 != null && datas2.size() != 0) {
                        gridView.setAdapter(new DetailedListAdaper(context, R.layout.item_tsg_referrals_redactor, datas2));
                        if (channelSectionEntity.title_shown) {
                            detailViewHolder.rl_title.setVisibility(View.VISIBLE);
                            detailViewHolder.title.setText(channelSectionEntity.title);
                            ImageLoaderUtils.display(context, detailViewHolder.image_logo, channelSectionEntity.logo, R.drawable.tsg_icon_1);
                        } else {
                            detailViewHolder.rl_title.setVisibility(View.GONE);
                        }
                    }

                }
            } else if (holder instanceof GirdViewHolder) {
                // Three columns on phones and six otherwise; GridAdaper sizes its cover images to
                // divide the screen width by the same 3 or 6.
                GirdViewHolder girdViewHolder = (GirdViewHolder) holder;
                GridViewForReferal gridView = girdViewHolder.mGridView;
                if (MyApplication.getIsPhone(context)) {
                    gridView.setNumColumns(3);
                } else {
                    gridView.setNumColumns(6);
                }
                ChannelSectionEntity channelSectionEntity = list.get(position);
                if (channelSectionEntity.content != null) {
                    List<BookBaseEntity> datas = channelSectionEntity.content.booklists;
                    List<BookEntity> datas2 = channelSectionEntity.content.books;
                    if (datas != null && datas.size() != 0) {
                        gridView.setAdapter(new GridAdaper(context, R.layout.item_categoty_detail, datas));
                        if (channelSectionEntity.title_shown) {
                            girdViewHolder.rl_title.setVisibility(View.VISIBLE);
                            girdViewHolder.title.setText(channelSectionEntity.title);
                            ImageLoaderUtils.display(context, girdViewHolder.image_logo, channelSectionEntity.logo, R.drawable.tsg_icon_1);
                        } else {
                            girdViewHolder.rl_title.setVisibility(View.GONE);
                        }
                    }
                    // As in the list rows, a non-empty books list replaces the booklist adapter
                    // set just above.
                    if (datas2 != null && datas2.size() != 0) {
                        gridView.setAdapter(new GridAdaper(context, R.layout.item_categoty_detail, datas2));
                        if (channelSectionEntity.title_shown) {
                            girdViewHolder.title.setText(channelSectionEntity.title);
                            girdViewHolder.rl_title.setVisibility(View.VISIBLE);
                            ImageLoaderUtils.display(context, girdViewHolder.image_logo, channelSectionEntity.logo, R.drawable.tsg_icon_1);
                        } else {
                            girdViewHolder.rl_title.setVisibility(View.GONE);
                        }
                    }
                }
            } else if (holder instanceof DoubleImageViewHolder) {
                // Topic covers go into a two-column grid on phones and three otherwise; the column
                // count and adapter are set only when topics is non-empty.
                DoubleImageViewHolder doubleImageViewHolder = (DoubleImageViewHolder) holder;
                GridViewForReferal gridView = doubleImageViewHolder.mGridView;
                ChannelSectionEntity channelSectionEntity = list.get(position);
                List<CoverBaseEntity> datas = channelSectionEntity.content != null ? channelSectionEntity.content.topics : null;
                if (datas != null && datas.size() != 0) {
                    DoubleImageAdaper adaper = new DoubleImageAdaper(context, R.layout.item_channel_topics, datas);
                    if (MyApplication.getIsPhone(context)) {
                        gridView.setNumColumns(2);
                    } else {
                        gridView.setNumColumns(3);
                    }
                    gridView.setAdapter(adaper);
                }
                // Unlike the list branches, the title bar is configured whether or not topics were
                // found, so a section with no topics can still show its header.
                if (channelSectionEntity.title_shown) {
                    doubleImageViewHolder.rl_title.setVisibility(View.VISIBLE);
                    doubleImageViewHolder.title.setText(channelSectionEntity.title);
                    ImageLoaderUtils.display(context, doubleImageViewHolder.image_logo, channelSectionEntity.logo, R.drawable.tsg_icon_1);
                } else {
                    doubleImageViewHolder.rl_title.setVisibility(View.GONE);
                }

            } else if (holder instanceof HeaderHorizontalListViewHolder) {
                // Lays out authors or recorders in one horizontal row: the grid gets a fixed pixel
                // width wide enough for all items, one column per item, no stretching, and a 15 dp
                // gap. A non-empty recorders list replaces an authors setup, because it is bound
                // second.
                HeaderHorizontalListViewHolder headerHorizontalListViewHolder = (HeaderHorizontalListViewHolder) holder;
                GridViewForReferal gridView = headerHorizontalListViewHolder.mGridView;

                ChannelSectionEntity channelSectionEntity = list.get(position);
                List<AuthorSimpleEntity> datas = channelSectionEntity.content != null ? channelSectionEntity.content.authors : null;
                List<RecorderSimpleEntity> datas2 = channelSectionEntity.content != null ? channelSectionEntity.content.recorders : null;
                if (datas != null && datas.size() != 0) {

                    // Item width is 90 dp on non-phones and 80 dp on phones, converted to pixels
                    // with the display density.
                    int count = datas.size();
                    int itemWidth;
                    if (!MyApplication.getIsPhone(context)) {
                        itemWidth = 90;//dp
                    } else {
                        itemWidth = 80;//dp
                    }
                    float density = context.getResources().getDisplayMetrics().density;
                    // Total width is count item widths plus count - 1 gaps of 15 dp. For example,
                    // 3 items on a phone at density 2.0 give 80*3*2 + 15*2*2 = 480 + 60 = 540 px,
                    // with columnWidth 160 px and horizontalSpace 30 px.
                    int gridWidth = (int) (itemWidth * count * density + 15 * (count - 1) * density);
                    int columnWidth = (int) (itemWidth * density);
                    int horizontalSpace = (int) (15.0 * density);
                    // The new params are LinearLayout.LayoutParams with MATCH_PARENT height, so
                    // the grid's parent in channel_horizontal_grid has to accept LinearLayout
                    // params.
                    gridView.setLayoutParams(new LinearLayout.LayoutParams(gridWidth, ViewGroup.LayoutParams.MATCH_PARENT));
                    gridView.setColumnWidth(columnWidth);
                    gridView.setHorizontalSpacing(horizontalSpace);
                    // NO_STRETCH keeps each column at exactly columnWidth, so the computed
                    // gridWidth matches the laid-out row instead of columns spreading to fill
                    // space.
                    gridView.setStretchMode(GridView.NO_STRETCH);
                    gridView.setNumColumns(count);

                    HeaderHorizontaListAdaper adaper = new HeaderHorizontaListAdaper(context, R.layout.item_channel_header_horizontal, datas);
                    // Sets the same column count as just above, count being datas.size(), so every
                    // author sits in a single row.
                    gridView.setNumColumns(datas.size());
                    gridView.setAdapter(adaper);
                    if (channelSectionEntity.title_shown) {
                        headerHorizontalListViewHolder.rl_title.setVisibility(View.VISIBLE);
                        headerHorizontalListViewHolder.title.setText(channelSectionEntity.title);
                        ImageLoaderUtils.display(context, headerHorizontalListViewHolder.image_logo, channelSectionEntity.logo, R.drawable.tsg_icon_1);
                    } else {
                        headerHorizontalListViewHolder.rl_title.setVisibility(View.GONE);
                    }

                }
                // Same sizing for recorders. Because this block runs after the authors block, it
                // overwrites the grid's width, columns and adapter whenever both lists are
                // non-empty.
                if (datas2 != null && datas2.size() != 0) {
                    int count = datas2.size();
                    int itemWidth;
                    if (!MyApplication.getIsPhone(context)) {
                        itemWidth = 90;//dp
                    } else {
                        itemWidth = 80;//dp
                    }
                    float density = context.getResources().getDisplayMetrics().density;
                    int gridWidth = (int) (itemWidth * count * density + 15 * (count - 1) * density);
                    int columnWidth = (int) (itemWidth * density);
                    int horizontalSpace = (int) (15.0 * density);
                    gridView.setLayoutParams(new LinearLayout.LayoutParams(gridWidth, ViewGroup.LayoutParams.MATCH_PARENT));
                    gridView.setColumnWidth(columnWidth);
                    gridView.setHorizontalSpacing(horizontalSpace);
                    gridView.setStretchMode(GridView.NO_STRETCH);
                    gridView.setNumColumns(count);

                    HeaderHorizontaListAdaper adaper = new HeaderHorizontaListAdaper(context, R.layout.item_channel_header_horizontal, datas2);
                    gridView.setNumColumns(datas2.size());
                    gridView.setAdapter(adaper);
                    if (channelSectionEntity.title_shown) {
                        headerHorizontalListViewHolder.rl_title.setVisibility(View.VISIBLE);
                        headerHorizontalListViewHolder.title.setText(channelSectionEntity.title);
                        ImageLoaderUtils.display(context, headerHorizontalListViewHolder.image_logo, channelSectionEntity.logo, R.drawable.tsg_icon_1);
                    } else {
                        headerHorizontalListViewHolder.rl_title.setVisibility(View.GONE);
                    }

                }

            } else if (holder instanceof HorizontalListViewHolder) {
                // Same single-row sizing as the header row, but for books and booklists, bound
                // through HorizontaListAdaper with the item_categoty_detail layout; books override
                // booklists when both are present.
                HorizontalListViewHolder horizontalListViewHolder = (HorizontalListViewHolder) holder;
                GridViewForReferal gridView = horizontalListViewHolder.mGridView;

                ChannelSectionEntity channelSectionEntity = list.get(position);
                List<BookBaseEntity> datas = channelSectionEntity.content != null ? channelSectionEntity.content.booklists : null;
                List<BookEntity> datas2 = channelSectionEntity.content != null ? channelSectionEntity.content.books : null;
                if (datas != null && datas.size() != 0) {
                    int count = datas.size();
                    int itemWidth;
                    if (!MyApplication.getIsPhone(context)) {
                        itemWidth = 90;//dp
                    } else {
                        itemWidth = 80;//dp
                    }
                    float density = context.getResources().getDisplayMetrics().density;
                    // gridWidth grows linearly with the item count: on a non-phone at density 1.5
                    // with 4 items, 90*4*1.5 + 15*3*1.5 = 540 + 67.5, truncated to 607 px.
                    int gridWidth = (int) (itemWidth * count * density + 15 * (count - 1) * density);
                    int columnWidth = (int) (itemWidth * density);
                    int horizontalSpace = (int) (15.0 * density);
                    gridView.setLayoutParams(new LinearLayout.LayoutParams(gridWidth, ViewGroup.LayoutParams.MATCH_PARENT));
                    gridView.setColumnWidth(columnWidth);
                    gridView.setHorizontalSpacing(horizontalSpace);
                    gridView.setStretchMode(GridView.NO_STRETCH);
                    gridView.setNumColumns(count);


                    HorizontaListAdaper adaper = new HorizontaListAdaper(context, R.layout.item_categoty_detail, datas);
                    gridView.setNumColumns(datas.size());
                    gridView.setAdapter(adaper);
                    if (channelSectionEntity.title_shown) {
                        horizontalListViewHolder.rl_title.setVisibility(View.VISIBLE);
                        horizontalListViewHolder.title.setText(channelSectionEntity.title);
                        ImageLoaderUtils.display(context, horizontalListViewHolder.image_logo, channelSectionEntity.logo, R.drawable.tsg_icon_1);
                    } else {
                        horizontalListViewHolder.rl_title.setVisibility(View.GONE);
                    }

                }
                // Runs after the booklist block, so its width, column and adapter settings win
                // when both lists are non-empty.
                if (datas2 != null && datas2.size() != 0) {
                    int count = datas2.size();
                    int itemWidth;
                    if (!MyApplication.getIsPhone(context)) {
                        itemWidth = 90;//dp
                    } else {
                        itemWidth = 80;//dp
                    }
                    float density = context.getResources().getDisplayMetrics().density;
                    int gridWidth = (int) (itemWidth * count * density + 15 * (count - 1) * density);
                    int columnWidth = (int) (itemWidth * density);
                    int horizontalSpace = (int) (15.0 * density);
                    gridView.setLayoutParams(new LinearLayout.LayoutParams(gridWidth, ViewGroup.LayoutParams.MATCH_PARENT));
                    gridView.setColumnWidth(columnWidth);
                    gridView.setHorizontalSpacing(horizontalSpace);
                    gridView.setStretchMode(GridView.NO_STRETCH);
                    gridView.setNumColumns(count);


                    HorizontaListAdaper adaper = new HorizontaListAdaper(context, R.layout.item_categoty_detail, datas2);

                    gridView.setNumColumns(datas2.size());
                    gridView.setAdapter(adaper);
                    if (channelSectionEntity.title_shown) {
                        horizontalListViewHolder.rl_title.setVisibility(View.VISIBLE);
                        horizontalListViewHolder.title.setText(channelSectionEntity.title);
                        ImageLoaderUtils.display(context, horizontalListViewHolder.image_logo, channelSectionEntity.logo, R.drawable.tsg_icon_1);
                    } else {
                        horizontalListViewHolder.rl_title.setVisibility(View.GONE);
                    }

                }


            } else if (holder instanceof SerializingViewHolder) {
                // Shows one book as a title, a round cover and a one-column list of its sections;
                // only the first entry of content.books is used, and any further books are
                // ignored.
                SerializingViewHolder serializingViewHolder = (SerializingViewHolder) holder;
                GridViewForReferal gridView = serializingViewHolder.mGridView;
                gridView.setNumColumns(1);
                ChannelSectionEntity channelSectionEntity = list.get(position);
                if (channelSectionEntity.content != null) {
                    final List<BookEntity> datas = channelSectionEntity.content.books;
                    if (datas != null && datas.size() != 0) {
                        // Captured as final for the click listeners below, which read it when
                        // tapped.
                        final BookEntity book = datas.get(0);
                        List<SectionEntity> sections = book.sections;
                        serializingViewHolder.title.setText(book.title);
                        ImageLoaderUtils.displayCircleImg(context, serializingViewHolder.image_logo, book.cover);
                        // The section adapter is created and published to mSerilizingListAdaper
                        // only when the book has sections; otherwise the grid keeps whatever
                        // adapter it had, and the field keeps its earlier value.
                        if (sections != null && sections.size() != 0) {
                            mSerilizingListAdaper = new SerilizingListAdaper(context, R.layout.item_serializing_section, sections,book.id);
                            gridView.setAdapter(mSerilizingListAdaper);
                        }
                        // Tapping the title opens the editor-picks list for a bundle and the book
                        // detail screen otherwise, the same rule the banner and list rows use.
                        serializingViewHolder.title.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (book.is_bundle) {
                                    ActivityRequest.goEditorPicksListDetailActivity(context, book.id, book.title, "tsg");
                                } else {
                                    ActivityRequest.goBookDetailActivity(context, book.is_bundle, book.id, "tsg");
                                }
                            }
                        });
                        // img_more starts playback of the book's first section. The event is
                        // posted before playSection is called, so listeners hear of the change
                        // before playback is requested; with no sections the tap does nothing.
                        serializingViewHolder.img_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (sections != null && sections.size() != 0) {
                                    EventBus.getDefault().post(new ChannelPlayProgressEvent(1));
                                    PlayManager.getInstance().playSection(datas.get(0).id, sections.get(0).id);
                                }
                            }
                        });

                    }



                }
            }

        }
    }


    /**
     * One row per section; the count reads the list live, so it reflects the caller's current
     * list.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holder for SIMPLE_LIST rows built from channel_list: the title bar container, its logo and
     * text, and the grid that receives SimpleListAdaper.
     */
    class SimpleListViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView image_logo;
        RelativeLayout rl_title;
        GridViewForReferal mGridView;

        public SimpleListViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_section_title);
            image_logo = (ImageView) itemView.findViewById(R.id.img_logo);
            rl_title = (RelativeLayout) itemView.findViewById(R.id.rl_title);
            mGridView = (GridViewForReferal) itemView.findViewById(R.id.mGridview);
        }
    }

    /**
     * Holder for DETAILED_LIST rows; it reads the same ids from the same channel_list layout as
     * SimpleListViewHolder and differs only in which branch of onBindViewHolder binds it.
     */
    class DetailListViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView image_logo;
        RelativeLayout rl_title;
        GridViewForReferal mGridView;

        public DetailListViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_section_title);
            image_logo = (ImageView) itemView.findViewById(R.id.img_logo);
            rl_title = (RelativeLayout) itemView.findViewById(R.id.rl_title);
            mGridView = (GridViewForReferal) itemView.findViewById(R.id.mGridview);

        }
    }

    /**
     * Holder for GRID rows from channel_grid; its grid's column count is chosen per device during
     * binding.
     */
    class GirdViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView image_logo;
        RelativeLayout rl_title;
        GridViewForReferal mGridView;

        public GirdViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_section_title);
            image_logo = (ImageView) itemView.findViewById(R.id.img_logo);
            rl_title = (RelativeLayout) itemView.findViewById(R.id.rl_title);
            mGridView = (GridViewForReferal) itemView.findViewById(R.id.mGridview);

        }
    }

    /**
     * Holder for HORIZONTAL_LIST rows from channel_horizontal_grid; binding replaces the grid's
     * layout params to size it to its items.
     */
    class HorizontalListViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView image_logo;
        RelativeLayout rl_title;
        GridViewForReferal mGridView;

        public HorizontalListViewHolder(View itemView) {
            super(itemView);

            mGridView = (GridViewForReferal) itemView.findViewById(R.id.mGridview);
            image_logo = (ImageView) itemView.findViewById(R.id.img_logo);
            title = (TextView) itemView.findViewById(R.id.tv_section_title);
            rl_title = (RelativeLayout) itemView.findViewById(R.id.rl_title);
        }
    }

    /**
     * Holder for HEADER_HORIZONTAL_LIST rows, sharing the channel_horizontal_grid layout and ids
     * with HorizontalListViewHolder.
     */
    class HeaderHorizontalListViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView image_logo;
        RelativeLayout rl_title;
        GridViewForReferal mGridView;

        public HeaderHorizontalListViewHolder(View itemView) {
            super(itemView);
            mGridView = (GridViewForReferal) itemView.findViewById(R.id.mGridview);
            image_logo = (ImageView) itemView.findViewById(R.id.img_logo);
            title = (TextView) itemView.findViewById(R.id.tv_section_title);
            rl_title = (RelativeLayout) itemView.findViewById(R.id.rl_title);
        }
    }

    /**
     * Holder for DOUBLE_IMAHES rows, reusing channel_grid and the same ids as GirdViewHolder.
     */
    class DoubleImageViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView image_logo;
        RelativeLayout rl_title;
        GridViewForReferal mGridView;

        public DoubleImageViewHolder(View itemView) {
            super(itemView);

            mGridView = (GridViewForReferal) itemView.findViewById(R.id.mGridview);
            image_logo = (ImageView) itemView.findViewById(R.id.img_logo);
            title = (TextView) itemView.findViewById(R.id.tv_section_title);
            rl_title = (RelativeLayout) itemView.findViewById(R.id.rl_title);
        }
    }

    /**
     * Holder for SERIALIZING rows from serializing_view_type. img_more is looked up as a TextView
     * and is the control that plays the first section, while image_logo shows the book cover.
     */
    class SerializingViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView img_more;
        ImageView image_logo;
        RelativeLayout rl_title;
        GridViewForReferal mGridView;

        public SerializingViewHolder(View itemView) {
            super(itemView);
            image_logo = (ImageView) itemView.findViewById(R.id.img_logo);
            mGridView = (GridViewForReferal) itemView.findViewById(R.id.mGridview);
            title = (TextView) itemView.findViewById(R.id.tv_section_title);
            // rl_title is looked up here, but the serializing bind sets only title, image_logo,
            // img_more and the grid.
            img_more = (TextView) itemView.findViewById(R.id.img_more);
            rl_title = (RelativeLayout) itemView.findViewById(R.id.rl_title);
        }
    }

    /**
     * Holder for BANAER rows; binding configures the Banner found under R.id.banner.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        Banner banner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            banner = (Banner) itemView.findViewById(R.id.banner);
        }
    }

    /**
     * Holder for BANNER_TITILED rows, inflated from the same listview_header_banner layout as the
     * plain banner. banner_title is looked up under the id banne_title, so the layout must contain
     * that id for the title to show.
     */
    class BannerTitledViewHolder extends RecyclerView.ViewHolder {
        Banner banner;
        TextView banner_title;

        public BannerTitledViewHolder(View itemView) {
            super(itemView);
            banner = (Banner) itemView.findViewById(R.id.banner);
            banner_title = (TextView) itemView.findViewById(R.id.banne_title);
        }
    }

    /**
     * View types for section rows. getItemViewType returns these ordinals and onCreateViewHolder
     * compares against them, so adding a value needs a branch in both of those methods and in
     * onBindViewHolder. Reordering changes the ids consistently on both sides.
     */
    public enum ITEM_TYPE {
        BANAER,
        BANNER_TITILED,
        SIMPLE_LIST,
        DETAILED_LIST,
        DOUBLE_IMAHES,
        GRID,
        HORIZONTAL_LIST,
        HEADER_HORIZONTAL_LIST,
        SERIALIZING
    }


    /**
     * Row adapter for SIMPLE_LIST sections. Items that are BookEntity get cover, title,
     * description, a VIP badge and book navigation; any other item is cast to BookBaseEntity and
     * treated as a booklist.
     */
    class SimpleListAdaper extends CommonAdapter {

        public SimpleListAdaper(Context context, int layoutId, List data) {
            super(context, layoutId, data);
        }

        @Override
        protected void convert(ViewHolder holder, Object item, int position) {
            if (item instanceof BookEntity) {
                final BookEntity book = ((BookEntity) item);
                // Applies the pressed-state selector as the background of the row container, which
                // is also the view that takes the click below.
                holder.setBackgroundRes(R.id.ll, R.drawable.sl_common_selector);
                // The thumbnail is preferred, and the cover is used only when thumbnail is null;
                // an empty thumbnail string is still used.
                if (book.thumbnail != null) {
                    holder.setImageUrl(R.id.img, book.thumbnail);
                } else {
                    holder.setImageUrl(R.id.img, book.cover);
                }
                // Book rows hide wrap_1 and the free-listen label and show the VIP badge, whose
                // image is chosen from is_vip a few lines down.
                holder.getView(R.id.wrap_1).setVisibility(View.GONE);
                holder.getView(R.id.iv_vip_status).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_content, book.description);
                ((TextView) holder.getView(R.id.tv_free_listen)).setVisibility(View.GONE);
                holder.setText(R.id.tv_name, book.title);
                holder.setText(R.id.tv_content, book.description);
                // is_vip picks between the tsg_is_vip and tsg_no_vip drawables, so the badge is
                // visible for both states and only its image differs.
                if (book.is_vip) {
                    holder.setImageDrawable(R.id.iv_vip_status, context.getResources().getDrawable(R.drawable.tsg_is_vip));
                } else {
                    holder.setImageDrawable(R.id.iv_vip_status, context.getResources().getDrawable(R.drawable.tsg_no_vip));
                }
                // The listener is set on every bind with the row's own book captured, so a reused
                // row view opens the book it currently shows.
                holder.setOnClickListener(R.id.ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (book.is_bundle) {
                            ActivityRequest.goEditorPicksListDetailActivity(context, book.id, book.title, "tsg");
                        } else {
                            ActivityRequest.goBookDetailActivity(context, book.is_bundle, book.id, "tsg");
                        }
                    }
                });


            } else {
                // Anything that is not a BookEntity must be a BookBaseEntity, or this cast throws
                // a ClassCastException; booklist rows hide the VIP badge and open the booklist
                // detail screen.
                final BookBaseEntity bookBase = ((BookBaseEntity) item);
                holder.setBackgroundRes(R.id.ll, R.drawable.sl_common_selector);
                holder.getView(R.id.iv_vip_status).setVisibility(View.GONE);
                if (bookBase.thumbnail != null) {
                    holder.setImageUrl(R.id.img, bookBase.thumbnail);
                } else {
                    holder.setImageUrl(R.id.img, bookBase.cover);
                }
                holder.getView(R.id.wrap_1).setVisibility(View.GONE);
                ((TextView) holder.getView(R.id.tv_free_listen)).setVisibility(View.GONE);
                holder.setText(R.id.tv_name, bookBase.title);
                holder.setText(R.id.tv_content, bookBase.description);
                holder.setOnClickListener(R.id.ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityRequest.goBookListDetailActivity(mContext, bookBase.id, "tsg");
                    }
                });
            }


        }
    }

    /**
     * Row adapter for DETAILED_LIST sections. It matches SimpleListAdaper except that book rows
     * also show an author line and a recorder line built from the book's lists.
     */
    class DetailedListAdaper extends CommonAdapter {

        public DetailedListAdaper(Context context, int layoutId, List data) {
            super(context, layoutId, data);
        }

        @Override
        protected void convert(ViewHolder holder, Object item, int position) {
            if (item instanceof BookEntity) {
                final BookEntity book = ((BookEntity) item);
                holder.setBackgroundRes(R.id.ll, R.drawable.sl_common_selector);
                ImageView imageView = (ImageView) holder.getView(R.id.img);
                if (book.thumbnail != null) {
                    holder.setImageUrl(R.id.img, book.thumbnail);
                } else {
                    holder.setImageUrl(R.id.img, book.cover);
                }
                ((TextView) holder.getView(R.id.tv_free_listen)).setVisibility(View.GONE);
                holder.setText(R.id.tv_name, book.title);
                // The role labels start as the string resources R.string.author and
                // R.string.recorder and the names as a fixed placeholder; these defaults are kept
                // when a book has no authors or recorders.
                String author = mContext.getString(R.string.author);
                String recorder = mContext.getString(R.string.recorder);
                String authorNames = "佚名";
                // With authors present, the label becomes the first author's title and the names
                // are joined with a full-width comma. For example, authors named X and Y give
                // "X，Y", and the row reads the first author's title, then "：", then "X，Y".
                if (book.authors != null && book.authors.size() > 0) {
                    author = book.authors.get(0).title;
                    authorNames = book.authors.get(0).name;
                    for (int i = 1; i < book.authors.size(); i++) {
                        authorNames += "，" + book.authors.get(i).name;
                    }
                }

                String recorderNames = "佚名";
                // Recorders follow the same rule: the first recorder's title becomes the label and
                // all their names are joined.
                if (book.recorders != null && book.recorders.size() > 0) {
                    recorderNames = book.recorders.get(0).name;
                    recorder = book.recorders.get(0).title;
                    for (int i = 1; i < book.recorders.size(); i++) {
                        recorderNames += "，" + book.recorders.get(i).name;
                    }
                }
                holder.setText(R.id.tv_author, author + "：" + authorNames);
                holder.setText(R.id.tv_recorder, recorder + "：" + recorderNames);
                holder.setText(R.id.tv_content, book.description);
                // Book rows show the VIP badge with the is_vip image, as in the simple list.
                // wrap_1 is not touched in this branch, so it keeps the layout's own visibility.
                holder.getView(R.id.iv_vip_status).setVisibility(View.VISIBLE);
                if (book.is_vip) {
                    holder.setImageDrawable(R.id.iv_vip_status, context.getResources().getDrawable(R.drawable.tsg_is_vip));
                } else {
                    holder.setImageDrawable(R.id.iv_vip_status, context.getResources().getDrawable(R.drawable.tsg_no_vip));
                }
                holder.setOnClickListener(R.id.ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (book.is_bundle) {
                            ActivityRequest.goEditorPicksListDetailActivity(context, book.id, book.title, "tsg");
                        } else {
                            ActivityRequest.goBookDetailActivity(context, book.is_bundle, book.id, "tsg");
                        }
                    }
                });

            } else {
                final BookBaseEntity bookBase = ((BookBaseEntity) item);
                holder.setBackgroundRes(R.id.ll, R.drawable.sl_common_selector);
                holder.getView(R.id.iv_vip_status).setVisibility(View.GONE);
                if (bookBase.thumbnail != null) {
                    holder.setImageUrl(R.id.img, bookBase.thumbnail);
                } else {
                    holder.setImageUrl(R.id.img, bookBase.cover);
                }

                // Booklist rows hide wrap_1, the free-listen label and the VIP badge, leaving
                // cover, title and description.
                holder.getView(R.id.wrap_1).setVisibility(View.GONE);
                ((TextView) holder.getView(R.id.tv_free_listen)).setVisibility(View.GONE);
                holder.setText(R.id.tv_name, bookBase.title);
                holder.setText(R.id.tv_content, bookBase.description);
                holder.setOnClickListener(R.id.ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityRequest.goBookListDetailActivity(mContext, bookBase.id, "tsg");
                    }
                });
            }


        }
    }

    /**
     * Adapter for topic covers. Items that are CoverBaseEntity show their cover and open the topic
     * list detail screen when ll_topic is tapped; items of other types are left as inflated.
     */
    class DoubleImageAdaper extends CommonAdapter {

        public DoubleImageAdaper(Context context, int layoutId, List data) {
            super(context, layoutId, data);
        }

        @Override
        protected void convert(ViewHolder holder, Object item, int position) {
            if (item instanceof CoverBaseEntity) {
                final CoverBaseEntity cover = (CoverBaseEntity) item;
                holder.setImageUrl(R.id.img, cover.cover);
                holder.setOnClickListener(R.id.ll_topic, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityRequest.goTopicListDetailActivity(context, cover.id);
                    }
                });
            }

        }
    }

    /**
     * Adapter for GRID sections. Cover images are sized so that three per row fit a phone screen
     * and six fit other devices, and the title is given the same width as the image.
     */
    class GridAdaper extends CommonAdapter {

        public GridAdaper(Context context, int layoutId, List data) {
            super(context, layoutId, data);
        }

        @Override
        protected void convert(ViewHolder holder, Object item, int position) {
            holder.setBackgroundRes(R.id.ll, R.drawable.sl_common_selector);
            if (item instanceof BookEntity) {
                final BookEntity book = (BookEntity) item;
                // Both author and recorder names are read first, so a BookEntity bound here must
                // carry non-null author and recorder objects or the bind throws a
                // NullPointerException.
                String author = ((BookEntity) item).author.name;
                String recorder = ((BookEntity) item).recorder.name;

                ImageView imageView = (ImageView) holder.getView(R.id.img_head);
                TextView textView = (TextView) holder.getView(R.id.tv_title);
                ViewGroup.LayoutParams para1 = imageView.getLayoutParams();
                ViewGroup.LayoutParams para2 = textView.getLayoutParams();
                // On phones, the width is the screen width minus four gaps of dp10px, divided by
                // 3. For example, if dp10px were 20 px on a 1080 px screen, (1080 - 80) / 3 = 333
                // px. The height equals the width, giving square covers.
                if (MyApplication.getIsPhone(context)) {
                    para1.width = (mContext.getResources().getDisplayMetrics().widthPixels - mContext.getResources().getDimensionPixelSize(R.dimen.dp10px) * 4) / 3;
                    para1.height = (mContext.getResources().getDisplayMetrics().widthPixels - mContext.getResources().getDimensionPixelSize(R.dimen.dp10px) * 4) / 3;
                    para2.width = para1.width;
                } else {
                    // On other devices, the width is the screen width minus seven dp20px gaps and
                    // one dp64px margin, divided by 6, matching the six columns set in
                    // onBindViewHolder; the height again equals the width.
                    para1.width = (mContext.getResources().getDisplayMetrics().widthPixels - (mContext.getResources().getDimensionPixelSize(R.dimen.dp20px) * 7) - (mContext.getResources().getDimensionPixelSize(R.dimen.dp64px))) / 6;
                    para1.height = (mContext.getResources().getDisplayMetrics().widthPixels - (mContext.getResources().getDimensionPixelSize(R.dimen.dp20px) * 7) - (mContext.getResources().getDimensionPixelSize(R.dimen.dp64px))) / 6;
                    para2.width = para1.width;
                }
                imageView.setLayoutParams(para1);

                holder.getView(R.id.img_go_listen).setVisibility(View.GONE);
                if (book.thumbnail != null) {
                    holder.setImageUrl(R.id.img_head, book.thumbnail);
                } else {
                    holder.setImageUrl(R.id.img_head, book.cover);
                }
                holder.getView(R.id.iv_vip_status).setVisibility(View.VISIBLE);
                if (book.is_vip) {
                    holder.setImageDrawable(R.id.iv_vip_status, context.getResources().getDrawable(R.drawable.tsg_is_vip));
                } else {
                    holder.setImageDrawable(R.id.iv_vip_status, context.getResources().getDrawable(R.drawable.tsg_no_vip));
                }

                // The title's params, sized above to match the cover width, are applied just
                // before the title text is set.
                textView.setLayoutParams(para2);
                holder.setText(R.id.tv_title, book.title);
                holder.setOnClickListener(R.id.ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (book.is_bundle) {
                            ActivityRequest.goEditorPicksListDetailActivity(context, book.id, book.title, "tsg");
                        } else {
                            ActivityRequest.goBookDetailActivity(context, book.is_bundle, book.id, "tsg");
                        }
                    }
                });


            } else {
                final BookBaseEntity bookBase = ((BookBaseEntity) item);

                holder.getView(R.id.iv_vip_status).setVisibility(View.GONE);
                TextView textView = (TextView) holder.getView(R.id.tv_title);
                ImageView imageView = (ImageView) holder.getView(R.id.img_head);
                ViewGroup.LayoutParams para1 = imageView.getLayoutParams();
                ViewGroup.LayoutParams para2 = textView.getLayoutParams();
                // Booklist cells are resized on phones only; on other devices the params are
                // re-applied unchanged, so the cover keeps the size from item_categoty_detail.
                if (MyApplication.getIsPhone(context)) {
                    para1.width = (mContext.getResources().getDisplayMetrics().widthPixels - mContext.getResources().getDimensionPixelSize(R.dimen.dp10px) * 4) / 3;
                    para1.height = (mContext.getResources().getDisplayMetrics().widthPixels - mContext.getResources().getDimensionPixelSize(R.dimen.dp10px) * 4) / 3;
                    para2.width = para1.width;
                }
                imageView.setLayoutParams(para1);
                if (bookBase.thumbnail != null) {
                    holder.setImageUrl(R.id.img_head, bookBase.thumbnail);
                } else {
                    holder.setImageUrl(R.id.img_head, bookBase.cover);
                }

                textView.setLayoutParams(para2);

                holder.setText(R.id.tv_title, bookBase.title);
                holder.setOnClickListener(R.id.ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityRequest.goBookListDetailActivity(mContext, bookBase.id, "tsg");
                    }
                });
                holder.getView(R.id.img_go_listen).setVisibility(View.GONE);
            }


        }
    }

    /**
     * Adapter for HORIZONTAL_LIST rows, where each cell shows a cover and title. The row's width
     * and column count are fixed by onBindViewHolder, so this adapter leaves cell sizing to the
     * layout.
     */
    class HorizontaListAdaper extends CommonAdapter {

        public HorizontaListAdaper(Context context, int layoutId, List data) {
            super(context, layoutId, data);
        }

        @Override
        protected void convert(ViewHolder holder, Object item, int position) {
            holder.setBackgroundRes(R.id.ll, R.drawable.sl_common_selector);
            // Book cells show the VIP badge with the is_vip image and open the bundle or book
            // screen; booklist cells hide the badge and open the booklist screen.
            if (item instanceof BookEntity) {
                final BookEntity book = (BookEntity) item;
                holder.getView(R.id.img_go_listen).setVisibility(View.GONE);
                if (book.thumbnail != null) {
                    holder.setImageUrl(R.id.img_head, book.thumbnail);
                } else {
                    holder.setImageUrl(R.id.img_head, book.cover);
                }
                holder.setText(R.id.tv_title, book.title);
                holder.getView(R.id.iv_vip_status).setVisibility(View.VISIBLE);
                if (book.is_vip) {
                    holder.setImageDrawable(R.id.iv_vip_status, context.getResources().getDrawable(R.drawable.tsg_is_vip));
                } else {
                    holder.setImageDrawable(R.id.iv_vip_status, context.getResources().getDrawable(R.drawable.tsg_no_vip));
                }
                holder.setOnClickListener(R.id.ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (book.is_bundle) {
                            ActivityRequest.goEditorPicksListDetailActivity(context, book.id, book.title, "tsg");
                        } else {
                            ActivityRequest.goBookDetailActivity(context, book.is_bundle, book.id, "tsg");
                        }
                    }
                });
            } else {
                final BookBaseEntity bookBase = (BookBaseEntity) item;
                holder.getView(R.id.img_go_listen).setVisibility(View.GONE);
                if (bookBase.thumbnail != null) {
                    holder.setImageUrl(R.id.img_head, bookBase.thumbnail);
                } else {
                    holder.setImageUrl(R.id.img_head, bookBase.cover);
                }
                holder.getView(R.id.iv_vip_status).setVisibility(View.GONE);
                holder.setText(R.id.tv_title, bookBase.title);
                holder.setOnClickListener(R.id.ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityRequest.goBookListDetailActivity(mContext, bookBase.id, "tsg");
                    }
                });
            }

        }
    }

    /**
     * Adapter for HEADER_HORIZONTAL_LIST rows. Recorders and authors get a round head image, their
     * name and description, and open their own detail screens; items of any other type keep only
     * the background set below.
     */
    class HeaderHorizontaListAdaper extends CommonAdapter {

        public HeaderHorizontaListAdaper(Context context, int layoutId, List data) {
            super(context, layoutId, data);
        }

        @Override
        protected void convert(ViewHolder holder, Object item, int position) {
            holder.setBackgroundRes(R.id.ll, R.drawable.sl_common_selector);
            if (item instanceof RecorderSimpleEntity) {
                final RecorderSimpleEntity recorder = (RecorderSimpleEntity) item;
                ImageView imageView = (ImageView) holder.getView(R.id.imge);

                holder.setText(R.id.title1, recorder.name);
                holder.setText(R.id.title2, recorder.description);
                ImageLoaderUtils.displayCircleImg(context, imageView, recorder.head);
                holder.setOnClickListener(R.id.ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityRequest.goRecorderDetailActivity(context, recorder.id, "tsg");
                    }
                });
            } else if (item instanceof AuthorSimpleEntity) {
                final AuthorSimpleEntity author = (AuthorSimpleEntity) item;
                ImageView imageView = (ImageView) holder.getView(R.id.imge);
                holder.setText(R.id.title1, author.name);
                holder.setText(R.id.title2, author.description);
                ImageLoaderUtils.displayCircleImg(context, imageView, author.head);
                holder.setOnClickListener(R.id.ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityRequest.goAuthorDetailActivity(context, author.id, "tsg");
                    }
                });
            }

        }
    }

    /**
     * Lists one book's sections, showing a pause icon on the section the player is playing and a
     * play icon elsewhere. Tapping a section starts, pauses or resumes it through PlayManager and
     * records the tap in the outer nowPlayBookId and nowPlaySectionId.
     */
    class SerilizingListAdaper extends CommonAdapter<SectionEntity> {
        /**
         * Id of the book these sections belong to, passed at construction because SectionEntity
         * items are matched against the player's book and section together.
         */
        private String bookID;

        public SerilizingListAdaper(Context context, int layoutId, List<SectionEntity> data, String bookID) {
            super(context, layoutId, data);
            this.bookID = bookID;
        }

        @Override
        protected void convert(final ViewHolder viewHolder, final SectionEntity item, int position) {
            viewHolder.setText(R.id.tv_section_title, item.title);
            // A section counts as current only when both the player's book id and section id
            // match. TextUtils.equals treats two nulls as equal, so a section with a null id can
            // match a player reporting null ids.
            if (TextUtils.equals(PlayManager.getInstance().getBookId(), bookID) && TextUtils.equals(PlayManager.getInstance().getSectionId(), item.id)) {
                if (PlayManager.getInstance().isPlaying()) {
                    viewHolder.setImageResource(R.id.iv_section_play, R.drawable.book_pause);
                } else {
                    viewHolder.setImageResource(R.id.iv_section_play, R.drawable.book_play);
                }
            } else {
                viewHolder.setImageResource(R.id.iv_section_play, R.drawable.book_play);
            }
            // The handler captures the row's holder and item, so a tap updates that row's icon
            // directly without waiting for a full refresh.
            viewHolder.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recorded before any playback call, so setOnStateChanged can compare the
                    // player's book with the book tapped last.
                    nowPlayBookId = bookID;
                    nowPlaySectionId = item.id;
                    LogUtil.e("tag", "bookID == " + bookID);
                    LogUtil.e("tag", "datas == " + item.id);

                    // With no player service, the tap always starts the tapped section, posting
                    // ChannelPlayProgressEvent(1) first.
                    if (PlayManager.getInstance().isServiceNull()) {
                        EventBus.getDefault().post(new ChannelPlayProgressEvent(1));
                        PlayManager.getInstance().playSection(bookID, item.id);
                    } else {
                        String bookId = PlayManager.getInstance().getBookId();
                        String sectionId = PlayManager.getInstance().getSectionId();
                        // Tapping the current section toggles it: a playing section gets the play
                        // icon and is paused, and a paused one gets the pause icon and is resumed
                        // with rePlay. The icon is flipped before the call, so it changes at once.
                        if (bookID.equals(bookId) && item.id.equals(sectionId)) {
                            if (PlayManager.getInstance().isPlaying()) {
                                viewHolder.setImageResource(R.id.iv_section_play, R.drawable.book_play);
                                PlayManager.getInstance().pause(true);
                            } else {
                                viewHolder.setImageResource(R.id.iv_section_play, R.drawable.book_pause);
                                PlayManager.getInstance().rePlay();
                            }
                        } else {
                            // Any other section starts playback afresh, with the same event posted
                            // before playSection as for a missing service.
                            EventBus.getDefault().post(new ChannelPlayProgressEvent(1));
                            PlayManager.getInstance().playSection(bookID, item.id);
                        }
                    }
                    // Runs after whichever branch above was taken, so every tap on a section
                    // passes -1 to setAlarm.
                    PlayManager.getInstance().setAlarm(-1);
                }
            });
        }
    }
    /**
     * Refreshes the serializing section list when the player's current book equals the book tapped
     * last, letting the play and pause icons follow the player's state. Only the most recently
     * bound list is refreshed, and nothing happens while mSerilizingListAdaper is still null.
     */
    public void setOnStateChanged(int i){
        if (TextUtils.equals(PlayManager.getInstance().getBookId(), nowPlayBookId)) {
            if (mSerilizingListAdaper != null)
                mSerilizingListAdaper.notifyDataSetChanged();
        }
    }
}
