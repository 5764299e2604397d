/*
 * Shows a paged, sortable list of books in a pull-to-refresh list with a sort header, either for
 * all books or for one category. initView reads the category id, label and category kind from the
 * intent, builds the header and adapter, and asks CategotyPresenter for the first page. The
 * presenter answers through the View callbacks, which append the rows to a backing list and to the
 * adapter. Pulling down resets the paging cursor last to -1 and clears everything, while pulling
 * up sets last from the final loaded book, and both fetch again after a short delay. Collect,
 * uncollect and share clicks on rows reach the presenter only for logged-in users whose account is
 * not organizational.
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

public class CategotyDetailForReferalActivity extends LeftDialogActivity<CatagotyContract.Presenter> implements CatagotyContract.View, CategotyDetailForReferalAdapter.IActivityOnclickListener {

    @BindView(R.id.list)
    PullToRefreshListView mListview;
    View headview;
    CategotyDetailForReferalAdapter adapter;
    private LinearLayout ll_back;
    TextView tvTopTitle;
    FrameLayout ff_top_right;
    private RadioGroup radiogrop_sort;
    private TextView tv_type;
    String type;
    private String bookType;

    private int categotyId;
    private boolean isLogin;

    CategotyPresenter presenter;
    /**
     * Paging cursor passed to every fetch: -1 asks for the first page; any other value is the book
     * id of the last row already loaded.
     */
    private long last = -1;
    /**
     * Backing list given to the adapter when it is built in initView.
     */
    private final List<Object> resoulist = new ArrayList<>();
    /**
     * Filled only by the all-books callback, so in all-books mode setlast finds the cursor here.
     */
    List<CategotyDetailAllTo> categotyDetailAllTos = new ArrayList<>();
    /**
     * Filled by the six per-kind callbacks, used when a category id was given.
     */
    public List<CategotyDetailTo.Product> products = new ArrayList<>();
    private LoginTo userinfo;

    @Override
    protected int getLayoutId() {
        return R.layout.right_listview;
    }

    /**
     * Checks the all-books list first, then products. For example, if the last loaded book has id
     * 57, the next page request passes 57; with both lists empty it falls back to -1.
     */
    public void setlast() {
        if (categotyDetailAllTos != null && categotyDetailAllTos.size() != 0) {
            last = categotyDetailAllTos.get(categotyDetailAllTos.size() - 1).book.id;
        } else if (products != null && products.size() != 0) {
            last = products.get(products.size() - 1).book.id;
        } else {
            last = -1;
        }
    }

    @Override
    public String setVbText() {

        return getString(R.string.vb_current_pager) +
                tvTopTitle.getText();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Login state and user data are read once here; onClick and isOrganizational depend on
        // them.
        isLogin = MyApplication.getInstance().checkLogin(mContext);
        if(isLogin) {
            userinfo = UserInfoDao.getUserData(mContext);
        }
    }

    @Override
    public void initView() {
        initApi();
        // On phones the back button, the top-right frame and the top bar send their clicks to
        // onClick; otherwise only the title view is looked up.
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
        // The presenter must exist before the first fetch or setData below.
        presenter = new CategotyPresenter(this);
        createPresenter(presenter);

        headview = mContext.getLayoutInflater()
                .inflate(R.layout.include_categotr_detail_head, this.mListview.getRefreshableView(), false);
        // The header stays hidden until a success callback makes it visible.
        headview.setVisibility(View.GONE);

        radiogrop_sort = (RadioGroup) headview.findViewById(R.id.radiogrop_sort);
        getIntent().getIntExtra("sort", 0);
        // Defaults to -1 when absent, which selects the all-books request instead of a
        // per-category one.
        categotyId = getIntent().getIntExtra("categotyId", -1);
        type = getIntent().getStringExtra("type");
        bookType = getIntent().getStringExtra("categoty");
        ((RadioButton) radiogrop_sort.getChildAt(0)).setChecked(true);
        radiogrop_sort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A sort change forces a refresh from the top, which reloads from the first page
                // with the new sort key; the fetch runnable later restores BOTH.
                mListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                mListview.postDelayed(forceOnreflesh(), 200);
            }
        });

        ViewHelp.addHeaderView(mListview.getRefreshableView(), headview);
        tv_type = (TextView) headview.findViewById(R.id.tv_type);

        if (type == null) {
            tvTopTitle.setText(R.string.category);
            tv_type.setText(R.string.all_books);
        } else {
            tvTopTitle.setText(R.string.category);
            tv_type.setText(type);
        }

        // With no category id, all books are requested; otherwise setData picks the request by
        // category kind.
        if (categotyId == -1) {
            presenter.getCategotyDetailBookAll(last, (radiogrop_sort.findViewById(radiogrop_sort.getCheckedRadioButtonId())).getTag().toString());
        } else {
            setData();
        }
        mListview.setMode(PullToRefreshBase.Mode.BOTH);
        mListview.setOnRefreshListener(getRefleshListener());
        // The adapter is built after the first request is sent; its rows arrive later through the
        // success callbacks.
        adapter = new CategotyDetailForReferalAdapter(mContext, R.layout.item_search_book_layout, resoulist);
        adapter.setListener(this);
        mListview.setAdapter(adapter);
    }
    /**
     * Called only from onClick after the isLogin check, so userinfo has been loaded in onCreate.
     * It shows a tip and returns true for organizational accounts.
     */
    public boolean isOrganizational(){
        if(userinfo.account.account_type.equals("organizational")){
            ViewHelp.showTips(mContext, getString(R.string.toast_organizational));
            return true;
        }
        return false;
    }

    /**
     * Chooses the presenter call by the category kind from the intent and sets the header label to
     * a fixed per-kind prefix plus the type. An unrecognized kind sends no request and leaves the
     * label as initView set it.
     */
    public void setData() {
        if ("genre".equals(bookType)) {
            presenter.getGenre(last, categotyId, (radiogrop_sort.findViewById(radiogrop_sort.getCheckedRadioButtonId()))
                    .getTag().toString());
            tv_type.setText("作品分类-" + type);
        } else if ("age".equals(bookType)) {
            presenter.getAge(last, categotyId, (radiogrop_sort.findViewById(radiogrop_sort.getCheckedRadioButtonId()))
                    .getTag().toString());
            tv_type.setText("适合人群-" + type);
        } else if ("dialect".equals(bookType)) {
            presenter.getDialect(last, categotyId, (radiogrop_sort.findViewById(radiogrop_sort.getCheckedRadioButtonId()))
                    .getTag().toString());
            tv_type.setText("语言-" + type);
        } else if ("style".equals(bookType)) {
            presenter.getStyle(last, categotyId, (radiogrop_sort.findViewById(radiogrop_sort.getCheckedRadioButtonId()))
                    .getTag().toString());
            tv_type.setText("作品形式-" + type);
        } else if ("special".equals(bookType)) {
            presenter.getSpecial(last, categotyId, (radiogrop_sort.findViewById(radiogrop_sort.getCheckedRadioButtonId()))
                    .getTag().toString());
            tv_type.setText("特价促销-" + type);
        } else if ("publisher".equals(bookType)) {
            presenter.getPublisher(last, categotyId, (radiogrop_sort.findViewById(radiogrop_sort.getCheckedRadioButtonId()))
                    .getTag().toString());
            tv_type.setText("入住品牌-" + type);
        }
    }


    /**
     * Wrapped in a Runnable so callers can post it with a delay after changing the list mode.
     */
    public Runnable forceOnreflesh() {
        return new Runnable() {
            @Override
            public void run() {
                mListview.setRefreshing();
            }
        };
    }


    private PullToRefreshBase.OnRefreshListener2 getRefleshListener() {
        return new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Resetting the cursor and both backing lists makes the next response start a
                // fresh list from page one.
                last = -1;
                categotyDetailAllTos.clear();
                products.clear();
                mListview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (categotyId == -1) {

                            presenter.getCategotyDetailBookAll(last, (radiogrop_sort.findViewById(radiogrop_sort.getCheckedRadioButtonId())).getTag().toString());
                        } else {
                            setData();
                        }
                        mListview.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                }, 20);
                // The adapter is cleared at once, while the fetch runs 20 ms later.
                adapter.clear();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // The cursor is taken from the last loaded row before the delayed fetch reads it.
                setlast();
                mListview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (categotyId == -1) {
                            presenter.getCategotyDetailBookAll(last, (radiogrop_sort.findViewById(radiogrop_sort.getCheckedRadioButtonId())).getTag().toString());
                        } else {
                            setData();
                        }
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
            case R.id.ff_top_right:
                // Posts a top-right click event carrying null for both arguments.
                EventBus.getDefault().post(new TopRightClickEvent(null, null));
                break;
            case R.id.ll_top_back:
                exit();
                break;
            default:
                break;
        }
    }

    @Override
    public void canceReflesh() {
        // Stops the refresh indicator whether the load ended or was cancelled.
        mListview.onRefreshComplete();
    }

    @Override
    public void refleshTvChoice() {

    }

    @Override
    public void getLabelsDetailSuccess(CategotyDetailTo to) {

    }

    @Override
    public void getCategotySuccess(TsgCategotyTo to) {

    }

    @Override
    public void getLabels(LablesTo to) {

    }

    @Override
    public void getCategotyDetailBookAllSuccess(List<CategotyDetailAllTo> to) {
        // Appending to the backing list as well as the adapter keeps setlast in step with the rows
        // shown.
        headview.setVisibility(View.VISIBLE);
        categotyDetailAllTos.addAll(to);
        adapter.addAll(to);
    }

    @Override
    public void getGenreSuccess(CategotyDetailTo to) {
        headview.setVisibility(View.VISIBLE);
        // Each per-kind callback below follows the same pattern: show the header, then append the
        // products to both lists.
        products.addAll(to.products);
        adapter.addAll(to.products);
    }

    @Override
    public void getAgeSuccess(CategotyDetailTo to) {
        headview.setVisibility(View.VISIBLE);
        products.addAll(to.products);
        adapter.addAll(to.products);
    }

    @Override
    public void getDialectSuccess(CategotyDetailTo to) {
        headview.setVisibility(View.VISIBLE);
        products.addAll(to.products);
        adapter.addAll(to.products);
    }

    @Override
    public void getStyleSuccess(CategotyDetailTo to) {
        headview.setVisibility(View.VISIBLE);
        products.addAll(to.products);
        adapter.addAll(to.products);
    }

    @Override
    public void getSpecialSuccess(CategotyDetailTo to) {
        headview.setVisibility(View.VISIBLE);
        products.addAll(to.products);
        adapter.addAll(to.products);
    }

    @Override
    public void getPublisherSuccess(CategotyDetailTo to) {
        headview.setVisibility(View.VISIBLE);
        products.addAll(to.products);
        adapter.addAll(to.products);
    }

    @Override
    public void addcollect(BookBoundFavoriteTo to) {
        // After the tip, a forced refresh from the top reloads the list so that the rows reflect
        // the new collect state.
        ViewHelp.showTips(mContext, getString(R.string.tips_collect_success));
        mListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListview.postDelayed(forceOnreflesh(), 200);
    }

    @Override
    public void uncollectBookSuccess() {
        // Same reload as after collecting, with the uncollect tip.
        ViewHelp.showTips(mContext, getString(R.string.tips_collect_fial));
        mListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListview.postDelayed(forceOnreflesh(), 200);
    }

    @Override
    public void onAddShareCountBookSuccess(AddShareCountEntity entity) {

    }

    @Override
    public void hideLoading() {
        // Ends the pull-to-refresh animation once the presenter finishes loading.
        mListview.onRefreshComplete();
    }

    @Override
    public void onClick(int type, long id) {
        // Clicks are ignored for logged-out users, and also for click types other than the three
        // handled.
        if (isLogin) {
            if(!isOrganizational()) {
                if (type == CategotyDetailForReferalAdapter.ITEM_BOOK_COLLECT_CANCEL) {
                    presenter.uncollect(id);
                } else if (type == CategotyDetailForReferalAdapter.ITEM_BOOK_COLLECT) {
                    presenter.addcollect("book", id);
                } else if (type == CategotyDetailForReferalAdapter.SHAER) {
                    // Shares are counted with an empty third argument.
                    presenter.addShareCountBook("book", id, "");
                }
            }
        }
    }
}
