/*
 * Shows a paged list of books: every book when categotyId is "-1", otherwise the books under one
 * label, with pull-to-refresh and load-more from XRecyclerView. initView reads the arguments
 * packed by newInstance, picks a one-column list on phones or a two-column grid elsewhere,
 * attaches a header titled from those arguments, and starts the first refresh. Each refresh or
 * load-more sets page and calls setData, which asks mSdkPresenter for that page and merges the
 * reply into resoulist, the list the adapter draws. A counter bumped on every page-1 request lets
 * a reply belonging to an older refresh be dropped.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.CategotyDetailAllTo;
import com.garveto.baitingsdk.to.CategotyDetailTo;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.CategotyDetailForReferalAdapter;
import com.garveto.hdbaiting.adapter.SubscriptionAdapter;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.fgtest.SlidingMenuLayout;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the adapter's item click listener, where onClick(int, long) does nothing, and as the
 * view click handler for the back button.
 */
public class CategotyDetailFragment  extends BaseFragment implements CategotyDetailForReferalAdapter.IActivityOnclickListener{
    /**
     * Set by the host before the fragment is shown and left null when no host sets it.
     */
    public SlidingMenuLayout.SlidingMenuOnListener mSlidingMenuOnListener;
    public void setSlidingMenuOnListener(SlidingMenuLayout.SlidingMenuOnListener listener){
        this.mSlidingMenuOnListener=listener;
    }
    @BindView(R.id.list)
    XRecyclerView mListview;
    private RadioGroup radiogrop_sort;
    TextView nav_back;
    TextView page_name;
    LinearLayout ll_title;

    View headview;
    /**
     * Page size sent with every request.
     */
    int num=10;
    /**
     * One-based page number: onRefresh resets it to 1 and onLoadMore increments it before calling
     * setData.
     */
    int page=1;
    /**
     * Bumped once per page-1 request, and each callback compares it with the value captured at
     * request time. Example: a refresh sets it to 1, a second refresh sets it to 2 before the
     * first reply arrives, and the reply carrying 1 is then ignored.
     */
    private int refreshSeq;
    long last=-1;
    private LoginTo userinfo;
    private boolean isLogin;
    /**
     * Filled only by the all-books branch of setData, in step with resoulist.
     */
    List<CategotyDetailAllTo> categotyDetailAllTos=new ArrayList<>();
    CategotyDetailForReferalAdapter adapter;
    /**
     * The adapter keeps this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private final List<Object> resoulist=new ArrayList<>();
    public List<CategotyDetailTo.Product> products=new ArrayList<>();
    /**
     * "-1" selects the all-books request and the all-books header title.
     */
    private String categotyId = "-1";
    private String lableId;
    private String lable_name;
    private TextView tv_type;
    String standard_types_name;
    boolean isPhone;
    String type;
    public static CategotyDetailFragment newInstance(int sort, String lableId, String lable_name, String standard_types_name,String type,String categotyId) {
        CategotyDetailFragment fragment = new CategotyDetailFragment();
        Bundle args = new Bundle();
        args.putString("lableId",lableId);
        args.putInt("sort",sort);
        args.putString("categotyId",categotyId);
        args.putString("lable_name",lable_name);
        args.putString("standard_types_name",standard_types_name);
        args.putString("type",type);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_category_detail;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        isPhone = MyApplication.getIsPhone(mContext);

        nav_back=view.findViewById(R.id.nav_tv_back);
        nav_back.setOnClickListener(this);
        page_name=view.findViewById(R.id.nav_tv_page_name);
        ll_title=view.findViewById(R.id.ll_title);
        isLogin = MyApplication.getInstance().checkLogin(mContext);
        if(isLogin){
            userinfo = UserInfoDao.getUserData(mContext);
        }
        if (isPhone) {
            ll_title.setVisibility(View.GONE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            mListview.setLayoutManager(layoutManager);
        } else {
            nav_back.setVisibility(View.VISIBLE);
            page_name.setText("分类");
            // Two spans per row, with the width of each row decided by the lookup below.
            manager = new GridLayoutManager(mContext, 2);
            mListview.setLayoutManager(manager);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The first two list positions are header rows, so the adapter index is
                    // position minus 2. Subscription rows take one column (two per row), and
                    // headers and all other rows take the full width.
                    if (position != 0&&position!=1 && adapter.getItemViewType(position-2) == SubscriptionAdapter.ViewType.SUBSCRITION.flag) {
                        return 1;
                    }
                    return 2;
                }
            });
        }
        // Inflated against the list for its layout params but not attached, and kept hidden until
        // the first reply arrives.
        headview= mContext.getLayoutInflater().inflate(R.layout.include_categotr_detail_head,mListview,false);
        headview.setVisibility(View.GONE);
        radiogrop_sort=headview.findViewById(R.id.radiogrop_sort);
        Bundle bundle = getArguments();
        bundle.getInt("sort",0);
        // Falls back to "" when the argument is absent. The label branch of setData sends this
        // value, not categotyId.
        lableId=bundle.getString("lableId","");
        lable_name=bundle.getString("lable_name");
        standard_types_name=bundle.getString("standard_types_name");
        type=bundle.getString("type");
        categotyId = bundle.getString("categotyId", "-1");
        LogUtil.e("tag", "lableId == " + lableId);
        LogUtil.e("tag", "categotyId == " + categotyId);
        mListview.setRefreshProgressStyle(18);
        mListview.setLoadingMoreProgressStyle(18);
        mListview.setLoadingMoreEnabled(true);
        mListview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page=1;
                setData();
            }

            @Override
            public void onLoadMore() {
                page++;
                setData();
            }
        });
        // Fires onRefresh, so page is set to 1 and setData runs the first request.
        mListview.refresh();
        mListview.addHeaderView(headview);
        tv_type = headview.findViewById(R.id.tv_type);
        // With "-1" the title is type, or "全部书籍" when type is null. Otherwise it is
        // standard_types_name + "-" + lable_name: "A" and "B" give "A-B", while an empty standard
        // name gives just "B".
        if ("-1".equals(categotyId)) {
            if (type == null) {
                tv_type.setText("全部书籍");
            } else {
                tv_type.setText(type);
            }
        } else {
            if (!"".equals(standard_types_name)) {
                tv_type.setText(standard_types_name + "-" + lable_name);
            } else {
                tv_type.setText(standard_types_name + lable_name);
            }
        }
        // Binds the adapter to resoulist and routes its item clicks back to this fragment.
        adapter=new CategotyDetailForReferalAdapter(mContext,R.layout.item_search_book_layout,resoulist);
        adapter.setListener(this);
        mListview.setAdapter(adapter);
    }
    GridLayoutManager manager;

    /**
     * Returns true and shows a toast only for a logged-in user whose account_type is
     * "organizational". It returns false when no user is logged in, because userinfo stays null
     * then.
     */
    public boolean isOrganizational() {
        if(userinfo!=null && userinfo.account.account_type.equals("organizational")){
            ViewHelp.showTips(mContext, getString(R.string.toast_organizational));
            return true;
        }
        return false;
    }
    public void setData(){
        // Captures the page at call time, so the callback decides between refresh and load-more
        // from its own request even if page changes before the reply.
        final int requestPage = page;
        if (requestPage == 1) {
            refreshSeq++;
        }
        final int requestSeq = refreshSeq;
        //全部书籍
        if ("-1".equals(categotyId)) {
            mSdkPresenter.getTotalBook(num, page, new DataCallback<List<CategotyDetailAllTo>>() {
                @Override
                public void onNext(List<CategotyDetailAllTo> data) {
                    if (requestSeq != refreshSeq) {
                        return;
                    }
                    headview.setVisibility(View.VISIBLE);
                    // In this branch an empty reply on any page, including page 1, marks the list
                    // as having no more pages.
                    if (data.size() == 0) {
                        mListview.setNoMore(true);
                    }
                    // A page-1 reply replaces both lists; later pages are appended.
                    if (requestPage == 1) {
                        resoulist.clear();
                        categotyDetailAllTos.clear();
                        mListview.refreshComplete();
                    } else {
                        mListview.loadMoreComplete();
                    }
                    categotyDetailAllTos.addAll(data);
                    resoulist.addAll(data);
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            // Queried by lableId. Here no-more is set only when a page after the first comes back
            // empty.
            mSdkPresenter.getLabelDetail(lableId, num, page, new DataCallback<CategotyDetailTo>() {
                @Override
                public void onNext(CategotyDetailTo categotyDetailTo) {
                    if (requestSeq != refreshSeq) {
                        return;
                    }
                    headview.setVisibility(View.VISIBLE);
                    if (requestPage == 1) {
                        resoulist.clear();
                        mListview.refreshComplete();
                    } else {
                        if (categotyDetailTo.products.size() == 0) {
                            mListview.setNoMore(true);
                        } else {
                            mListview.loadMoreComplete();
                        }
                    }
                    resoulist.addAll(categotyDetailTo.products);
                    adapter.notifyDataSetChanged();
                }
            });
        }

    }
    /**
     * Wraps a refresh in a Runnable so a caller can post it; running it goes through onRefresh
     * exactly as a user pull would.
     */
    public Runnable forceOnreflesh(){
        return new Runnable() {
            @Override
            public void run() {
            mListview.refresh();
            }
        };
    }

    @Override
    public void bindEvent() {

    }
    @Override
    public void onClick(int position, long id) {
    }
    @Override
    public void onClick(View v) {
        // Only the back button in the title bar is handled.
        switch (v.getId()){
            case R.id.nav_tv_back:
                // With a sliding menu listener the fragment is hidden; without one the hosting
                // activity is closed.
                hideOrClose(mSlidingMenuOnListener);
                break;
        }
    }
}
