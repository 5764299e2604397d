/*
 * Shows the user's radio items under three tabs in a pull-to-refresh list that has a tab header.
 * initView builds a phone or non-phone top bar, creates the presenter and adapter, and loads the
 * first page of the default tab. A tab click resets the shared resoulist and timestamp and asks
 * the presenter for that tab's first page. Pulling up sends the last item's timestamp as a cursor
 * for the next page. Presenter callbacks append results only when they match the current tab, so
 * replies for a tab the user has left are dropped.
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
import com.garveto.hdbaiting.adapter.MyFmAdapter;
import com.garveto.hdbaiting.base.LeftDialogActivity;
import com.garveto.hdbaiting.entity.FmHistoryEntity;
import com.garveto.hdbaiting.entity.OptType;
import com.garveto.hdbaiting.to.FmHistoryTo;
import com.garveto.hdbaiting.ui.my.contract.MyFmContract;
import com.garveto.hdbaiting.ui.my.presenter.MyFmPresenter;
import com.garveto.hdbaiting.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的电台
 */
public class MyFmActivity extends LeftDialogActivity<MyFmContract.Presenter> implements MyFmContract.View {
    @BindView(R.id.mlistview)
    PullToRefreshListView mlistview;
    FrameLayout back;
    FrameLayout delete;
    LinearLayout ll_top_right;
    LinearLayout llTopLeft;
    TextView tvTopTitle;
    TextView tv_delete;

    private TextView mTvOp1;
    private TextView mTvOp2;
    private TextView mTvOp3;

    private MyFmAdapter myFmAdapter;

    private View headview;

    private MyFmPresenter myFmPresenter;

    /**
     * Paging cursor passed to the presenter loads. The literal string "null" is the value used
     * before anything has loaded, and it is restored on every tab switch.
     */
    private String timestamp = "null";
    /**
     * Holds the current tab's items only. It is cleared on a tab switch or a history deletion and
     * grown by the load callbacks; gettimestamp casts its entries to FmHistoryEntity.
     */
    private List<Object> resoulist = new ArrayList<>();
    /**
     * Selected tab. It starts on OPT_LEFT, which is why initView loads history first.
     */
    private OptType mCurrType = OptType.OPT_LEFT;

    @Override
    protected int getLayoutId() {
        return R.layout.my_book_fragment;
    }


    public void gettimestamp() {
        // Uses last_updated of the last item for OPT_LEFT and OPT_CENTER and created_at for
        // OPT_RIGHT. With an empty list timestamp is left as it is, so a pull-up right after a tab
        // switch still sends "null".
        if (resoulist.size() > 0) {
            //该电台的最历史使用时间（用于刷新数据）
            if (mCurrType == OptType.OPT_LEFT) {
                timestamp = ((FmHistoryEntity) resoulist.get(resoulist.size() - 1)).last_updated;
            } else if (mCurrType == OptType.OPT_CENTER) {
                timestamp = ((FmHistoryEntity) resoulist.get(resoulist.size() - 1)).last_updated;
            } else if (mCurrType == OptType.OPT_RIGHT) {
                timestamp = ((FmHistoryEntity) resoulist.get(resoulist.size() - 1)).created_at;
            }
        }
    }

    public PullToRefreshBase.OnRefreshListener2 getOnRefreshListener2() {
        // Pull-down only closes the refresh indicator after 200 ms and does not reload. Pull-up
        // waits 200 ms, recomputes the cursor and asks the presenter for the current tab's next
        // page, which the matching success callback appends.
        return new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (mlistview != null) {
                    mlistview.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mlistview.onRefreshComplete();
                        }
                    }, 200);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                mlistview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gettimestamp();
                        // mCurrType is read when the delayed task runs, not when the pull started,
                        // so a tab switch inside those 200 ms changes which list is requested.
                        switch (mCurrType) {
                            case OPT_LEFT:
                                myFmPresenter.loadFmHistory(timestamp);
                                break;
                            case OPT_CENTER:
                                myFmPresenter.loadFmSubscription(timestamp);
                                break;
                            case OPT_RIGHT:
                                myFmPresenter.loadFmColloction(timestamp);
                                break;
                            default:
                                break;
                        }
                    }
                }, 200);
            }
        };
    }

    @Override
    public String setVbText() {
        // Joins two string resources with no separator.
        return getString(R.string.vb_current_pager) + getString(R.string.title_my_fm);
    }


    /**
     * 初始化顶部操作栏
     *
     * @param headview
     */
    private void initOptBar(View headview) {
        // tvTopTitle must already be assigned by one of initView's branches, otherwise this
        // throws.
        tvTopTitle.setText(R.string.title_my_fm);
        mTvOp1 = (TextView) headview.findViewById(R.id.tv_my_collect_op1);
        mTvOp2 = (TextView) headview.findViewById(R.id.tv_my_collect_op2);
        mTvOp3 = (TextView) headview.findViewById(R.id.tv_my_collect_op3);
        mTvOp1.setText(getResources().getString(R.string.tips_history));
        mTvOp2.setText(getResources().getString(R.string.tips_subscription));
        mTvOp3.setText(getResources().getString(R.string.tips_collect));

        // The activity handles these clicks in onClick, keyed by the three view ids.
        mTvOp1.setOnClickListener(this);
        mTvOp2.setOnClickListener(this);
        mTvOp3.setOnClickListener(this);
    }

    /**
     * 设置顶部操作栏
     */
    private void setTabBar(OptType type) {

        // Stored first because onClick's guards and the stale-tab checks in the load callbacks
        // read mCurrType.
        mCurrType = type;

        if (mCurrType == OptType.OPT_LEFT) {
            mTvOp1.setTextColor(getResources().getColor(R.color._ff7f58));
            mTvOp2.setTextColor(getResources().getColor(R.color._898989));
            mTvOp3.setTextColor(getResources().getColor(R.color._898989));
            // Only the OPT_LEFT tab shows the clear control (tv_delete on phones, ll_top_right
            // otherwise), which matches onClick deleting only on OPT_LEFT. Only the view assigned
            // for the device type in initView is touched.
            if (MyApplication.getIsPhone(mContext)) {
                tv_delete.setVisibility(View.VISIBLE);
            } else {
                ll_top_right.setVisibility(View.VISIBLE);
            }
        } else if (mCurrType == OptType.OPT_CENTER) {
            mTvOp1.setTextColor(getResources().getColor(R.color._898989));
            mTvOp2.setTextColor(getResources().getColor(R.color._ff7f58));
            mTvOp3.setTextColor(getResources().getColor(R.color._898989));
            if (MyApplication.getIsPhone(mContext)) {
                tv_delete.setVisibility(View.GONE);
            } else {
                ll_top_right.setVisibility(View.GONE);
            }
        } else {
            mTvOp1.setTextColor(getResources().getColor(R.color._898989));
            mTvOp2.setTextColor(getResources().getColor(R.color._898989));
            mTvOp3.setTextColor(getResources().getColor(R.color._ff7f58));
            if (MyApplication.getIsPhone(mContext)) {
                tv_delete.setVisibility(View.GONE);
            } else {
                ll_top_right.setVisibility(View.GONE);
            }
        }
        // Needs myFmAdapter to exist, so initView creates the adapter before its first call here.
        myFmAdapter.setBarType(mCurrType);
    }


    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_my_collect_op1:
                // Clicking the active tab does nothing. Otherwise the refresh indicator is
                // scheduled, cursor and list are reset, and mCurrType changes before the load, so
                // the success callbacks accept only the new tab's results. The adapter is shown
                // the emptied list right away.
                if (mCurrType != OptType.OPT_LEFT) {
                    mlistview.postDelayed(forceOnreflesh(), 200);
                    timestamp = "null";
                    resoulist.clear();
                    setTabBar(OptType.OPT_LEFT);
                    myFmAdapter.setData(resoulist);
                    myFmPresenter.loadFmHistory(timestamp);
                }
                break;
            case R.id.tv_my_collect_op2:
                if (mCurrType != OptType.OPT_CENTER) {
                    mlistview.postDelayed(forceOnreflesh(), 200);
                    timestamp = "null";
                    resoulist.clear();
                    setTabBar(OptType.OPT_CENTER);
                    myFmAdapter.setData(resoulist);
                    myFmPresenter.loadFmSubscription(timestamp);
                }
                break;
            case R.id.tv_my_collect_op3:
                if (mCurrType != OptType.OPT_RIGHT) {
                    mlistview.postDelayed(forceOnreflesh(), 200);
                    timestamp = "null";
                    resoulist.clear();
                    setTabBar(OptType.OPT_RIGHT);
                    myFmAdapter.setData(resoulist);
                    myFmPresenter.loadFmColloction(timestamp);
                }
                break;
            // ll_top_right (non-phone) and fl_right (phone) both clear history, and only while the
            // first tab is active. The list is emptied later through the deleteFmHistory view
            // callback.
            case R.id.ll_top_right:
            case R.id.fl_right:
                if (mCurrType == OptType.OPT_LEFT) {
                    myFmPresenter.deleteFmHistory();
                }
                break;
            // fl_left gets this listener only on phones; on other devices llTopLeft is hidden and
            // its id is not handled here.
            case R.id.fl_left:
                exit();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        //手机与电视使用不同的顶部栏
        if (MyApplication.getIsPhone(mContext)) {
            delete = (FrameLayout) findViewById(R.id.fl_right);
            delete.setOnClickListener(this);
            back = (FrameLayout) findViewById(R.id.fl_left);
            back.setOnClickListener(this);
            tvTopTitle = (TextView) findViewById(R.id.tx_left);
            tvTopTitle.setVisibility(View.VISIBLE);
            tv_delete = (TextView) findViewById(R.id.tx_right);
            tv_delete.setText("清除");
            tv_delete.setVisibility(View.VISIBLE);
        } else {
            ll_top_right = (LinearLayout) findViewById(R.id.ll_top_right);
            ll_top_right.setVisibility(View.VISIBLE);
            ll_top_right.setOnClickListener(this);
            tvTopTitle = (TextView) findViewById(R.id.tv_player_top_title);
            llTopLeft = (LinearLayout) findViewById(R.id.ll_top_left);
            llTopLeft.setVisibility(View.GONE);
            llTopLeft.setOnClickListener(this);
        }

        initApi();

        // The presenter must exist before the adapter listener, setTabBar's later clicks or the
        // first load use myFmPresenter.
        myFmPresenter = new MyFmPresenter(this);
        createPresenter(myFmPresenter);
        //获取适配器
        myFmAdapter = new MyFmAdapter(mContext, getIMyCollectListener());

        // The header is inflated without a parent; initOptBar then finds the tab views in it, and
        // setTabBar colors them and needs the adapter created just above.
        headview = View.inflate(mContext, R.layout.activity_my_book_collect, null);

        initOptBar(headview);

        setTabBar(mCurrType);
        //给listvie添加头
        mlistview.getRefreshableView().addHeaderView(headview);
        //设置分割线颜色
        mlistview.getRefreshableView().setDivider(new ColorDrawable(Color.rgb(247, 247, 247)));
        //设置listview分割的高度
        mlistview.getRefreshableView().setDividerHeight(getResources().getDimensionPixelSize(R.dimen.dp2px));
        mlistview.setAdapter(myFmAdapter);
        //设置刷新
        mlistview.setMode(PullToRefreshBase.Mode.BOTH);
        // The one listener covers both pull directions enabled by Mode.BOTH.
        mlistview.setOnRefreshListener(getOnRefreshListener2());

        // First page of the default tab, with timestamp still "null".
        myFmPresenter.loadFmHistory(timestamp);

        // Posted rather than called directly, so the indicator is set after initView has returned.
        mlistview.postDelayed(forceOnreflesh(), 20);
    }


    /**
     * Returns a fresh Runnable on each call. It only puts the list into its refreshing state;
     * canceReflesh ends it.
     */
    public Runnable forceOnreflesh() {
        return new Runnable() {
            @Override
            public void run() {
                mlistview.setRefreshing();
            }
        };
    }

    public MyFmAdapter.IMyCollectListener getIMyCollectListener() {
        return new MyFmAdapter.IMyCollectListener() {
            @Override
            public void onItemBarClick(int type, int pos, long id) {
                LogUtil.e("onItemBarClick", "type" + type + "pos" + pos + "id" + id);
                // Type 1 unsubscribes and type 2 uncollects the item's id, narrowed from long to
                // int. The adapter's UnCollection(pos) runs at once, without waiting for the
                // presenter's result, and any other type is ignored.
                if (type == 1) {
                    showLoadingDialog("取消订阅中...");
                    myFmPresenter.unSubscribeRadio((int) id);
                    myFmAdapter.UnCollection(pos);
                } else if (type == 2) {
                    showLoadingDialog("取消收藏中...");
                    myFmPresenter.unCollection((int) id);
                    myFmAdapter.UnCollection(pos);
                }
            }
        };
    }

    @Override
    public void loadFmHistorySuccess(FmHistoryTo to) {
        // Drops a page that arrives after the user switched tabs. Otherwise the page is appended
        // to what earlier pulls loaded, and the whole list is handed to the adapter.
        if (mCurrType != OptType.OPT_LEFT) {
            return;
        }
        resoulist.addAll(to);
        myFmAdapter.setData(resoulist);
    }

    @Override
    public void loadFmSubscriptionSuccess(FmHistoryTo to) {
        // Same stale-tab guard as the history callback, for OPT_CENTER.
        if (mCurrType != OptType.OPT_CENTER) {
            return;
        }
        resoulist.addAll(to);
        myFmAdapter.setData(resoulist);
    }

    @Override
    public void loadFmColloctionSuccess(FmHistoryTo to) {
        // Same stale-tab guard, for OPT_RIGHT.
        if (mCurrType != OptType.OPT_RIGHT) {
            return;
        }
        resoulist.addAll(to);
        myFmAdapter.setData(resoulist);
    }

    @Override
    public void canceReflesh() {
        // Ends the refresh indicator started by forceOnreflesh or by a pull.
        mlistview.onRefreshComplete();
    }

    @Override
    public void deleteFmHistory() {
        // Empties the local list once the presenter reports that history was deleted.
        resoulist.clear();
        myFmAdapter.setData(resoulist);
    }

    @Override
    public void unSubscribeRadioSuccess() {
    }

    @Override
    public void unCollectionSuccess() {
    }

    @Override
    public void hideLoading() {
        // Closes the loading dialog, such as the one opened in onItemBarClick.
        hideLoadingDialog();
    }
}
