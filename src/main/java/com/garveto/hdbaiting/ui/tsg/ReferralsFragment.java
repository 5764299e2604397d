/*
 * Shows a pull-to-refresh list of recommendation sections under a rotating image header. A refresh
 * can be started by the user, by a delayed setRefreshing after initView, or by either EventBus
 * event, and it requests referral data only when the network is available. onNext clears the old
 * rows, rebuilds the header, then fills two parallel lists: resoulist holds one object per row and
 * typeMapPos holds that row's ViewType at the same index. The item delegates receive typeMapPos to
 * pick a layout per position. OnClick turns a title view's integer tag back into a ViewType by
 * ordinal and runs that constant's onClickMore.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.baseadapter.MultiItemTypeAdapter;
import com.garveto.hdbaiting.adapter.itemview.ReferalActorTopItem;
import com.garveto.hdbaiting.adapter.itemview.ReferalBooklistItem;
import com.garveto.hdbaiting.adapter.itemview.ReferalCommonTitleItem;
import com.garveto.hdbaiting.adapter.itemview.ReferalDiyItem;
import com.garveto.hdbaiting.adapter.itemview.ReferalEditorItem;
import com.garveto.hdbaiting.adapter.itemview.ReferalItem;
import com.garveto.hdbaiting.adapter.itemview.ReferalTopicItem;
import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.entity.BookBaseEntity;
import com.garveto.hdbaiting.entity.HttpExceptionBean;
import com.garveto.hdbaiting.eventBus.RefreshReferalsDiyEvent;
import com.garveto.hdbaiting.eventBus.SetRefarralViewHEvent;
import com.garveto.hdbaiting.help.CollectionHelp;
import com.garveto.hdbaiting.help.NetworkHelper;
import com.garveto.hdbaiting.o.ValueKeyImpl;
import com.garveto.hdbaiting.to.ReferralsTo;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.widget.banner.Banner;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Implements the title-row listener so that section "more" clicks reach OnClick and then the
 * matching ViewType.
 */
public class ReferralsFragment extends BaseFragment implements ReferalCommonTitleItem.CommomTitleOnClickListener {
    @BindView(R.id.mlistview)
    PullToRefreshListView mlistview;
    /**
     * Banner header currently attached to the list, kept so the next refresh can remove it before
     * adding a new one.
     */
    View view;
    Banner banner;
    /**
     * Carousel image addresses in server order, rebuilt on every banner update.
     */
    private String[] strBannerUrl;
    /**
     * Set in initView, but setListViewData asks MyApplication.getIsPhone again instead of reading
     * this.
     */
    private boolean isPhone;
    /**
     * 数据集
     */
    private List<Object> resoulist = new ArrayList<>();
    private MultiItemTypeAdapter<Object> adapter;
    /**
     * 数据类型
     */
    private List<ViewType> typeMapPos = new ArrayList<>();
    ReferalCommonTitleItem referalCommonTitleItem;
    ReferalEditorItem referalEditorItem;
    ReferalTopicItem referalTopicItem;
    ReferalItem referalItem;
    ReferalActorTopItem referalActorTopItem;
    ReferalDiyItem referalDiyItem;
    /**
     * Latest referral request, also added to mCompositeSubscription.
     */
    Subscription subscribe;

    /**
     * OnClick looks constants up by ordinal, not by viewType, so reordering constants changes
     * which handler a title tag reaches.
     */
    public enum ViewType {
        //推荐补充
        specials(0) {
            @Override
            public void onClickMore(ReferralsFragment fragment) {

            }
        },

        //出版社补充
        publishers(0) {
            @Override
            public void onClickMore(ReferralsFragment fragment) {

            }
        },
        //合集补充
        topics(0) {
            @Override
            public void onClickMore(ReferralsFragment fragment) {

            }
        },

        //评论列表
        comments(1) {@Override
                     public void onClickMore(ReferralsFragment fragment) {

                     }},
        //相关推荐
        recommendations(2) {
            @Override
            public void onClickMore(ReferralsFragment fragment) {
                // Logged-in users go to the channel-choosing screen; anyone else is sent to login
                // first.
                if (MyApplication.getInstance().checkLogin(fragment.getActivity())) {
                    ActivityRequest.goReferralsDiyActivity(fragment.getActivity());
                } else {
                    ActivityRequest.goLoginActivity(fragment.getActivity());
                }

            }
        },

        //优质作者
        best_authors(3) {
            @Override
            public void onClickMore(ReferralsFragment fragment) {
                // best_authors, new_arrivals and hot_hits open the same list screen and differ
                // only in the key string passed.
                ActivityRequest.goBestAuthorsListActivity(fragment.getActivity(), "best_authors");
            }
        },

        //new_arrivals 新上架
        new_arrivals(3) {
            @Override
            public void onClickMore(ReferralsFragment fragment) {
                ActivityRequest.goBestAuthorsListActivity(fragment.getActivity(), "new_arrivals");
            }
        },
        //热门
        hot_hits(3) {
            @Override
            public void onClickMore(ReferralsFragment fragment) {
                ActivityRequest.goBestAuthorsListActivity(fragment.getActivity(), "hot_hits");
            }
        },
        //编辑推荐

        editors_picks(5) {
            @Override
            public void onClickMore(ReferralsFragment fragment) {
                ActivityRequest.goEditorsPicksListActivity(fragment.getActivity());
            }
        },

        booklist(10) {
            @Override
            public void onClickMore(ReferralsFragment fragment) {
                // booklist opens the same editors' picks list screen as editors_picks.
                ActivityRequest.goEditorsPicksListActivity(fragment.getActivity());
            }
        },

        //优秀播音员
        hot_recorders(4) {
            @Override
            public void onClickMore(ReferralsFragment fragment) {
            }},


        //公用标题

        title_common(6) {
            @Override
            public void onClickMore(ReferralsFragment fragment) {

            }
        };

        /**
         * Runs when a section title's "more" control is clicked; several constants leave it empty,
         * so their clicks do nothing.
         */
        public abstract void onClickMore(ReferralsFragment referralsFragment);

        /**
         * Repeats across constants, for example 3 for best_authors, new_arrivals and hot_hits, so
         * it cannot stand in for the ordinal.
         */
        public int viewType;

        ViewType(int viewType) {
            this.viewType = viewType;

        }
    }

    @Override
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_lable_item:
                // The tag must be a non-null Integer; anything else fails on the cast or unboxing,
                // and a value outside the constant range fails on the array index.
                int type = (Integer) v.getTag();
                ViewType.values()[type].onClickMore(this);
                break;
            default:
                break;
        }
    }

    /**
     * 创建实例
     */
    public static ReferralsFragment newInstance() {
        return new ReferralsFragment();
    }


    /**
     * Appends size copies of type, one per row just added to resoulist; a size of 0 adds nothing.
     */
    private void addTypeMapPos(int size, ViewType type) {
        for (int i = 0; i < size; i++) {
            typeMapPos.add(type);
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_refer;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //订阅EventBus
        super.onCreate(savedInstanceState);
        // Registering here, before the view exists, means a pending sticky SetRefarralViewHEvent
        // is delivered at once, which is why setviewHight checks mlistview for null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removing the sticky event keeps a later instance from receiving this stale event, and
        // refreshing because of it, as soon as it registers.
        SetRefarralViewHEvent event = EventBus.getDefault().getStickyEvent(SetRefarralViewHEvent.class);
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
        }

    }

    /**
     * 用户自己选择频道后更新刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRefresh(RefreshReferalsDiyEvent event) {
        // Waits 200 ms before forcing a refresh; unlike setviewHight there is no null check, so
        // the view must already be bound.
        mlistview.postDelayed(forceOnreflesh(), 200);
    }

    /**
     * 收到粘性事件后延迟刷新
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void setviewHight(SetRefarralViewHEvent event) {
        if (mlistview == null) {
            return;
        }
        mlistview.postDelayed(forceOnreflesh(), 1000);

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initApi();
        isPhone = MyApplication.getIsPhone(mContext);
        // The adapter is built over resoulist; setListViewData attaches it to the list once the
        // rows are filled.
        adapter = new MultiItemTypeAdapter<>(mContext, resoulist);
        // Only a pull from the top starts a refresh; there is no load-more from the bottom.
        mlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mlistview.setOnRefreshListener(getRefreshListener());
        // First load: after 1000 ms setRefreshing enters the refreshing state, so the data arrives
        // through the same listener as a user pull.
        mlistview.postDelayed(forceOnreflesh(), 1000);

    }

    /**
     * Each call returns a new Runnable, so several delayed refreshes can be pending at once.
     */
    public Runnable forceOnreflesh() {
        return new Runnable() {
            @Override
            public void run() {
                mlistview.setRefreshing();
            }
        };
    }

    private PullToRefreshBase.OnRefreshListener<ListView> getRefreshListener() {
        return new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(final PullToRefreshBase<ListView> refreshView) {

                // Ends the spinner after 2000 ms in every case, including when there is no network
                // and no request is made.
                refreshView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshView.onRefreshComplete();
                    }
                }, 2000);
                // With no network nothing is requested, and the old rows stay on screen.
                if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() == NetworkHelper.NOT_NETWORK) {
                } else {
                    subscribe = getSubscribe();
                    mCompositeSubscription.add(subscribe);
                }
            }

        };
    }

    private Subscription getSubscribe() {
        return mApiWrapper.referal().subscribe(newMySubscriber(new SimpleMyCallBack<ReferralsTo>() {
            @Override
            public void onNext(ReferralsTo result) {
                //把与原来的数据清除数据
                resoulist.clear();
                // resoulist was cleared just before, so the rows, the adapter's items and
                // typeMapPos all start empty and stay index-aligned while they are rebuilt.
                adapter.clear();
                typeMapPos.clear();
                ReferralsTo referrals = result;
                // The header is rebuilt before the rows and adds no entries to resoulist or
                // typeMapPos.
                setBannerData(referrals);
                setListViewData(referrals);
                // onCompleted and onError also end the refresh, so the spinner stops on every
                // outcome.
                mlistview.onRefreshComplete();

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mlistview.onRefreshComplete();
            }

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
                mlistview.onRefreshComplete();
            }
        }));
    }

    /**
     * Sections are appended in this order: booklist, editors_picks, topics, hot_hits,
     * new_arrivals, best_authors, hot_recorders, specials, recommendations, publishers. A section
     * is skipped when its list is empty, and every section except topics, specials and publishers
     * starts with a title row.
     */
    private void setListViewData(ReferralsTo referrals) {

        //获取每个条目数据
        //桌面layout版，其它为list版。

        if (!CollectionHelp.isEmpty(referrals.booklists)) {
            // The title row's ValueKeyImpl pairs the section's ViewType ordinal with the heading
            // text, and the row is typed title_common.
            resoulist.add(new ValueKeyImpl(ViewType.booklist.ordinal(), getString(R.string.tips_tsg_title0)));//标题

            addTypeMapPos(1, ViewType.title_common);
            // On phones each of the first four items gets a one-item row; the loop visits every
            // item but only i < 4 adds one, so 7 books give 4 rows. Otherwise the items go into
            // rows of two, at most two rows.
            if (MyApplication.getIsPhone(mContext)) {
                int count = 0;
                for (int i = 0; i < referrals.booklists.size(); i++) {
                    List<BookBaseEntity> rowList = new ArrayList<>();
                    if (i < 4) {

                        count++;
                        rowList.add(referrals.booklists.get(i));
                        resoulist.add(rowList);
                    }
                }

                addTypeMapPos(count, ViewType.booklist);
            } else {
                //列数为2.
                addTypeMapPos(addListToResoulist(2, referrals.booklists, resoulist),
                        ViewType.booklist);

            }
        }


        // Uses the same layout rule as booklist: one item per row and up to four rows on phones,
        // otherwise up to two rows of two.
        if (!CollectionHelp.isEmpty(referrals.editors_picks)) {
            resoulist.add(new ValueKeyImpl(ViewType.editors_picks.ordinal(), getString(R.string.tips_tsg_title1)));//标题
            addTypeMapPos(1, ViewType.title_common);
            if (MyApplication.getIsPhone(mContext)) {
                int count = 0;
                for (int i = 0; i < referrals.editors_picks.size(); i++) {
                    List<ReferralsTo.Content> rowList = new ArrayList<>();
                    if (i < 4) {
                        count++;
                        rowList.add(referrals.editors_picks.get(i));
                        resoulist.add(rowList);
                    }
                }

                addTypeMapPos(count, ViewType.editors_picks);
            } else {
                //列数为2.
                addTypeMapPos(addListToResoulist(2, referrals.editors_picks, resoulist),
                        ViewType.editors_picks);

            }

        }
        // The whole topics list becomes one untitled row; items from index 2 on are also copied
        // into specials and publishers below.
        if (!CollectionHelp.isEmpty(referrals.topics)) {
            if (!CollectionHelp.isEmpty(referrals.topics)) {
                resoulist.add(referrals.topics);
                addTypeMapPos(1, ViewType.topics);
            }
        }
        if (!CollectionHelp.isEmpty(referrals.hot_hits)) {
            resoulist.add(new ValueKeyImpl(ViewType.hot_hits.ordinal(), getString(R.string.tips_tsg_title2)));//标题
            addTypeMapPos(1, ViewType.title_common);

            // Phones use rows of three and other devices rows of four, capped at two rows each: 7
            // items on a phone give two rows of three.
            if (MyApplication.getIsPhone(mContext)) {

                //列数为3.
                addTypeMapPos(addListToResoulist(3, referrals.hot_hits, resoulist),
                        ViewType.hot_hits);

            } else {
                //列数为4.
                addTypeMapPos(addListToResoulist(4, referrals.hot_hits, resoulist),
                        ViewType.hot_hits);
            }

        }

        if (!CollectionHelp.isEmpty(referrals.new_arrivals)) {

            resoulist.add(new ValueKeyImpl(ViewType.new_arrivals.ordinal(), getString(R.string.tips_tsg_title3)));//标题
            addTypeMapPos(1, ViewType.title_common);
            // Uses the same two-row rule as hot_hits: three columns on phones, four otherwise.
            if (MyApplication.getIsPhone(mContext)) {

                //列数为3.
                addTypeMapPos(addListToResoulist(3, referrals.new_arrivals, resoulist),
                        ViewType.new_arrivals);

            } else {
                //列数为4.
                addTypeMapPos(addListToResoulist(4, referrals.new_arrivals, resoulist),
                        ViewType.new_arrivals);
            }
        }
        //优质作者
        if (!CollectionHelp.isEmpty(referrals.best_authors)) {
            resoulist.add(new ValueKeyImpl(ViewType.best_authors.ordinal(), getString(R.string.tips_tsg_title4)));//标题
            addTypeMapPos(1, ViewType.title_common);
            // Uses the same two-row rule as hot_hits.
            if (MyApplication.getIsPhone(mContext)) {

                //列数为3.
                addTypeMapPos(addListToResoulist(3, referrals.best_authors, resoulist),
                        ViewType.best_authors);

            } else {
                //列数为4.
                addTypeMapPos(addListToResoulist(4, referrals.best_authors, resoulist),
                        ViewType.best_authors);
            }
        }
        if (!CollectionHelp.isEmpty(referrals.hot_recorders)) {
            resoulist.add(new ValueKeyImpl(ViewType.hot_recorders.ordinal(), getString(R.string.tips_tsg_title5)));//标题

            addTypeMapPos(1, ViewType.title_common);
            if (referrals.hot_recorders != null) {
                // On phones the first four recorders each get a one-item row; otherwise rows of
                // two, at most two rows.
                if (MyApplication.getIsPhone(mContext)) {

                    int count = 0;
                    for (int i = 0; i < referrals.hot_recorders.size(); i++) {
                        List<ReferralsTo.Hot_recorders> rowList = new ArrayList<>();
                        if (i < 4) {
                            count++;
                            rowList.add(referrals.hot_recorders.get(i));
                            resoulist.add(rowList);
                        }
                    }

                    addTypeMapPos(count, ViewType.hot_recorders);

                } else {
                    //列数为2.
                    addTypeMapPos(addListToResoulist(2, referrals.hot_recorders, resoulist),
                            ViewType.hot_recorders);

                }
            }


        }


        //补充内容添加到对应数据
        if (!CollectionHelp.isEmpty(referrals.specials) || (!CollectionHelp.isEmpty(referrals.topics) && referrals.topics.size() > 2)) {

            // Topics at indexes 2 and 3 are appended to specials, creating that list if the
            // response had none; this changes the response object itself. With 6 topics, specials
            // gains topics 2 and 3 and publishers gains topics 4 and 5.
            if (referrals.topics != null && referrals.topics.size() > 2) {
                if (referrals.specials == null) {
                    referrals.specials = new ArrayList<>();
                }
                referrals.specials.add(referrals.topics.get(2));
            }
            if (referrals.topics != null && referrals.topics.size() > 3) {

                // specials is non-null here, because a size above 3 also passed the size-above-2
                // branch, which creates it when needed.
                referrals.specials.add(referrals.topics.get(3));
            }
            // The whole specials list is a single untitled row typed specials.
            resoulist.add(referrals.specials);
            addTypeMapPos(1, ViewType.specials);
        }
        if (!CollectionHelp.isEmpty(referrals.recommendations)) {
            resoulist.add(new ValueKeyImpl(ViewType.recommendations.ordinal(), getString(R.string.tips_tsg_title6)));//标题
            addTypeMapPos(1, ViewType.title_common);
            if (referrals.recommendations != null) {
                // After the title, each recommendation is its own row, so the row count equals the
                // list size.
                resoulist.addAll(referrals.recommendations);
            }
            //个性推荐
            addTypeMapPos(CollectionHelp.getSize(referrals.recommendations),
                    ViewType.recommendations);

        }

        //出版社
        if (!CollectionHelp.isEmpty(referrals.publishers) || (!CollectionHelp.isEmpty(referrals.topics) && referrals.topics.size() > 4)) {

            // Follows the same pattern as specials, with topics at indexes 4 and 5 going into
            // publishers.
            if (referrals.topics != null && referrals.topics.size() > 4) {
                if (referrals.publishers == null) {
                    referrals.publishers = new ArrayList<>();
                }
                referrals.publishers.add(referrals.topics.get(4));
            }
            if (referrals.topics != null && referrals.topics.size() > 5) {

                // publishers is non-null here, because a size above 5 also passed the branch
                // above, which creates it when needed.
                referrals.publishers.add(referrals.topics.get(5));
            }
            resoulist.add(referrals.publishers);
            addTypeMapPos(1, ViewType.publishers);
        }
        // Every delegate receives the typeMapPos list object itself; the title delegate reports
        // clicks back to this fragment's OnClick.
        referalCommonTitleItem = new ReferalCommonTitleItem(typeMapPos, mContext);
        referalCommonTitleItem.setListener(this);
        adapter.addItemViewDelegate(referalCommonTitleItem);
        adapter.addItemViewDelegate(new ReferalBooklistItem(typeMapPos, mContext));
        adapter.addItemViewDelegate(new ReferalEditorItem(typeMapPos, mContext));
        adapter.addItemViewDelegate(new ReferalTopicItem(typeMapPos, mContext));
        adapter.addItemViewDelegate(new ReferalItem(typeMapPos, mContext));
        adapter.addItemViewDelegate(new ReferalActorTopItem(typeMapPos, mContext));
        adapter.addItemViewDelegate(new ReferalDiyItem(typeMapPos, mContext));
        mlistview.setAdapter(adapter);
        // The adapter is attached first and the rows are added afterwards.
        adapter.addAll(resoulist);

    }

    /**
     * Groups fromList into rows of Columnsize, at most two rows, and returns the row count for
     * addTypeMapPos. max is the smaller of size and 2 * Columnsize, the inner loop advances i, and
     * the i < size check lets the last row be short. For example, 5 items in 3 columns give rows
     * [0,1,2] and [3,4] and return 2; an empty list returns 0, and so does null.
     */
    private int addListToResoulist(int Columnsize, List<?> fromList, List<Object> toList) {
        if (fromList == null) {
            return 0;
        }
        int size = fromList.size();
        int count = 0;
        int max = size > 2 * Columnsize ? 2 * Columnsize : size;
        for (int i = 0; i < max; ) {
            count++;
            List<Object> rowList = new ArrayList<>();
            for (int j = 0; j < Columnsize; j++, i++) {
                if (i < size)
                    rowList.add(fromList.get(i));
            }
            toList.add(rowList);
        }
        return count;

    }

    //添加6个进来
    private int addListToResoulist3(int Columnsize, List<?> fromList, List<Object> toList) {
        if (fromList == null) {
            return 0;
        }
        int size = fromList.size();
        int count = 0;
        // The cap of 6 only decides whether a new row starts; a started row fills to Columnsize
        // while items remain, so 10 items in 4 columns give two rows of four, eight items.
        int max = size > 6 ? 6 : size;
        for (int i = 0; i < max; ) {
            count++;
            List<Object> rowList = new ArrayList<>();
            for (int j = 0; j < Columnsize; j++, i++) {
                if (i < size)
                    rowList.add(fromList.get(i));
            }
            toList.add(rowList);
        }
        return count;

    }

    //添加4个进来
    private int addListToResoulist2(int Columnsize, List<?> fromList, List<Object> toList) {
        if (fromList == null) {
            return 0;
        }
        int size = fromList.size();
        int count = 0;
        // The cap of 4 only decides whether a new row starts: 10 items in 3 columns give rows
        // [0,1,2] and [3,4,5], six items.
        int max = size > 4 ? 4 : size;
        for (int i = 0; i < max; ) {
            count++;
            List<Object> rowList = new ArrayList<>();
            for (int j = 0; j < Columnsize; j++, i++) {
                if (i < size)
                    rowList.add(fromList.get(i));
            }
            toList.add(rowList);
        }
        return count;

    }

    //添加8个进来
    private int addListToResoulist4(int Columnsize, List<?> fromList, List<Object> toList) {
        if (fromList == null) {
            return 0;
        }
        int size = fromList.size();
        int count = 0;
        // The cap of 8 only decides whether a new row starts: 10 items in 3 columns give three
        // rows of three, nine items.
        int max = size > 8 ? 8 : size;
        for (int i = 0; i < max; ) {
            count++;
            List<Object> rowList = new ArrayList<>();
            for (int j = 0; j < Columnsize; j++, i++) {
                if (i < size)
                    rowList.add(fromList.get(i));
            }
            toList.add(rowList);
        }
        return count;

    }

    /**
     * 设置自动轮播图数据
     *
     * @param referrals
     */
    public void setBannerData(ReferralsTo referrals) {
        // A header count of exactly 1 is taken to mean no banner has been added yet; any other
        // count sends the code to the else branch, which replaces the stored banner view.
        if (mlistview.getRefreshableView().getHeaderViewsCount() == 1) {
            view = LayoutInflater.from(mContext).inflate(
                    R.layout.listview_header_banner, null);

            view.setFocusable(false);
            banner = (Banner) view.findViewById(R.id.banner);
            banner.setFocusable(false);
            // carousels must not be null; an empty list gives an empty image array.
            int size = referrals.carousels.size();
            strBannerUrl = new String[size];
            for (int i = 0; i < referrals.carousels.size(); i++) {
                strBannerUrl[i] = referrals.carousels.get(i).image;
            }

            banner.setDelayTime(5000);
            // 设置banner样式
            banner.setBannerStyle(1);
            // 设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(6);
            banner.setImages(strBannerUrl);
            banner.setOnBannerClickListener(getBannerOnclickListener(referrals));
            // Passing false as isSelectable keeps the header from being selectable like a list
            // row.
            mlistview.getRefreshableView().addHeaderView(view, null, false);
        } else {
            // Removes the banner added by the previous refresh before inflating a new one; unlike
            // the first branch, this one does not turn off focusability.
            mlistview.getRefreshableView().removeHeaderView(view);
            view = LayoutInflater.from(mContext).inflate(
                    R.layout.listview_header_banner, null);
            banner = (Banner) view.findViewById(R.id.banner);
            int size = referrals.carousels.size();
            strBannerUrl = new String[size];
            for (int i = 0; i < referrals.carousels.size(); i++) {
                strBannerUrl[i] = referrals.carousels.get(i).image;
            }


            banner.setDelayTime(5000);
            // 设置banner样式
            banner.setBannerStyle(1);
            // 设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(6);
            banner.setImages(strBannerUrl);
            banner.setOnBannerClickListener(getBannerOnclickListener(referrals));
            mlistview.getRefreshableView().addHeaderView(view, null, false);
        }
    }

    /**
     * banner点击中的事件点
     *
     * @param referrals
     * @return
     */
    public Banner.OnBannerClickListener getBannerOnclickListener(final ReferralsTo referrals) {

        return new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                List<ReferralsTo.Carousel> carousels = referrals.carousels;
                // position is treated as 1-based, so position 1 opens carousels[0]. A carousel
                // with no book does nothing, a bundle opens the editor picks detail, and any other
                // book opens the book detail.
                if (carousels.get(position - 1).CarouselContent.book != null) {
                    if (carousels.get(position - 1).CarouselContent.book.is_bundle) {
                        ActivityRequest.goEditorPicksListDetailActivity(getActivity(),
                                carousels.get(position - 1).CarouselContent.book.id,
                                carousels.get(position - 1).CarouselContent.book.title);

                    } else {
                        ActivityRequest.goBookDetailActivity(mContext,
                                carousels.get(position - 1).CarouselContent.book.is_bundle,
                                carousels.get(position - 1).CarouselContent.book.id);
                    }
                }

            }
        };
    }

    /**
     * Left empty in this fragment.
     */
    @Override
    public void bindEvent() {

    }

    /**
     * Empty; title clicks are handled by OnClick instead.
     */
    @Override
    public void onClick(View v) {
    }
}
