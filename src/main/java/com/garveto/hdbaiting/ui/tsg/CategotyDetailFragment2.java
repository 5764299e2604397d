/*
 * Shows a category screen whose layout depends on the device type. On a phone, a pull-to-refresh
 * scroll view lists label cards built from the presenter's labels response, and tapping a label
 * opens another activity. On a tablet, a paged pull-to-refresh grid shows books. The grid holds
 * either all books or the books of one label picked from a bubble popup, and the same labels
 * request fills that popup. Requests go through the presenter, and results come back through the
 * contract callbacks, which read the paging fields last, page and flesh set just before each
 * request. Static fields keep the chosen label and book type across instances, and a sticky event
 * switches the grid's gravity between landscape and portrait.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.garveto.hdbaiting.Constant;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.CategotyDetailAdapter;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.entity.AddShareCountEntity;
import com.garveto.hdbaiting.eventBus.SetCategotyLPEvent;
import com.garveto.hdbaiting.help.NetworkHelper;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.o.ChoiceItem;
import com.garveto.hdbaiting.to.BookBoundFavoriteTo;
import com.garveto.hdbaiting.to.CategotyDetailAllTo;
import com.garveto.hdbaiting.to.CategotyDetailTo;
import com.garveto.hdbaiting.to.LablesTo;
import com.garveto.hdbaiting.to.StandardTypeTo;
import com.garveto.hdbaiting.to.TsgCategotyTo;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.tsg.contract.CatagotyContract;
import com.garveto.hdbaiting.ui.tsg.presenter.CategotyPresenter;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.widget.ChoiceCard;
import com.garveto.hdbaiting.widget.bubble.BubblePopupWindow;
import com.garveto.hdbaiting.widget.lazyViewPager.LazyFragmentPagerAdapter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Acts as the contract's view, as the listener for label cards and as a lazily created page; the
 * presenter is kept in its own field as well as passed to createPresenter.
 */
public class CategotyDetailFragment2 extends BaseFragment<CatagotyContract.Presenter> implements CatagotyContract.View, ChoiceCard.ChoiceCardBC, LazyFragmentPagerAdapter.Laziable {
    PullToRefreshGridView mgridview;
    private CatagotyContract.Presenter presenter;
    /**
     * Handed to the grid adapter as its list in initView; the fragment itself does not touch it
     * afterward.
     */
    private final List<Object> resoulist = new ArrayList<>();
    CategotyDetailAdapter adapter;
    /**
     * Unsubscribed in onDestroy if it has been set.
     */
    Subscription subscribeTsgCategotys;
    CategotyDetailTo categotyDetailTo;
    /**
     * Static, so the chosen label id and the id of the last loaded label outlive this instance and
     * are shared by every instance; -1 stands for no label, the all-books view.
     */
    static int mCurrID = -1;
    static int mLastID = -1;
    /**
     * Static selector read by the grid's refresh listener: "books" reloads the all-books list and
     * "lable" reloads the current label, while any other value makes a pull send no request.
     */
    static String bookType = Constant.BOOKTYPE_All;
    RelativeLayout rlChoice;
    TextView tv_book_type;
    BubblePopupWindow window;
    ViewGroup contentView;
    private TextView popWindowTv;
    ViewGroup contentViewGroup;
    View fragmentView;
    PullToRefreshScrollView scv_pull;
    /**
     * Books loaded so far for a label and for all books; setlast reads the last entry of whichever
     * list is filled to get the cursor for the next page.
     */
    List<CategotyDetailTo.Product> products = new ArrayList<>();
    List<CategotyDetailAllTo> categotyDetailAllTos = new ArrayList<>();
    /**
     * Id of the last book shown, sent as the cursor for the all-books request; -1 means start from
     * the beginning.
     */
    long last = -1;
    int num = 20; //每页展示20本书
    /**
     * Page number for label requests, starting at 1 and raised by setlast on every pull up.
     */
    int page = 1;
    /**
     * 0 means the next response replaces the grid, 1 means it is appended to it.
     */
    int flesh = 0;

    /**
     * Creates the fragment with no arguments; all state comes from the static fields and the
     * presenter.
     */
    public static CategotyDetailFragment2 newInstance() {
        CategotyDetailFragment2 fragment = new CategotyDetailFragment2();
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here delivers any pending sticky SetCategotyLPEvent to setviewHight right
        // away, so that method must tolerate a grid that is not built yet.
        EventBus.getDefault().register(this);
        initApi();
        // initView and the refresh listeners send every request through this presenter.
        presenter = new CategotyPresenter(this);
        createPresenter(presenter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (subscribeTsgCategotys != null) {
            subscribeTsgCategotys.unsubscribe();
        }
        // Removing the sticky event keeps a later instance from receiving a stale layout event
        // when it registers.
        SetCategotyLPEvent stickyEvent = EventBus.getDefault().getStickyEvent(SetCategotyLPEvent.class);
        // Better check that an event was actually posted before
        if (stickyEvent != null) {
            // "Consume" the sticky event
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }


    /**
     * Delivered on the main thread because it changes views; as a sticky subscriber it also
     * receives the last posted event at registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void setviewHight(SetCategotyLPEvent event) {
        if (!MyApplication.isPhone && mgridview != null) { //平板
            if (event.island) { //横屏
                mgridview.getRefreshableView().setGravity(Gravity.NO_GRAVITY);
            } else {//竖屏
                mgridview.getRefreshableView().setGravity(Gravity.CENTER);
            }
            // Schedules forceOnreflesh one second later so the grid shows its refreshing state
            // again after the gravity change.
            mgridview.postDelayed(forceOnreflesh(), 1000);
        }
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Phones get the label list in a scroll view; tablets get the book grid with a popup for
        // choosing labels.
        if (MyApplication.getIsPhone(mContext)) {//手机
            contentView = (ViewGroup) view.findViewById(R.id.content);
            // Hidden until getLabels fills it with cards.
            contentView.setVisibility(View.GONE);
            popWindowTv = (TextView) view.findViewById(R.id.btn_more);
            popWindowTv.setOnClickListener(this);
            scv_pull = (PullToRefreshScrollView) view.findViewById(R.id.scv_pull);
            scv_pull.setOnRefreshListener(getScv_pullRefreshListener());
            // No labels request is sent when the network status is NOT_NETWORK. This status check guards
            // every request in this class.
            if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() == NetworkHelper.NOT_NETWORK) {
            } else {
                presenter.getLabels();
            }
        } else {
            rlChoice = (RelativeLayout) view.findViewById(R.id.rl_choice);
            tv_book_type = (TextView) view.findViewById(R.id.tv_book_type);
            mgridview = (PullToRefreshGridView) view.findViewById(R.id.mgridview);
            // Landscape leaves the grid's cells at default gravity and portrait centres them, the
            // same rule setviewHight applies later.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//横
                mgridview.getRefreshableView().setGravity(Gravity.NO_GRAVITY);
            } else {
                mgridview.getRefreshableView().setGravity(Gravity.CENTER);
            }
            // Kept so showPopwindow can find the rl_choice anchor.
            fragmentView = view;
            if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() == NetworkHelper.NOT_NETWORK) {
            } else {
                // The first tablet load is the all-books list from the start, with cursor -1.
                presenter.getCategotyDetailBookAll(last, "latest");
            }
            mgridview.postDelayed(forceOnreflesh(), 1000);
            // BOTH lets a pull down reload from the first page and a pull up fetch the next page.
            mgridview.setMode(PullToRefreshBase.Mode.BOTH);
            mgridview.setOnRefreshListener(getRefleshListener());
            adapter = new CategotyDetailAdapter(getActivity(), R.layout.item_categoty_detail, resoulist);
            mgridview.setAdapter(adapter);
        }
    }

    /**
     * Returns a new task on each call; running it puts the grid into its refreshing state, so it
     * is only valid once mgridview is set.
     */
    public Runnable forceOnreflesh() {
        return new Runnable() {
            @Override
            public void run() {
                mgridview.setRefreshing();
            }
        };
    }

    /**
     * Appends a full-width card to contentView and registers this fragment for its choice
     * callbacks; phones add a top margin, and getLabels stacks the cards in the order they are
     * created.
     */
    private ChoiceCard createChoiceCardForNext() {
        LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ChoiceCard cc = new ChoiceCard(getActivity());
        cc.setChoiceCardBC(this);

        if (MyApplication.getIsPhone(mContext)) {
            l.topMargin = getResources().getDimensionPixelSize(R.dimen.dp26px);
        }
        contentView.addView(cc, l);
        return cc;
    }

    /**
     * Moves the cursor to the next page before a pull-up request. The all-books list is used when
     * non-empty, otherwise the label list, otherwise -1; for example, twenty books ending with id
     * 57 give last = 57, and page goes from 1 to 2.
     */
    public void setlast() {
        if (categotyDetailAllTos == null || categotyDetailAllTos.size() == 0) {
            if (products.size() != 0) {
                last = products.get(products.size() - 1).book.id;
            } else {
                last = -1;
            }
        } else {
            last = categotyDetailAllTos.get(categotyDetailAllTos.size() - 1).book.id;
        }
        page += 1;
    }

    /**
     * A phone pull on the label scroll view re-requests labels; getLabels then disables the pull,
     * so this works only until the first labels arrive.
     */
    private PullToRefreshBase.OnRefreshListener getScv_pullRefreshListener() {
        return new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshBase refreshView) {
                if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() == NetworkHelper.NOT_NETWORK) {
                } else {
                    presenter.getLabels();
                }
            }
        };
    }

    /**
     * Tablet grid listener: a pull down restarts the current list, and a pull up appends the next
     * page.
     */
    private PullToRefreshBase.OnRefreshListener2 getRefleshListener() {


        return new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Resets every paging field before the request so the response replaces the grid
                // instead of being appended.
                flesh = 0;

                products.clear();
                categotyDetailAllTos.clear();
                last = -1;
                page = 1;
                // The spinner is dismissed after two seconds whatever the network does;
                // hideLoading may end it earlier.
                refreshView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshView.onRefreshComplete();
                    }
                }, 2000);

                // Which list to reload depends on the static bookType; for any other value only
                // the reset happens.
                switch (bookType) {
                    case "books":
                        if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() == NetworkHelper.NOT_NETWORK) {
                        } else {
                            presenter.getCategotyDetailBookAll(last, "latest");
                        }
                        break;
                    case "lable":

                        if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() == NetworkHelper.NOT_NETWORK) {
                        } else {
                            presenter.getLabelsDetail(mCurrID, num, page);
                        }
                        break;
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                flesh = 1;
                // setlast reads the lists before the request, so the cursor and page point past
                // what is already shown.
                setlast();
                refreshView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshView.onRefreshComplete();
                    }
                }, 2000);
                switch (bookType) {
                    case "books":
                        if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() == NetworkHelper.NOT_NETWORK) {
                        } else {
                            presenter.getCategotyDetailBookAll(last, "latest");
                        }
                        break;
                    case "lable":
                        LogUtil.e("num", page + "");

                        if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() == NetworkHelper.NOT_NETWORK) {
                        } else {
                            presenter.getLabelsDetail(mCurrID, num, page);
                        }
                        break;
                }

            }


        };
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_categoty_detail;
    }

    @Override
    public void bindEvent() {
        // Only tablets have rl_choice; on phones the btn_more listener is set in initView instead.
        if (!MyApplication.getIsPhone(mContext)) {
            rlChoice.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_choice:
                // Disabled to stop repeat taps while the popup's labels load; hideLoading enables
                // it again, and with no network it is enabled at once because no request goes out.
                rlChoice.setClickable(false);
                getPopWindowDatas();
                if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() == NetworkHelper.NOT_NETWORK) {
                    rlChoice.setClickable(true);
                }
                break;
            case R.id.btn_more:
                if (MyApplication.getIsPhone(mContext)) {
                    // On a phone this opens a separate activity with fixed arguments instead of
                    // changing this screen.
                    ActivityRequest.goCategotyDetailForReferalActivity(mContext, 1, -1, null, null);
                } else {
                    // On a tablet the button returns to all books. The label id goes back to -1,
                    // so mCurrIDcomparemLastID clears the old label's books when the response
                    // arrives, and the popup closes.
                    bookType = Constant.BOOKTYPE_All;
                    mCurrID = -1;
                    last = -1;
                    flesh = 0;
                    page = 1;
                    if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() == NetworkHelper.NOT_NETWORK) {
                    } else {
                        presenter.getCategotyDetailBookAll(last, "latest");
                    }
                    window.dismiss();
                }

                break;
        }
    }

    /**
     * Inflates a fresh popup layout on each call and points popWindowTv and contentView at its
     * views, so the labels response builds its cards into this new popup instead of the previous
     * one. In this class showPopwindow is reached only through getLabels, after this has run.
     */
    public void getPopWindowDatas() {
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        contentViewGroup = (ViewGroup) mLayoutInflater.inflate(
                R.layout.popwindow_tsg_category, null);
        LinearLayout layout = (LinearLayout) contentViewGroup.findViewById(R.id.ll_all);
        popWindowTv = (TextView) contentViewGroup.findViewById(R.id.btn_more);
        popWindowTv.setOnClickListener(this);
        contentView = (ViewGroup) contentViewGroup.findViewById(R.id.content);

        if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() == NetworkHelper.NOT_NETWORK) {
        } else {
            presenter.getLabels();
        }
    }

    public void showPopwindow() {

        // A new window is made each time, wrapped around the contentViewGroup that
        // getPopWindowDatas inflated, and shown below rl_choice.
        window = new BubblePopupWindow(mContext);
        //设置弹出窗口的宽高
        window.setParam(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBubbleView(contentViewGroup);
        //是否可以获得焦点
        window.setFocusable(true);
        int col = getResources().getColor(R.color.di_s);

        //获取显示的控件
        View parent = fragmentView.findViewById(R.id.rl_choice);
        //在指定位置显示popWindow窗体
        window.show(parent, Gravity.BOTTOM, 0);
    }

    @Override
    public void canceReflesh() {
        mgridview.onRefreshComplete();
    }

    @Override
    public void refleshTvChoice() {

    }

    //CatagotyContract.***
    @Override
    public void getCategotySuccess(TsgCategotyTo tsgCategotyTo) {

    }

    @Override
    public void getLabels(LablesTo to) {
        // Once labels are shown on a phone, the scroll view's pull is turned off, so later pulls
        // no longer refetch.
        if (MyApplication.getIsPhone(mContext)) {//手机
            scv_pull.setMode(PullToRefreshBase.Mode.DISABLED);
        }

        contentView.setVisibility(View.VISIBLE);
        // The first card holds the top-level labels with no title and its fl_tv hidden; it has no
        // tag, which onChoiceChangeListener reads as an empty type.
        ChoiceCard cc1 = createChoiceCardForNext();
        cc1.initData("", false).binData(to.labels);
        cc1.fl_tv.setVisibility(View.GONE);
        // Each standard type gets its own titled card, tagged with the type name that is passed on
        // when a label in it is chosen.
        for (StandardTypeTo key : to.standard_types) {
            ChoiceCard cc = createChoiceCardForNext();
            cc.initData(key.name, false).binData(key.labels);
            cc.setTag(key.name);
        }
        // On a tablet the filled cards are shown in the popup.
        if (!MyApplication.getIsPhone(mContext)) {//平板
            showPopwindow();
        }
    }

    /**
     * Clears the adapter and both book lists when the label now chosen differs from the one whose
     * books are shown, then records it; for example, switching from label 5 to -1 via btn_more
     * empties the grid before the all-books results are added.
     */
    public void mCurrIDcomparemLastID() {
        if (mCurrID != mLastID) {
            adapter.clear();
            categotyDetailAllTos.clear();
            products.clear();
            if (mCurrID == -1) {
                adapter.clear();
                categotyDetailAllTos.clear();
                products.clear();
            }
        }
        mLastID = mCurrID;
    }

    /**
     * Fills the grid with a label's books: an empty page on pull up shows a tip, a first-page load
     * replaces the grid, and the header shows the label name.
     */
    private void addData(CategotyDetailTo to) {
        if (to.products.size() == 0 && flesh == 1) {
            ViewHelp.showTips(mContext, "被你刷光了");
        }
        if (flesh == 0) {
            adapter.clear();
        }
        products.addAll(to.products);
        adapter.addAll(to.products);
        tv_book_type.setText(to.name);
    }

    /**
     * Applies the same replace-or-append rule as addData to the all-books list, with the header
     * set to the all-categories text.
     */
    @Override
    public void getCategotyDetailBookAllSuccess(List<CategotyDetailAllTo> to) {
        if (to.size() == 0 && flesh == 1) {
            ViewHelp.showTips(mContext, "被你刷光了");
        }
        if (flesh == 0) {
            adapter.clear();
        }
        // Runs after the optional clear, so a label change also empties the stored lists before
        // these books are added.
        mCurrIDcomparemLastID();
        categotyDetailAllTos.addAll(to);
        adapter.addAll(to);
        tv_book_type.setText(R.string.all_category);
    }

    @Override
    public void getLabelsDetailSuccess(CategotyDetailTo to) {
        // The label check runs first so books from a different label are not mixed with these.
        mCurrIDcomparemLastID();
        addData(to);
    }

    /**
     * Receives no handling in this view.
     */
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

    }

    @Override
    public void uncollectBookSuccess() {

    }

    @Override
    public void onAddShareCountBookSuccess(AddShareCountEntity entity) {

    }

    @Override
    public void hideLoading() {
        // On tablets this ends the grid refresh and re-enables rl_choice after a request; on
        // phones it ends the scroll view pull.
        if (!MyApplication.getIsPhone(mContext)) {//平板
            if (mgridview != null) {
                mgridview.onRefreshComplete();
            }
            rlChoice.setClickable(true);
        }
        if (MyApplication.getIsPhone(mContext) && scv_pull != null) {//手机
            scv_pull.onRefreshComplete();
        }
    }


    //ChoiceCard.ChoiceCardBC
    @Override
    public void onChoiceChangeListener(final ChoiceCard cc, final ChoiceItem c, int index) {
        // On a phone a chosen label opens another activity with its id, its name and the card's
        // type tag, or an empty type for the untagged top card; nothing happens when there is no
        // network.
        if (MyApplication.getIsPhone(mContext)) {//手机
            if (cc.getTag() != null) {
                if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() == NetworkHelper.NOT_NETWORK) {
                } else {
                    ActivityRequest.goCategotyDetailForReferalActivity2(mContext, (int) c.id, c.name, cc.getTag().toString()
                    );
                }

            } else {
                if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() == NetworkHelper.NOT_NETWORK) {
                } else {
                    ActivityRequest.goCategotyDetailForReferalActivity2(mContext, (int) c.id, c.name, ""
                    );
                }
            }


        } else {//平板
            // Choosing a label that differs from the one last loaded resets paging to the first
            // page and sends the request, but the popup is dismissed either way.
            mCurrID = (int) c.id;
            if (mCurrID != mLastID) {
                last = -1;
                flesh = 0;
                page = 1;
                bookType = "lable";

                if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() == NetworkHelper.NOT_NETWORK) {
                } else {
                    presenter.getLabelsDetail(mCurrID, num, page);
                }
            }
            window.dismiss();
        }
    }
}
