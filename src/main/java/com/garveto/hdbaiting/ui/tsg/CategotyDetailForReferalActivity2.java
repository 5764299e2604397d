/*
 * Shows a paged, pull-to-refresh list of products for one label taken from the intent, and lets a
 * logged-in user collect, uncollect or share an item. initView reads the intent extras, builds a
 * hidden header and asks the presenter for the first page. Results arrive in
 * getLabelsDetailSuccess, which appends them to both products and the adapter. Pulling down resets
 * page to 1 and clears the lists before reloading; pulling up increments page and fetches the next
 * batch of num items. After a collect or uncollect succeeds, the list is forced to refresh from
 * the start.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.CategotyDetailForReferalAdapter;
import com.garveto.hdbaiting.base.LeftDialogActivity;
import com.garveto.hdbaiting.biz.UserInfoDao;
import com.garveto.hdbaiting.entity.AddShareCountEntity;
import com.garveto.hdbaiting.eventBus.TopRightClickEvent;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.to.BookBoundFavoriteTo;
import com.garveto.hdbaiting.to.CategotyDetailAllTo;
import com.garveto.hdbaiting.to.CategotyDetailTo;
import com.garveto.hdbaiting.to.LablesTo;
import com.garveto.hdbaiting.to.LoginTo;
import com.garveto.hdbaiting.to.TsgCategotyTo;
import com.garveto.hdbaiting.ui.tsg.contract.CatagotyContract;
import com.garveto.hdbaiting.ui.tsg.presenter.CategotyPresenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CategotyDetailForReferalActivity2 extends LeftDialogActivity <CatagotyContract.Presenter> implements CatagotyContract.View, CategotyDetailForReferalAdapter.IActivityOnclickListener {


    /**
     * Assigned by the generated view binder from R.id.list and set back to null on unbind.
     */
    @BindView(R.id.list)
    PullToRefreshListView mListview;
    TextView tvTopTitle;
    FrameLayout ff_top_right;
    CategotyDetailForReferalAdapter adapter;
    /**
     * Page size sent with every label request.
     */
    int num = 10;
    private int lableId;
    private String lable_name;
    private RadioGroup radiogrop_sort;
    private TextView tv_type;
    String standard_types_name;
    /**
     * Captured once in onCreate and used to gate item actions in onClick(int, long).
     */
    private boolean isLogin;
    CategotyPresenter presenter;
    View headview;
    /**
     * Advances page before a pull-up fetch so that setData asks for the following batch.
     */
    public void setlast() {
        page++;

    }
    @Override
    protected int getLayoutId() {
        return R.layout.right_listview;
    }
    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager) + tvTopTitle.getText();
    }

    /**
     * Loaded only when isLogin was true in onCreate, so it stays null for guests.
     */
    private LoginTo userinfo;
    /**
     * Page numbers start at 1; pull-down resets this to 1 and pull-up increments it.
     */
    int page = 1;
    private LinearLayout ll_back;
    /**
     * Given to the adapter as its backing data.
     */
    private final List<Object> resoulist = new ArrayList<>();
    /**
     * Collects every product appended so far and is cleared on pull-down together with the
     * adapter.
     */
    public List<CategotyDetailTo.Product> products = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isLogin = MyApplication.getInstance().checkLogin(mContext);
        if (isLogin) userinfo = UserInfoDao.getUserData(mContext);
    }
    @Override
    public void initView() {
        initApi();
        // Phone layouts also wire the back, top-right and top-bar clicks; other layouts only look
        // up the title.
        if (MyApplication.getIsPhone(mContext)) {
            tvTopTitle = (TextView) findViewById(R.id.tv_player_top_title);
            ll_back = (LinearLayout) findViewById(R.id.ll_top_back);
            ll_back.setOnClickListener(this);
            ff_top_right = (FrameLayout) findViewById(R.id.ff_top_right);
            ff_top_right.setOnClickListener(this);
            findViewById(R.id.ll_fm_albums_top_bar).setOnClickListener(this);
        } else {
            tvTopTitle = (TextView) findViewById(R.id.tv_player_top_title);
        }
        // The presenter must exist before setData runs, because setData calls it.
        presenter = new CategotyPresenter(this);
        createPresenter(presenter);


        // Inflated against the list's inner view with attachToRoot false so it gets matching
        // layout params, then added as a header; it stays GONE until the first successful load.
        headview = mContext.getLayoutInflater().inflate(R.layout.include_categotr_detail_head, mListview.getRefreshableView(), false);
        headview.setVisibility(View.GONE);
        radiogrop_sort = (RadioGroup) headview.findViewById(R.id.radiogrop_sort);
        getIntent().getIntExtra("sort", 0);
        // Defaults to -1 when the extra is missing, and that value is passed to the presenter
        // unchanged.
        lableId = getIntent().getIntExtra("lableId", -1);
        lable_name = getIntent().getStringExtra("lable_name");
        standard_types_name = getIntent().getStringExtra("standard_types_name");
        radiogrop_sort.setVisibility(View.GONE);
        RadioButton mRadioButton = (RadioButton) radiogrop_sort.getChildAt(0);
        mRadioButton.setChecked(true);
        radiogrop_sort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any sort change switches to pull-from-start and starts a refresh 200 ms later,
                // so the pull-down listener reloads from page 1.
                mListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                mListview.postDelayed(forceOnreflesh(), 200);
            }
        });
        ViewHelp.addHeaderView(mListview.getRefreshableView(), headview);
        tv_type = (TextView) headview.findViewById(R.id.tv_type);
        tvTopTitle.setText(R.string.category);
        // With type name "A" and label "B" the header reads "A-B"; with an empty type name it
        // reads just "B".
        if (!"".equals(standard_types_name))
            tv_type.setText(standard_types_name + "-" + lable_name);
        else
            tv_type.setText(standard_types_name + lable_name);

        // Requests the first page using the lableId, num and page values set above.
        setData();
        mListview.setMode(PullToRefreshBase.Mode.BOTH);
        mListview.setOnRefreshListener(getRefleshListener());
        adapter = new CategotyDetailForReferalAdapter(mContext, R.layout.item_search_book_layout, resoulist);
        adapter.setListener(this);
        mListview.setAdapter(adapter);
    }

    public boolean isOrganizational() {
        // Requires userinfo to be loaded; onClick(int, long) ensures this by checking isLogin
        // first. Organizational accounts get a tip and are reported as blocked.
        if (userinfo.account.account_type.equals("organizational")) {
            ViewHelp.showTips(mContext, this.getString(R.string.toast_organizational));
            return true;
        }
        return false;
    }

    public void setData() {
        presenter.getLabelsDetail(lableId, num, page);
    }

    /**
     * Wrapped in a Runnable so that callers can post it with a delay after changing the mode.
     */
    public Runnable forceOnreflesh() {
        return new Runnable() {
            @Override
            public void run() {
                mListview.setRefreshing();
            }
        };
    }

    private PullToRefreshBase.OnRefreshListener2 getRefleshListener()

    {
        return new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Paging and both lists are reset at once. The fetch is posted 20 ms later, and
                // the mode is then set back to BOTH so pulling up works again.
                page = 1;
                products.clear();
                mListview.postDelayed(new Runnable() {
                    public void run() {
                        setData();
                        mListview.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                }, 20);
                adapter.clear();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // page is advanced first so that the delayed setData asks for the next batch.
                setlast();
                mListview.postDelayed(new Runnable() {
                    public void run() {
                        setData();
                        mListview.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                }, 20);
            }
        };
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_back:
                exit();
                break;
            case R.id.ff_top_right:
                // Posts a top-right click event with both arguments null.
                EventBus.getDefault().post(new TopRightClickEvent(null, null));
                break;
        }
    }

    @Override
    public void canceReflesh() {
        // Stops the pull-to-refresh spinner.
        mListview.onRefreshComplete();
    }

    @Override
    public void refleshTvChoice() {

    }

    @Override
    public void getLabelsDetailSuccess(CategotyDetailTo to) {

        // The header becomes visible only once data has arrived. Each page is appended rather than
        // replaced, which is why a pull-down must clear the lists first.
        headview.setVisibility(View.VISIBLE);
        products.addAll(to.products);
        adapter.addAll(to.products);

    }

    @Override
    public void getCategotySuccess(TsgCategotyTo to) {

    }

    @Override
    public void getLabels(LablesTo to) {

    }

    @Override
    public void getCategotyDetailBookAllSuccess(List<CategotyDetailAllTo> to) {

    }


    @Override
    public void getGenreSuccess(CategotyDetailTo to) {

    }

    @Override
    public void getAgeSuccess(CategotyDetailTo to) {

    }

    @Override
    public void getDialectSuccess(CategotyDetailTo to) {

    }

    @Override
    public void getStyleSuccess(CategotyDetailTo to) {

    }

    @Override
    public void getSpecialSuccess(CategotyDetailTo to) {

    }

    @Override
    public void getPublisherSuccess(CategotyDetailTo to) {

    }

    @Override
    public void addcollect(BookBoundFavoriteTo to) {
        ViewHelp.showTips(mContext, getString(R.string.tips_collect_success));
        // Reloads from page 1 so the item's collect state is fetched again.
        mListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListview.postDelayed(forceOnreflesh(), 200);
    }

    @Override
    public void uncollectBookSuccess() {
        ViewHelp.showTips(mContext, getString(R.string.tips_collect_fial));
        mListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListview.postDelayed(forceOnreflesh(), 200);
    }

    @Override
    public void onAddShareCountBookSuccess(AddShareCountEntity entity) {

    }

    @Override
    public void hideLoading() {
        // Same effect as canceReflesh: ends the refresh indicator.
        mListview.onRefreshComplete();
    }

    @Override
    public void onClick(int type, long id) {
        // Guests and organizational accounts get no action. isLogin is tested first, so
        // isOrganizational only reads userinfo after a login was detected. Types other than the
        // three listed are ignored.
        if (isLogin && !isOrganizational()) {
            if (type == CategotyDetailForReferalAdapter.ITEM_BOOK_COLLECT_CANCEL) {
                presenter.uncollect(id);
            } else if (type == CategotyDetailForReferalAdapter.ITEM_BOOK_COLLECT) {
                presenter.addcollect("book", id);
            } else if (type == CategotyDetailForReferalAdapter.SHAER) {
                presenter.addShareCountBook("book", id, "");

            }
        }
    }
}
