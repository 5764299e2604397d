/*
 * Shows the user's book history, favorites and purchases as three tabs in a header above one
 * pull-to-refresh list. A single list holds only the current tab's entries, and mCurrType decides
 * which presenter load method runs and which entry field serves as the paging cursor. Switching
 * tabs clears the list, resets the cursor and forces a refresh, whose pull-down loads the new
 * tab's first page. The success callbacks append results only when they match the current tab. The
 * history tab also offers a clear button, which deletes the whole history through the presenter.
 * hideLoading and canceReflesh close the indicator.
 */
package com.garveto.hdbaiting.ui.my;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.MyBookAdapter;
import com.garveto.hdbaiting.base.LeftDialogActivity;
import com.garveto.hdbaiting.entity.BookFavoriteEntity;
import com.garveto.hdbaiting.entity.BookHistoryEntity;
import com.garveto.hdbaiting.entity.BookPurchaseEntity;
import com.garveto.hdbaiting.entity.OptType;
import com.garveto.hdbaiting.to.BookFavoriteTo;
import com.garveto.hdbaiting.to.BookHistoryTo;
import com.garveto.hdbaiting.to.BookPurchaseTo;
import com.garveto.hdbaiting.ui.my.contract.MyBookContract;
import com.garveto.hdbaiting.ui.my.presenter.MyBookPresenter;
import com.garveto.hdbaiting.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MyBookActivity extends LeftDialogActivity<MyBookContract.Presenter>
        implements MyBookContract.View, MyBookAdapter.IMyCollectListener {

    @BindView(R.id.mlistview)
    PullToRefreshListView mlistview;
    TextView tv_delete;
    TextView tvTopTitle;
    FrameLayout back;
    FrameLayout delete;
    LinearLayout llTopLeft;
    LinearLayout ll_top_right;

    private View headview;
    private TextView mTvOp1, mTvOp2, mTvOp3;
    private MyBookAdapter myBookAdapter;
    private MyBookPresenter myBookPresenter;
    /**
     * The literal "null" requests a first page. Otherwise it holds a field of the last loaded
     * entry, and which field depends on the current tab.
     */
    private String timestamp = "null";
    /**
     * Typed as Object because the entry class changes with the tab. The casts in gettimestamp and
     * onCancelFavoriteClick depend on it holding only the current tab's entity type, which
     * clearing on every tab switch keeps true.
     */
    private List<Object> resoulist = new ArrayList<>();
    private OptType mCurrType = OptType.OPT_LEFT;

    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager)+getString(R.string.title_my_book);
    }

    /**
     * The cursor comes from last_played for history, created_at for favorites and transaction_time
     * for purchases. An empty list leaves the previous value in place.
     */
    public void gettimestamp() {
        if (resoulist.size() > 0) {
            if (mCurrType == OptType.OPT_LEFT) {
                timestamp = ((BookHistoryEntity) resoulist.get(resoulist.size() - 1)).last_played;
            } else if (mCurrType == OptType.OPT_CENTER) {
                timestamp = ((BookFavoriteEntity) resoulist.get(resoulist.size() - 1)).created_at;
            } else if (mCurrType == OptType.OPT_RIGHT) {
                timestamp = ((BookPurchaseEntity) resoulist.get(resoulist.size() - 1)).transaction_time;
            }
        }

    }

    /**
     * Both directions wait 50 ms and then dispatch on mCurrType as it is when the runnable runs,
     * not when the pull started.
     */
    public PullToRefreshBase.OnRefreshListener2 getOnRefreshListener2() {

        return new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                mlistview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        timestamp = "null";
                        switch (mCurrType) {
                            case OPT_LEFT:
                                // The rows are cleared before the request rather than when the
                                // result arrives, because the success callbacks only ever append.
                                resoulist.clear();
                                myBookPresenter.loadBookHistory(timestamp);
                                break;
                            case OPT_CENTER:
                                resoulist.clear();
                                myBookPresenter.loadBookFavorite(timestamp);
                                break;
                            case OPT_RIGHT:
                                resoulist.clear();
                                myBookPresenter.loadBookPurchase(timestamp);
                                break;
                        }
                    }
                }, 50);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                // Paging appends after the current rows, with the cursor read from the last row of
                // the current tab.
                mlistview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gettimestamp();
                        switch (mCurrType) {
                            case OPT_LEFT:
                                myBookPresenter.loadBookHistory(timestamp);
                                break;
                            case OPT_CENTER:
                                myBookPresenter.loadBookFavorite(timestamp);
                                break;
                            case OPT_RIGHT:
                                myBookPresenter.loadBookPurchase(timestamp);
                                break;
                        }
                    }
                }, 50);
            }
        };
    }

    /**
     * The three labels in the header act as tab buttons, and their clicks go to onClick.
     */
    private void initOptBar(View headview) {
        mTvOp1 = (TextView) headview.findViewById(R.id.tv_my_collect_op1);
        mTvOp2 = (TextView) headview.findViewById(R.id.tv_my_collect_op2);
        mTvOp3 = (TextView) headview.findViewById(R.id.tv_my_collect_op3);
        mTvOp1.setText(getResources().getString(R.string.tips_history));
        mTvOp2.setText(getResources().getString(R.string.tips_collect));
        mTvOp3.setText(getResources().getString(R.string.tips_buyed));

        mTvOp1.setOnClickListener(this);
        mTvOp2.setOnClickListener(this);
        mTvOp3.setOnClickListener(this);
    }

    /**
     * The selected tab is drawn in the highlight color and the other two in grey. The clear
     * control, tv_delete on phones and ll_top_right on tablets, is visible only for history. The
     * adapter must already exist, and the phone or tablet views must already be found, because
     * both are used here.
     */
    private void setTabBar(OptType type) {

        mCurrType = type;
        if (mCurrType == OptType.OPT_LEFT) {
            mTvOp1.setTextColor(getResources().getColor(R.color._ff7f58));
            mTvOp2.setTextColor(getResources().getColor(R.color._898989));
            mTvOp3.setTextColor(getResources().getColor(R.color._898989));
           if (MyApplication.getIsPhone(mContext)){
               tv_delete.setVisibility(View.VISIBLE);
           }else {
               ll_top_right.setVisibility(View.VISIBLE);
           }
        } else if (mCurrType == OptType.OPT_CENTER) {
            mTvOp1.setTextColor(getResources().getColor(R.color._898989));
            mTvOp2.setTextColor(getResources().getColor(R.color._ff7f58));
            mTvOp3.setTextColor(getResources().getColor(R.color._898989));
            if (MyApplication.getIsPhone(mContext)){
                tv_delete.setVisibility(View.GONE);
            }else {
                ll_top_right.setVisibility(View.GONE);
            }
        } else {
            mTvOp1.setTextColor(getResources().getColor(R.color._898989));
            mTvOp2.setTextColor(getResources().getColor(R.color._898989));
            mTvOp3.setTextColor(getResources().getColor(R.color._ff7f58));
            if (MyApplication.getIsPhone(mContext)){
                tv_delete.setVisibility(View.GONE);
            }else {
                ll_top_right.setVisibility(View.GONE);
            }
        }

        myBookAdapter.setBarType(mCurrType);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {
        // The list is put in pull-from-start mode while the click is handled and returned to BOTH
        // at the end of this method. The refresh that a tab switch posts therefore runs after both
        // ends are enabled again.
        mlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        switch (v.getId()) {
            case R.id.tv_my_collect_op1:
                // Clicking the tab that is already selected does nothing. Otherwise the empty list
                // is pushed to the adapter together with the new bar type, so the rows of the old
                // tab disappear before the new tab's entries arrive.
                if (mCurrType != OptType.OPT_LEFT) {
                    timestamp = "null";
                    resoulist.clear();
                    setTabBar(OptType.OPT_LEFT);
                    myBookAdapter.setData(resoulist);
                    // A refresh that is already running would stop the forced one from starting a
                    // load, so in that case the first page is requested directly.
                    if (mlistview.isRefreshing()) {
                        myBookPresenter.loadBookHistory(timestamp);
                    }

                    mlistview.postDelayed(forceOnreflesh(), 20);
                }

                break;
            case R.id.tv_my_collect_op2:
                if (mCurrType != OptType.OPT_CENTER) {
                    timestamp = "null";
                    resoulist.clear();
                    setTabBar(OptType.OPT_CENTER);
                    myBookAdapter.setData(resoulist);
                    if (mlistview.isRefreshing()) {
                        myBookPresenter.loadBookFavorite(timestamp);
                    }

                    mlistview.postDelayed(forceOnreflesh(), 20);
                }

                break;
            case R.id.tv_my_collect_op3:
                if (mCurrType != OptType.OPT_RIGHT) {
                    timestamp = "null";
                    resoulist.clear();
                    setTabBar(OptType.OPT_RIGHT);
                    myBookAdapter.setData(resoulist);
                    if (mlistview.isRefreshing()) {
                        myBookPresenter.loadBookPurchase(timestamp);
                    }

                    mlistview.postDelayed(forceOnreflesh(), 20);
                }
                break;
            // The tablet and phone clear buttons share this path, which acts on the history tab
            // only. Rows are cleared locally before the presenter deletes the history.
            case R.id.ll_top_right:
            case R.id.fl_right:
                if (mCurrType == OptType.OPT_LEFT) {
                    showLoadingDialog();
                    myBookAdapter.clear();
                    myBookPresenter.deleteBookHistory();
                }
                break;
            // The phone back frame closes the screen.
            case R.id.fl_left:
                exit();
                break;
        }
        mlistview.setMode(PullToRefreshBase.Mode.BOTH);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_book_fragment;
    }

    @Override
    public void initView() {
        // Phones use the fl_right frame, with tx_right set to the clear text, as the clear button,
        // and fl_left as the back button. Tablets show ll_top_right as the clear button and hide
        // ll_top_left.
        if (MyApplication.getIsPhone(mContext)){
            LogUtil.e("====",""+MyApplication.getIsPhone(mContext));
            delete = (FrameLayout) findViewById(R.id.fl_right);
            delete.setOnClickListener(this);
            back= (FrameLayout) findViewById(R.id.fl_left);
            back.setOnClickListener(this);
            tvTopTitle = (TextView) findViewById(R.id.tx_left);
            tvTopTitle.setVisibility(View.VISIBLE);
            tv_delete = (TextView) findViewById(R.id.tx_right);
            tv_delete.setText(R.string.clear);
            tv_delete.setVisibility(View.VISIBLE);
        }else {
            ll_top_right= (LinearLayout) findViewById(R.id.ll_top_right);
            ll_top_right.setVisibility(View.VISIBLE);
            ll_top_right.setOnClickListener(this);
            LogUtil.e("====",""+MyApplication.getIsPhone(mContext));
            tvTopTitle= (TextView) findViewById(R.id.tv_player_top_title);
            llTopLeft= (LinearLayout) findViewById(R.id.ll_top_left);
            llTopLeft.setVisibility(View.GONE);
            llTopLeft.setOnClickListener(this);
        }
        initApi();
        myBookPresenter = new MyBookPresenter(this);
        createPresenter(myBookPresenter);

        // The adapter is created before setTabBar, which calls setBarType on it, and before the
        // first load, whose callback passes data to it.
        myBookAdapter = new MyBookAdapter(mContext, this);
        headview = View.inflate(mContext, R.layout.activity_my_book_collect, null);
        initOptBar(headview);
        setTabBar(mCurrType);
        // The header row is added before setAdapter, the order that older ListView versions
        // require.
        mlistview.getRefreshableView().addHeaderView(headview);
        // The divider is a light grey line whose height is read from the dp2px dimension.
        mlistview.getRefreshableView().setDivider(new ColorDrawable(Color.rgb(0xf7, 0xf7, 0xf7)));
        mlistview.getRefreshableView().setDividerHeight(getResources().getDimensionPixelSize(R.dimen.dp2px));
        mlistview.setAdapter(myBookAdapter);
        mlistview.setMode(PullToRefreshBase.Mode.BOTH);
        mlistview.setOnRefreshListener(getOnRefreshListener2());
        // The indicator appears 200 ms later and its pull-down loads the first history page.
        // hideLoading or canceReflesh closes it.
        mlistview.postDelayed(forceOnreflesh(), 200);
        tvTopTitle.setText(R.string.title_my_book);
        // Loads the first page of the default history tab, with timestamp still "null", only when
        // a refresh already running keeps the forced one from loading it.
        if (mlistview.isRefreshing()) {
            myBookPresenter.loadBookHistory(timestamp);
        }

    }

    public Runnable forceOnreflesh() {
        return new Runnable() {
            @Override
            public void run() {
                mlistview.setRefreshing();
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * implement the ptr  canceReflesh
     */
    @Override
    public void canceReflesh() {
        mlistview.onRefreshComplete();
    }

    @Override
    public void loadBookHistorySuccess(BookHistoryTo bookHistoryto) {
        if (mCurrType != OptType.OPT_LEFT) {
            return;
        }
        resoulist.addAll(bookHistoryto);
        myBookAdapter.setData(resoulist);
    }

    @Override
    public void loadBookFavoriteSuccess(BookFavoriteTo to) {
        if (mCurrType != OptType.OPT_CENTER) {
            return;
        }
        resoulist.addAll(to);
        myBookAdapter.setData(resoulist);
    }

    /**
     * 购买历史
     *
     * @param to
     */
    @Override
    public void loadBookPurchaseSuccess(BookPurchaseTo to) {
        // Same tab check: only the purchases tab accepts these entries.
        if (mCurrType != OptType.OPT_RIGHT) {
            return;
        }
        resoulist.addAll(to);
        myBookAdapter.setData(resoulist);
    }

    @Override
    public void hideLoading() {
        // Closes the loading dialog opened by the clear and cancel actions, and ends the
        // pull-to-refresh indicator.
        hideLoadingDialog();
        mlistview.onRefreshComplete();
    }

    @Override
    public void onCancelFavoriteClick(int pos) {
        showLoadingDialog();
        BookFavoriteEntity collect = (BookFavoriteEntity) resoulist.get(pos);
        myBookPresenter.unColloctBook((int) collect.id);
        myBookAdapter.UnCollection(pos);
    }
}
