/*
 * Shows a list of BookBoundDetailTo.Product rows and routes the actions taken on each row. Every
 * row is a HoldView, which inflates its own layout and is reused as the convertView. Login state
 * and user data are read once in the constructor, and the favourite icons and colours are loaded
 * up front. Favourite taps and finished shares go to the IActivityListener as a type code, a
 * position, an id and a platform name. The play button either opens a bundle's detail screen or
 * starts playback through RZBridge. At most one row's "more" panel is open at a time, tracked by
 * showMoreID and showMoreHoldView and toggled in this adapter's onClick.
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.api.Api;
import com.garveto.hdbaiting.biz.UserInfoDao;
import com.garveto.hdbaiting.eventBus.PlayEvent;
import com.garveto.hdbaiting.eventBus.RefreshFloatEvent;
import com.garveto.hdbaiting.help.CollectionHelp;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.to.BookBoundDetailTo;
import com.garveto.hdbaiting.to.LoginTo;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.RZBridge;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;

import java.util.HashMap;
import java.util.List;

public class BookListDetailAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Receives favourite and share events; the favourite click skips the call when this is null.
     */
    private IActivityListener listener;

    /**
     * Type code passed to onQucikBarClick after a share completes, alongside the two favourite
     * codes below.
     */
    public static final Integer SHAER = 3;


    public interface IActivityListener {
        void onQucikBarClick(Integer TypeCode, Integer position, long id, String objectName);
    }

    public static final Integer ITEM_BOOKLIST_BOOK_COLLECT = 1;
    public static final Integer ITEM_BOOKLIST_BOOK_COLLECT_CANCEL = 2;
    /**
     * Every element must be a BookBoundDetailTo.Product, because getView casts each one to that
     * type.
     */
    private List<?> resoulist;
    /**
     * Book id of the row whose "more" panel is open, or -1 when no panel is open.
     */
    private long showMoreID = -1;
    /**
     * Row that last showed an open panel, so it can be closed when another row opens its panel.
     */
    private HoldView showMoreHoldView;
    private Context context;
    /**
     * Read only in the constructor, so a login after the adapter is created is not seen by this
     * instance.
     */
    private boolean isLogin;
    /**
     * Loaded only when logged in; it stays null otherwise, so it may be read only behind an
     * isLogin check.
     */
    private LoginTo userinfo;
    private Drawable ic_like;
    private Drawable ic_like_p;
    private ColorStateList text_color_like;
    private ColorStateList text_color_like_p;


    public BookListDetailAdapter(List<?> resoulist, Context context, IActivityListener listener) {
        this.listener = listener;
        this.context = context;
        this.resoulist = resoulist;
        isLogin = MyApplication.getInstance().checkLogin(context);
        if (isLogin) {
            userinfo = UserInfoDao.getUserData(context);
        }
        // The normal and pressed favourite drawables are loaded once and sized to their intrinsic
        // bounds, then reused for every row.
        ic_like = getResources().getDrawable(R.drawable.f_icon02_collect);
        ic_like.setBounds(0, 0, ic_like.getIntrinsicWidth(), ic_like.getIntrinsicHeight());
        ic_like_p = getResources().getDrawable(R.drawable.f_icon02_collect_click);
        ic_like_p.setBounds(0, 0, ic_like_p.getIntrinsicWidth(), ic_like_p.getIntrinsicHeight());
        text_color_like = getResources().getColorStateList(R.color.sl_textcolor_898989_fa8100);
        text_color_like_p = getResources().getColorStateList(R.color.sl_textcolor_fa8100_898989);
    }

    private Resources getResources() {
        return context.getResources();
    }


    private String getString(int id) {
        return getResources().getString(id);
    }

    @Override
    public int getCount() {
        return CollectionHelp.getSize(resoulist);
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int pos, final View convertView, ViewGroup parent) {
        // The cast holds because this adapter only ever returns HoldView rows. A fresh row is
        // built when none is recycled, and bindata then resets all content, tags and listeners.
        HoldView h = (HoldView) convertView;
        if (h == null) {
            h = new HoldView(context);
        }
        h.bindata((BookBoundDetailTo.Product) resoulist.get(pos), pos);
        return h;
    }


    /**
     * Row view that keeps references to its children; id holds the bound book's id and is compared
     * with showMoreID.
     */
    private class HoldView extends LinearLayout {
        public long id;
        private TextView tv_name, tv_content, tv_review;

        private ImageView img_head;
        private View btn_more;
        private TextView tv_like;
        private TextView tv_share;
        private TextView tv_goplay;
        private View moreView;

        public HoldView(Context context) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.item_book_bound_detail, this);
            setOrientation(VERTICAL);
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_content = (TextView) findViewById(R.id.tv_content);
            tv_review = (TextView) findViewById(R.id.tv_review);

            img_head = (ImageView) findViewById(R.id.img_head);
            btn_more = findViewById(R.id.btn_more);
            // Clicks on "more" go to the adapter's onClick, which finds this row through the tag
            // that bindata sets on btn_more.
            btn_more.setOnClickListener(BookListDetailAdapter.this);
            tv_like = (TextView) findViewById(R.id.tv_like);

            tv_share = (TextView) findViewById(R.id.tv_share);
            tv_goplay = (TextView) findViewById(R.id.tv_goplay);
            moreView = findViewById(R.id.view2);
        }

        public void bindata(final BookBoundDetailTo.Product p, final int pos) {
            // Tags record the product on the row, the position on the like and play buttons, and
            // the row itself on btn_more. id is read before any null check, so p and p.book must
            // be non-null.
            setTag(p);
            tv_like.setTag(pos);
            tv_goplay.setTag(pos);
            id = p.book.id;
            btn_more.setTag(this);
            // Title and author/recorder text are written when the recorder name is present, and
            // cleared otherwise.
            if (p != null && p.book != null && p.book.recorder != null && p.book.recorder.name != null) {
                tv_name.setText(p.book.title);
                tv_content.setText(getString(R.string.author) + "：" + p.book.author.name + "\n" + getString(R.string.recorder) + "：" + p.book.recorder.name);
            } else {
                tv_name.setText("");
                tv_content.setText("");
            }

            try {
                // A null stat is logged, and the exception from reading it is caught, so the
                // rating text is cleared.
                if (p.stat == null) {
                    Log.e("debug", "stat is null");
                }
                tv_review.setText(p.stat.stars + "");
            } catch (Exception e) {
                tv_review.setText("");
                e.printStackTrace();
            }


            // The cover image is loaded into the head image on every bind, so a reused row shows
            // the new book.
            ImageLoaderUtils.display(context, img_head, p.book.cover);
            // The favourite icon and colour show the not-favourite state when account data is missing.
            if (p.account != null) {
                tv_like.setCompoundDrawablesWithIntrinsicBounds(p.account.is_favorite() ? ic_like_p : ic_like, null, null, null);
                tv_like.setTextColor(p.account.is_favorite() ? text_color_like_p : text_color_like);
            } else {
                tv_like.setCompoundDrawablesWithIntrinsicBounds(ic_like, null, null, null);
                tv_like.setTextColor(text_color_like);
            }

            // When logged in, a favourite book sends the cancel code with the favourite record's
            // id, and a non-favourite sends the collect code with the book id. With no account
            // data nothing is sent. For example, a favourite whose record id is 42 gives (2, pos,
            // 42, "").
            tv_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 首先判断是否登录
                    if (isLogin) {
                        if (listener != null) {
                            if (p.account != null && p.account.is_favorite()) {
                                listener.onQucikBarClick(ITEM_BOOKLIST_BOOK_COLLECT_CANCEL, pos, p.account.favorite.id, "");
                            } else if (p.account != null && !p.account.is_favorite()) {
                                listener.onQucikBarClick(ITEM_BOOKLIST_BOOK_COLLECT, pos, p.book.id, "");
                            }

                        }
                    } else {
                        ViewHelp.showTips(context, getResources().getString(R.string.tsg_please_registor_or_login));
                    }
                }
            });

            // Sharing needs a login and a non-organizational account; isOrganizational shows its
            // own tip when it blocks the share.
            tv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isLogin) {
                        if (!isOrganizational()) {
                            onekeyshare();
                        }
                    } else {
                        ViewHelp.showTips(context, getResources().getString(R.string.tsg_please_registor_or_login));
                    }
                }

                // Builds a share sheet with a default text, customises the content per platform,
                // and reports success through the callback.
                private void onekeyshare() {
                    OnekeyShare oks = new OnekeyShare();
                    // text是分享文本
                    oks.setText("设置分享的文本内容");

                    // 按平台定制分享内容
                    oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                        @Override
                        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                            long book_id = p.book.id;
                            if ("SinaWeibo".equals(platform.getName())) {
                                paramsToShare.setText("我在百听，我在听《" + p.book.title + "》,用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。" + Api.BASE_URL + "share/book/" + book_id);
                                paramsToShare.setImageUrl(p.book.cover);
                            } else if ("Wechat".equals(platform.getName())) {
                                paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                                paramsToShare.setTitle("我在百听，我在听《" + p.book.title + "》");
                                paramsToShare.setText("用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。" + Api.BASE_URL + "share/book/" + book_id);
                                paramsToShare.setTitleUrl(Api.BASE_URL + "share/book/" + book_id);
                                paramsToShare.setImageUrl(p.book.cover);
                            } else if ("QQ".equals(platform.getName())) {
                                paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                                paramsToShare.setTitle("我在百听，我在听《" + p.book.title + "》");
                                paramsToShare.setText("用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。" + Api.BASE_URL + "share/book/" + book_id);
                                paramsToShare.setTitleUrl(Api.BASE_URL + "share/book/" + book_id);
                                paramsToShare.setImageUrl(p.book.cover);
                            } else if ("TencentWeibo".equals(platform.getName())) {
                                paramsToShare.setText("我在百听，我在听《" + p.book.title + "》,用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。" + Api.BASE_URL + "share/book/" + book_id);
                                paramsToShare.setImageUrl(p.book.cover);
                            } else if ("WechatMoments".equals(platform.getName())) {
                                paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                                paramsToShare.setTitle("我在百听，我在听《" + p.book.title + "》");
                                paramsToShare.setText("我在百听，我在听《" + p.book.title + "》用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。" + Api.BASE_URL + "share/book/" + book_id);
                                paramsToShare.setTitleUrl(Api.BASE_URL + "share/book/" + book_id);
                                paramsToShare.setImageUrl(p.book.cover);
                            } else if ("QZone".equals(platform.getName())) {
                                paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                                paramsToShare.setTitle("我在百听，我在听《" + p.book.title + "》");
                                paramsToShare.setText("用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。" + Api.BASE_URL + "share/book/" + book_id);
                                paramsToShare.setTitleUrl(Api.BASE_URL + "share/book/" + book_id);
                                paramsToShare.setImageUrl(p.book.cover);
                            }
                        }
                    });

                    oks.setCallback(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            MyApplication.getInstance().getRZBridge().goShare(context, null);
                            long book_id = p.book.id;
                            listener.onQucikBarClick(SHAER, pos, book_id, platform.getName());
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            // Failures are only printed; a cancel does nothing.
                            throwable.printStackTrace();
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                        }
                    });
                    // 启动分享GUI
                    oks.show(getContext());
                }
            });

            // A bundle opens the editor-picks detail screen with its id and title. Any other book
            // is played through RZBridge, together with a floating-view refresh event that carries
            // the title and the cover.
            tv_goplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = (int) view.getTag();
                    if (p.book.is_bundle) {
                        ActivityRequest.goEditorPicksListDetailActivity(context, p.book.id, p.book.title);
                    } else {
                        RZBridge.getInstance(context).playFMEpisodeService(
                                new PlayEvent(0, p.book.id, "section", -1L),
                                new RefreshFloatEvent(p.book.title, p.book.cover, p.book.title)
                        );
                    }
                }
            });
            // Called last so that a reused row shows or hides its panel to match the id it now
            // holds.
            switchMore();
        }

        /**
         * The panel is visible only when showMoreID equals this row's id, and such a row registers
         * itself as showMoreHoldView.
         */
        public void switchMore() {
            moreView.setVisibility(showMoreID == id ? VISIBLE : GONE);
            if (showMoreID == id) showMoreHoldView = this;
        }
    }

    /**
     * Reads userinfo without a null check, so it must only be called when logged in, as the share
     * click does. It returns true and shows a tip when account_type is "organizational".
     */
    public boolean isOrganizational() {
        if (userinfo.account.account_type.equals("organizational")) {
            ViewHelp.showTips(context, getString(R.string.toast_organizational));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //更多
            case R.id.btn_more:
                // Opening a panel on another row first re-syncs the old row, which then hides its
                // panel. After that the tapped row syncs and becomes showMoreHoldView.
                HoldView hv = (HoldView) v.getTag();
                // For example, starting from -1, a tap on row 7 sets it to 7. A later tap on row 9
                // sets it to 9 and closes row 7. A second tap on row 9 resets it to -1 and closes
                // all panels.
                showMoreID = showMoreID == hv.id ? -1 : hv.id;
                if (showMoreHoldView != null) showMoreHoldView.switchMore();
                hv.switchMore();
                break;
        }
    }
}
