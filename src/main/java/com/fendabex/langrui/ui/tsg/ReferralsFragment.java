/*
 * Builds the recommendations page as one pull-to-refresh list with a carousel header. getParam
 * decides whether a load may come from the on-phone cache, onExecuting reads that cache or calls
 * the network and stores fresh successful replies, and bindata flattens the parsed ReferralsTo
 * into rows. Rows live in two parallel lists: resoulist holds each row's data and typeMapPos holds
 * its ViewType, so index N in one must describe index N in the other. MAdapter reads both lists by
 * position, and ViewType also routes a section title's "more" tap. isLoading is true from getParam
 * until onExecutEnd, and ReferralsFragmentWarp reads it.
 */
package com.fendabex.langrui.ui.tsg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.fendabex.comlib.FXBM;
import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.CollectionHelp;
import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.netapi.Result;
import com.fendabex.comlib.ui.view.ListFooterLoadView;
import com.fendabex.frame.task.StopAble;
import com.fendabex.langrui.R;
import com.fendabex.langrui.help.CacheFileHelp;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.o.ValueKeyImpl;
import com.fendabex.langrui.to.ReferralsTo;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.LoadListFragmentM;
import com.fendabex.langrui.ui.MyApplication;
import com.fendabex.langrui.ui.common.ADImagerPager;
import com.fendabex.langrui.ui.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * Object[] is the task parameter built by getParam: the application context, then the use-cache
 * flag.
 */
public class ReferralsFragment extends LoadListFragmentM<Object[]> implements View.OnClickListener,
        ADImagerPager.MainADImagerPagerBC {

    /**
     * Carousel added as a list header; it stays GONE until bindata gets data.
     */
    private ADImagerPager mADImagerPager;
    public static final String tag = ReferralsFragment.class.getSimpleName();
    /**
     * One image loader per row layout, each sized for its row; all are destroyed in onDestroyView.
     */
    private ImageViewLoadHelp redactorReferralsImageViewLoadHelp, topicsImageViewLoadHelp, referralsImageViewLoadHelp,
            actorTopImageViewLoadHelp, diyReferralsImageViewLoadHelp, commentImageViewLoadHelp;
    private ReferralsTo mReferralsTo;
    private List<ReferralsTo.Carousel> carousels;
    Drawable ic_more_label_y;

    /**
     * Read by ReferralsFragmentWarp.isCanRemoveFragment so the fragment is not removed mid-load.
     */
    public boolean isLoading;

    /**
     * Each constant carries the adapter view type number and the action for its section title's
     * "more" tap; onClick looks a constant up by ordinal, so reordering constants changes which
     * action a tag selects.
     */
    public enum ViewType {
        /**
         * specials, publishers and topics share number 0, so getView inflates TopicView for all
         * three.
         */
        specials(0) {

            @Override
            public void onClickMore(ReferralsFragment c) {
            }
        },
        publishers(0) {

            @Override
            public void onClickMore(ReferralsFragment c) {
            }
        },
        topics(0) {

            @Override
            public void onClickMore(ReferralsFragment c) {
            }
        },
        comments(1) {

            @Override
            public void onClickMore(ReferralsFragment c) {
                ActivityRequest.goReViewsGoodActivity(c.getActivity());
            }
        },
        recommendations(2) {

            @Override
            public void onClickMore(ReferralsFragment c) {

                // Opens the editor only after a login check; its result returns to
                // onActivityResult with REFERRALS_DIY_REQUESTCODE.
                if (MyApplication.getInstance_2(c.getActivity()).checkLogin(c.getActivity())) {
                    ActivityRequest.goReferralsDiyActivity(c, Constant.REFERRALS_DIY_REQUESTCODE);
                } else {
                    ActivityRequest.goLoginActivity(c.getActivity());
                }
            }

        },
        /**
         * best_authors, new_arrivals and hot_hits share number 3 and are all drawn by
         * ReferralsView.
         */
        best_authors(3) {

            @Override
            public void onClickMore(ReferralsFragment c) {
                ActivityRequest.goBestAuthorsListActivity(c.getActivity());
            }

        },
        new_arrivals(3) {

            @Override
            public void onClickMore(ReferralsFragment c) {
                ActivityRequest.goCategotyDetailAllActivity(c.getActivity(), 1);
            }
        },
        hot_hits(3) {

            @Override
            public void onClickMore(ReferralsFragment c) {
                ActivityRequest.goCategotyDetailAllActivity(c.getActivity(), 0);
            }
        },
        editors_picks(5) {

            @Override
            public void onClickMore(ReferralsFragment c) {
                ActivityRequest.goEditorsPicksListActivity(c.getActivity());
            }
        },
        hot_recorders(4) {

            @Override
            public void onClickMore(ReferralsFragment c) {
                // no more
            }
        },
        /**
         * Holds the highest number, 6, and getViewTypeCount returns it plus one, so every view
         * type stays in range 0..6.
         */
        title_common(6) {

            @Override
            public void onClickMore(ReferralsFragment c) {
                // no more

            }
        };
        public abstract void onClickMore(ReferralsFragment c);

        /**
         * The number returned from getItemViewType; several constants share one.
         */
        public int viewType;

        private ViewType(int viewType) {
            this.viewType = viewType;
        }
    }

    public static ReferralsFragment getInstance() {
        ReferralsFragment f = new ReferralsFragment();
        return f;
    }

    /**
     * Row-by-row ViewType list, rebuilt in step with the rows that bindata collects.
     */
    private final List<ViewType> typeMapPos;

    public ReferralsFragment() {
        delayInitLoadMillis = 700;
        setlayoutResID(R.layout.fragment_common_list_notitle);
        isLoading = false;
        typeMapPos = new ArrayList<ViewType>();
        // Created here, so the adapter and getParam can read it before the first load.
        resoulist = new ArrayList<Object>();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        mADImagerPager = new ADImagerPager(getActivity(), null);
        mADImagerPager.setVisibility(View.GONE);
        // The pager is wrapped in a FrameLayout before being added as a header.
        ViewHelp.addHeaderView(mlistView, ViewHelp.warpFrameLayout(getActivity(), mADImagerPager));

        // Only pull-down refresh: the page is loaded in one request and has no footer loader.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        setAdapter(new MAdapter());

        mlistView.setSelector(getResources().getDrawable(R.color.transparen));
        int _dp22px = getResources().getDimensionPixelSize(R.dimen.dp22px);
        redactorReferralsImageViewLoadHelp = new ImageViewLoadHelp(getActivity(), getResources()
                .getDimensionPixelSize(R.dimen.dp214px));
        // Two topic tiles per row with three gaps; e.g. a 1080 px screen and a 22 px gap give
        // (1080 - 66) / 2 = 507.
        topicsImageViewLoadHelp = new ImageViewLoadHelp(getActivity(), (getResources().getDisplayMetrics().widthPixels
                - _dp22px * 3) / 2);
        referralsImageViewLoadHelp = new ImageViewLoadHelp(getActivity(), ItemReferralsView.getItemH(getActivity()));
        actorTopImageViewLoadHelp = new ImageViewLoadHelp(getActivity(), ActorTopView.getItemH(getActivity()));
        diyReferralsImageViewLoadHelp = new ImageViewLoadHelp(getActivity(), DiyReferralsView.getItemH(getActivity()));
        commentImageViewLoadHelp = new ImageViewLoadHelp(getActivity(), BookReViewGoodView.getItemH(getActivity()));

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (redactorReferralsImageViewLoadHelp != null) {
            redactorReferralsImageViewLoadHelp.destroy();
        }
        if (topicsImageViewLoadHelp != null) {
            topicsImageViewLoadHelp.destroy();
        }
        if (referralsImageViewLoadHelp != null) {
            referralsImageViewLoadHelp.destroy();
        }
        if (actorTopImageViewLoadHelp != null) {
            actorTopImageViewLoadHelp.destroy();
        }
        if (diyReferralsImageViewLoadHelp != null) {
            diyReferralsImageViewLoadHelp.destroy();
        }
        if (commentImageViewLoadHelp != null) {
            commentImageViewLoadHelp.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the carousel, and the adapter reports zero rows until onResume.
        mADImagerPager.onStop();
        ((MAdapter) getListViewHelp().getApater()).onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        mADImagerPager.onResume();
        ((MAdapter) getListViewHelp().getApater()).onResume();
    }

    @Override
    protected ListFooterLoadView initListFooterLoadView(ListView mListView) {
        // No footer loader, since there is no next page.
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // A successful editor result reloads the whole page.
        if (Activity.RESULT_OK == resultCode && Constant.REFERRALS_DIY_REQUESTCODE == requestCode) {
            requestRefresh(0);
        }

    }

    @Override
    protected ResponEntity<Object> onExecuting(Object[] param, StopAble sa) {
        Context context = (Context) param[0];
        Result r = null;
        boolean isUseCache = (Boolean) param[1];
        if (isUseCache) {
            String content = CacheFileHelp.getCacheInFileAtPhone(context, ReferralsFragment.class.getName());
            if (content != null) {
                // Cached text is wrapped as a 200 reply so it parses like a network reply.
                r = new Result(200, content);
            }
        }
        if (r == null) {
            // A cache miss becomes a network load, which also makes the reply eligible for saving
            // below.
            isUseCache = false;
            r = Api.getReferrals(context, sa);
        }
        ResponEntity<Object> re = ResponEntity.fromJson(r, ReferralsTo.class);
        // Only network replies that parsed successfully overwrite the cache, keyed by this class
        // name.
        if (!isUseCache && re.getIsSuccess()) {
            CacheFileHelp.saveCacheInFileAtPhone(context, ReferralsFragment.class.getName(), r.content);
        }
        return re;
    }

    @Override
    protected Object[] getParam(int pageindex) {
        // Marks a load in flight; onExecutEnd clears it.
        isLoading = true;
        // The cache is used only for a refresh while no rows are shown and the application still
        // flags cached data for this class; bindata clears that flag, so later refreshes go to the
        // network.
        boolean isUseCache = getListViewHelp().getIsRefresh()&&CollectionHelp.isEmpty(resoulist)?MyApplication.getInstance_2(getActivity())
                        .getHaveCacheData(this.getClass()):false;
        return new Object[] { getActivity().getApplicationContext(), isUseCache };
    }

    @Override
    protected void onExecutEnd(ResponEntity<Object> r, boolean isCancel) {
        super.onExecutEnd(r, isCancel);
        isLoading = false;
        // Posted so the parent's removal check runs after this callback, once isLoading is already
        // false.
        new Handler().post(new Runnable() {

            @Override
            public void run() {
                ((ReferralsFragmentWarp) getParentFragment()).removeFragmentIfNeed();
            }
        });
    }

    /**
     * Row data read by MAdapter at the same positions as typeMapPos.
     */
    private final List<Object> resoulist;

    /**
     * Appends size copies of t, one per row just added.
     */
    private void addTypeMapPos(int size, ViewType t) {
        for (int i = 0; i < size; i++) {
            typeMapPos.add(t);
        }
    }

    /**
     * Splits at most the first 6 items of fromls into rows of Columnsize items, adds each row to tols and
     * returns the number of rows added.
     */
    private int addListToResoulist(int Columnsize, List<?> fromls, List<Object> tols) {

        if (fromls != null) {
            int row = 0;
            int lssize = fromls.size();
            // The bound is min(size, 6); with 3 columns and 8 items: rows [0,1,2] and [3,4,5],
            // returns 2; with 4 items: [0,1,2] then [3], returns 2.
            for (int i = 0; lssize > 6 ? (i < 6) : i < lssize;) {
                List<Object> sl = new ArrayList<Object>();
                for (int j = 0; j < Columnsize; j++) {
                    int pos = i++;
                    // Positions past the end are skipped, so the last row may be short.
                    if (pos < lssize) {
                        sl.add(fromls.get(pos));
                    }
                }
                tols.add(sl);
                row++;
            }

            return row;
        }
        return 0;
    }

    @Override
    public void onImagerPagerClickItem(int index) {
        // Uses the carousels kept from the last bindata: bundles open the picks detail, other
        // books the book detail.
        if (carousels.get(index).CarouselContent.book.is_bundle) {
            ActivityRequest.goEditorPicksListDetailActivity(getActivity(),
                    carousels.get(index).CarouselContent.book.id,
                    carousels.get(index).CarouselContent.book.title);

        } else {
            ActivityRequest.goBookDetailActivity(getActivity(),
                    carousels.get(index).CarouselContent.book.is_bundle,
                    carousels.get(index).CarouselContent.book.id);
        }
    }

    /**
     * Rebuilds every row from rt; each row appended to newls gets exactly one typeMapPos entry so
     * positions line up.
     */
    private void bindata(final ReferralsTo rt) {

        mADImagerPager.setVisibility(View.VISIBLE);
        // Clears the flag getParam checks, so the next refresh does not read the cache.
        MyApplication.getInstance_2(getActivity()).removeHaveCacheData(ReferralsFragment.this.getClass());
        // A null list keeps the previous carousels for click handling, though startLoad still
        // receives the null list.
        if (rt.carousels != null) {
            carousels = rt.carousels;
        }
        mADImagerPager.startLoad(ReferralsTo.Carousel.getImages(rt.carousels));
        mADImagerPager.setMainADImagerPagerBC(ReferralsFragment.this);

        // Both lists are cleared together so stale types never pair with new data.
        resoulist.clear();
        typeMapPos.clear();

        List<Object> newls = new ArrayList<Object>();

        if (!CollectionHelp.isEmpty(rt.editors_picks)) {
            // add new title
            newls.add(new ValueKeyImpl(ViewType.editors_picks.ordinal(), getString(R.string.tips_tsg_title1)));
            addTypeMapPos(1, ViewType.title_common);

            List<ReferralsTo.Content> list = new ArrayList<ReferralsTo.Content>();
            if (rt.editors_picks != null) {
                // At most four picks, one row each; e.g. six picks give four rows after their
                // title.
                if (rt.editors_picks.size() >= 4) {
                    for (int i = 0; i < 4; i++) {
                        list.add(rt.editors_picks.get(i));
                    }
                } else {
                    list = rt.editors_picks;
                }
                newls.addAll(list);

            }

            addTypeMapPos(CollectionHelp.getSize(list), ViewType.editors_picks);
        }
        if (!CollectionHelp.isEmpty(rt.topics)) {
            // All topics go into one row as a single list.
            newls.add(rt.topics);
            addTypeMapPos(1, ViewType.topics);
        }

        if (!CollectionHelp.isEmpty(rt.hot_hits)) {
            // add new title
            newls.add(new ValueKeyImpl(ViewType.hot_hits.ordinal(), getString(R.string.tips_tsg_title2)));
            addTypeMapPos(1, ViewType.title_common);
            // Rows of three, at most two rows; e.g. five items give rows of 3 and 2.
            int row = addListToResoulist(3, rt.hot_hits, newls);
            addTypeMapPos(row, ViewType.hot_hits);
        }
        if (!CollectionHelp.isEmpty(rt.new_arrivals)) {
            // add new title
            newls.add(new ValueKeyImpl(ViewType.new_arrivals.ordinal(), getString(R.string.tips_tsg_title3)));
            addTypeMapPos(1, ViewType.title_common);

            int row = addListToResoulist(3, rt.new_arrivals, newls);
            addTypeMapPos(row, ViewType.new_arrivals);
        }
        if (!CollectionHelp.isEmpty(rt.best_authors)) {
            // add new title
            newls.add(new ValueKeyImpl(ViewType.best_authors.ordinal(), getString(R.string.tips_tsg_title4)));
            addTypeMapPos(1, ViewType.title_common);

            int row = addListToResoulist(3, rt.best_authors, newls);
            addTypeMapPos(row, ViewType.best_authors);
        }
        if (!CollectionHelp.isEmpty(rt.hot_recorders)) {
            // add new title
            newls.add(new ValueKeyImpl(ViewType.hot_recorders.ordinal(), getString(R.string.tips_tsg_title5)));
            addTypeMapPos(1, ViewType.title_common);
            if (rt.hot_recorders != null) {
                newls.addAll(rt.hot_recorders);
            }

            addTypeMapPos(CollectionHelp.getSize(rt.hot_recorders), ViewType.hot_recorders);
        }
        // the 3rd and 4th topics are shown with the specials
        if (!CollectionHelp.isEmpty(rt.specials) || (!CollectionHelp.isEmpty(rt.topics) && rt.topics.size() > 2)) {
            if (rt.topics != null && rt.topics.size() > 2) {
                if (rt.specials == null) {
                    rt.specials = new ArrayList<>();
                }
                // Adds to rt.specials itself, so rt is changed in place.
                rt.specials.add(rt.topics.get(2));
            }
            // rt.specials is non-null here because more than three topics means the branch above
            // ran.
            if (rt.topics != null && rt.topics.size() > 3) {
                rt.specials.add(rt.topics.get(3));
            }
            newls.add(rt.specials);
            addTypeMapPos(1, ViewType.specials);
        }
        if (!CollectionHelp.isEmpty(rt.recommendations)) {
            // add new title
            newls.add(new ValueKeyImpl(ViewType.recommendations.ordinal(), getString(R.string.tips_tsg_title6)));
            addTypeMapPos(1, ViewType.title_common);

            if (rt.recommendations != null) {
                newls.addAll(rt.recommendations);
            }
            addTypeMapPos(CollectionHelp.getSize(rt.recommendations), ViewType.recommendations);
        }
        if (!CollectionHelp.isEmpty(rt.comments)) {
            // add new title
            newls.add(new ValueKeyImpl(ViewType.comments.ordinal(), getString(R.string.tips_tsg_title7)));
            addTypeMapPos(1, ViewType.title_common);

            if (rt.comments != null) {
                newls.addAll(rt.comments);
            }
            addTypeMapPos(CollectionHelp.getSize(rt.comments), ViewType.comments);
        }
        // the 5th and 6th topics are shown with the publishers
        if (!CollectionHelp.isEmpty(rt.publishers) || (!CollectionHelp.isEmpty(rt.topics) && rt.topics.size() > 4)) {
            if (rt.topics != null && rt.topics.size() > 4) {
                if (rt.publishers == null) {
                    rt.publishers = new ArrayList<>();
                }
                rt.publishers.add(rt.topics.get(4));
            }
            // rt.publishers is non-null here because more than five topics means the branch above
            // ran.
            if (rt.topics != null && rt.topics.size() > 5) {
                rt.publishers.add(rt.topics.get(5));
            }
            newls.add(rt.publishers);
            addTypeMapPos(1, ViewType.publishers);
        }
        // newls is handed to binDataAuto together with resoulist, the list the adapter reads.
        binDataAuto(resoulist, newls, false);
    }

    @Override
    protected void onExecutEndSuccess(Object r, boolean hasNextPage) {
        FXBM.D();
        if (r != null) {
            bindata((ReferralsTo) r);
        } else {
            binDataAuto(resoulist, null, false);
        }
    }

    @Override
    protected boolean getIsNoData(ResponEntity<?> r) {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_lable_item) {
            // The tag is read as a ViewType ordinal, the kind of number the title rows carry in
            // their ValueKeyImpl.
            int type = (Integer) v.getTag();
            ViewType vt = ViewType.values()[type];
            vt.onClickMore(ReferralsFragment.this);
        }
    }

    private class MAdapter extends BaseAdapter {

        /**
         * While true, getCount reports no rows; set from onPause, cleared from onResume.
         */
        private boolean isStop = false;

        public void onStop() {
            isStop = true;
        }

        public void onResume() {
            isStop = false;
        }

        @Override
        public int getCount() {
            return isStop ? 0 : CollectionHelp.getSize(resoulist);

        }

        @Override
        public int getItemViewType(int position) {

            // Both this and getView depend on typeMapPos having an entry for every counted row.
            return typeMapPos.get(position).viewType;
        }

        @Override
        public int getViewTypeCount() {
            return ViewType.title_common.viewType + 1;
        }

        @Override
        public Object getItem(int arg0) {
            // Returns the row's ViewType, not its data.
            return typeMapPos.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        /**
         * Index of the bound recommendation row within its section, counted from the row's list
         * position. It resets to -1 on any other row.
         */
        private int DiyReferralsViewIndex = -1;

        @Override
        public View getView(int pos, View v, ViewGroup vg) {
            ViewType nextType = null;
            try {
                // Null on the last row, where pos + 1 is out of range.
                nextType = typeMapPos.get(pos + 1);
            } catch (Exception e) {
                // no next item
            }
            ViewType type = typeMapPos.get(pos);
            int vt = type.viewType;
            System.out.println("========="+pos);
            if (vt == ViewType.title_common.viewType) {
                // A recycled view is cast without a check because Android hands back only views
                // made for the same getItemViewType value.
                TitleCommonHoldView hv = (TitleCommonHoldView) v;
                if (hv == null) {
                    v = hv = new TitleCommonHoldView(getActivity(), ReferralsFragment.this);
                }
                hv.bindata((ValueKeyImpl) resoulist.get(pos), pos);
            }
            if (vt == ViewType.editors_picks.viewType) {// 编辑推荐
                RedactorReferralsView hv = (RedactorReferralsView) v;
                if (hv == null) {
                    v = hv = new RedactorReferralsView(getActivity(), redactorReferralsImageViewLoadHelp);
                }
                hv.bindata((ReferralsTo.Content) resoulist.get(pos), nextType);
            }
            // Matches by number, so specials and publishers rows also land here; the enum constant
            // is passed on to tell them apart.
            if (vt == ViewType.topics.viewType) {// 专题推荐
                TopicView hv = (TopicView) v;
                if (hv == null) {
                    v = hv = new TopicView(getActivity(), topicsImageViewLoadHelp);
                }
                hv.bindata((List) resoulist.get(pos), type);
            }
            // Also taken by new_arrivals and best_authors rows, which share number 3.
            if (vt == ViewType.hot_hits.viewType) {// 热门推荐
                ReferralsView hv = (ReferralsView) v;
                if (hv == null) {
                    v = hv = new ReferralsView(getActivity(), referralsImageViewLoadHelp);
                }
                hv.bindata((List) resoulist.get(pos), type);
            }
            // hot_recorders
            if (vt == ViewType.hot_recorders.viewType) {
                ActorTopView hv = (ActorTopView) v;
                if (hv == null) {
                    v = hv = new ActorTopView(getActivity(), actorTopImageViewLoadHelp);
                }
                hv.bindata((ReferralsTo.Hot_recorders) resoulist.get(pos), nextType);
            }
            // recommendations
            if (vt == ViewType.recommendations.viewType) {
                DiyReferralsView hv = (DiyReferralsView) v;
                if (hv == null) {
                    v = hv = new DiyReferralsView(getActivity(), diyReferralsImageViewLoadHelp);
                }
                DiyReferralsViewIndex = -1;
                // Counts back over consecutive recommendation rows; e.g. title at 10, rows at 11
                // to 13: pos 13 loops three times, giving index 2.
                for (int i = pos; i >= 0 && typeMapPos.get(i) == ViewType.recommendations; i--) {
                    DiyReferralsViewIndex++;
                }
                hv.bindata((ReferralsTo.Recommendation) resoulist.get(pos), nextType, DiyReferralsViewIndex);
            } else {
                DiyReferralsViewIndex = -1;
            }
            // comments
            if (vt == ViewType.comments.viewType) {
                BookReViewGoodView hv = (BookReViewGoodView) v;
                if (hv == null) {
                    v = hv = new BookReViewGoodView(getActivity(), commentImageViewLoadHelp);
                    // The selector background is set once, when the view is created.
                    hv.setBackgroundResource(R.drawable.sl_common_selector);
                }
                hv.bindata((ReferralsTo.Comment) resoulist.get(pos), nextType);
            }
            return v;
        }
    }

}
