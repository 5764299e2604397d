/*
 * Shows the user's messages in a pull-to-refresh list with three tabs: received comments, sent
 * comments and system notifications. A header view carries the tab bar. Tapping a tab or pulling
 * down empties the shared list, resets the cursor to "-1" and asks the presenter for the first
 * page. Pulling up reads the cursor from the last item and asks for the next page. The presenter
 * answers through the load...Success callbacks, which append to the list only while their tab is
 * still selected, and through canceReflesh and hideLoading. initView must run before any of this,
 * since it creates the presenter, the adapter and the tab views.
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
import com.garveto.hdbaiting.adapter.SystemMsgAdapter;
import com.garveto.hdbaiting.base.LeftDialogActivity;
import com.garveto.hdbaiting.entity.OptType;
import com.garveto.hdbaiting.entity.ReplyCommentEntity;
import com.garveto.hdbaiting.entity.SysMsgEntity;
import com.garveto.hdbaiting.to.NotificationsMsgTo;
import com.garveto.hdbaiting.to.RepliesMsgTo;
import com.garveto.hdbaiting.to.SysMsgTo;
import com.garveto.hdbaiting.ui.my.contract.MyMsgContract;
import com.garveto.hdbaiting.ui.my.presenter.MyMsgPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyMsgActivity extends LeftDialogActivity<MyMsgContract.Presenter> implements MyMsgContract.View {
    private TextView mTvOp1;

    private TextView mTvOp2;

    private TextView mTvOp3;
    @BindView(R.id.mlistview)
    PullToRefreshListView mlistview;
    /**
     * Paging cursor sent to the presenter: "-1" requests the first page, otherwise it holds the id
     * of the last loaded comment as set by getlast; the notification tab never reads it.
     */
    private String last = "-1";
    private MyMsgPresenter myMsgPresenter;
    private SystemMsgAdapter systemMsgAdapter;
    /**
     * Holds items of the selected tab only, in load order; each tab switch or pull-down empties
     * it, so getlast can cast the last item to the type that tab loads.
     */
    private List<Object> resoulist = new ArrayList<>();
    private View headview;
    LinearLayout llTopLeft;
    TextView tvTopTitle;
    FrameLayout back;
    /**
     * Selected tab; it starts on received comments, which is the tab initView highlights and loads
     * first.
     */
    private OptType mCurrType = OptType.OPT_LEFT;
    public static MyMsgActivity newInstance() {
        return new MyMsgActivity();
    }
    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager)+getString(R.string.title_my_msg);
    }

    /**
     * Sets the cursor from the last loaded item: for received comments its comment id, for sent
     * comments its comment id, or else the id of the comment inside its reply. For example, a last
     * item with comment id 57 gives "57". An empty list, the notification tab or an item with
     * neither comment leaves last as it was.
     */
    public void getlast() {
        if (resoulist.size() > 0) {
            if (mCurrType == OptType.OPT_LEFT) {
                last = ((ReplyCommentEntity) resoulist.get(resoulist.size() - 1)).comment.id + "";
            } else if (mCurrType == OptType.OPT_CENTER) {
                if (((SysMsgEntity) resoulist.get(resoulist.size() - 1)).comment != null) {
                    last = ((SysMsgEntity) resoulist.get(resoulist.size() - 1)).comment.id + "";
                } else if (((SysMsgEntity) resoulist.get(resoulist.size() - 1)).reply.comment != null) {
                    last = ((SysMsgEntity) resoulist.get(resoulist.size() - 1)).reply.comment.id + "";
                }

            }
        }
    }

    /**
     * Builds the refresh listener. Each direction ends the spinner after 2000 ms whether or not
     * the load has answered, and runs its load 20 ms later on the list's message queue.
     */
    public PullToRefreshBase.OnRefreshListener2 getOnRefreshListener2() {
        return new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
                refreshView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshView.onRefreshComplete();
                    }
                }, 2000);
                mlistview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Pull-down restarts from the first page: the cursor is reset and the list
                        // emptied before the request, so the answer replaces rather than extends
                        // the tab's items.
                        last = "-1";
                        switch (mCurrType) {

                            case OPT_LEFT:
                                resoulist.clear();
                                myMsgPresenter.loadReceiveMsg(last);
                                break;
                            case OPT_CENTER:
                                resoulist.clear();
                                myMsgPresenter.loadSendMsg(last);
                                break;
                            case OPT_RIGHT:
                                resoulist.clear();
                                myMsgPresenter.loadSysMsg();
                                break;
                        }


                    }
                }, 20);
            }

            @Override
            public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
                refreshView.postDelayed(new Runnable() {
                    @Override

                    public void run() {
                        refreshView.onRefreshComplete();
                    }
                }, 2000);
                mlistview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Pull-up reads the cursor first so the request continues after the last
                        // shown item; the list is kept and the answer is appended to it.
                        getlast();
                        switch (mCurrType) {

                            case OPT_LEFT:
                                myMsgPresenter.loadReceiveMsg(last);
                                break;
                            case OPT_CENTER:
                                myMsgPresenter.loadSendMsg(last);
                                break;
                            // Notifications have no cursor, so pulling up reloads the whole tab
                            // instead of paging.
                            case OPT_RIGHT:
                                resoulist.clear();
                                myMsgPresenter.loadSysMsg();
                                break;
                        }
                    }
                }, 20);
            }
        };
    }

    /**
     * Wires the three tab labels in the header to onClick; this must run before setTabBar, which
     * colours these views.
     */
    private void initOptBar(View headview) {

        mTvOp1 = (TextView) headview.findViewById(R.id.tv_my_collect_op1);
        mTvOp2 = (TextView) headview.findViewById(R.id.tv_my_collect_op2);
        mTvOp3 = (TextView) headview.findViewById(R.id.tv_my_collect_op3);
        mTvOp1.setText(R.string.received_comment);
        mTvOp2.setText(R.string.sent_comment);
        mTvOp3.setText(R.string.sys_notification);
        mTvOp1.setOnClickListener(this);
        mTvOp2.setOnClickListener(this);
        mTvOp3.setOnClickListener(this);
    }

    /**
     * Records the selected tab, gives its label the highlight colour and the other two grey, and
     * passes the type to the adapter, which therefore must already exist.
     */
    private void setTabBar(OptType type) {
        mCurrType = type;
        if (mCurrType == OptType.OPT_LEFT) {
            mTvOp1.setTextColor(getResources().getColor(R.color._ff7f58));
            mTvOp2.setTextColor(getResources().getColor(R.color._898989));
            mTvOp3.setTextColor(getResources().getColor(R.color._898989));
        } else if (mCurrType == OptType.OPT_CENTER) {
            mTvOp1.setTextColor(getResources().getColor(R.color._898989));
            mTvOp2.setTextColor(getResources().getColor(R.color._ff7f58));
            mTvOp3.setTextColor(getResources().getColor(R.color._898989));
        } else {
            mTvOp1.setTextColor(getResources().getColor(R.color._898989));
            mTvOp2.setTextColor(getResources().getColor(R.color._898989));
            mTvOp3.setTextColor(getResources().getColor(R.color._ff7f58));
        }
        systemMsgAdapter.setBarType(mCurrType);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {
        // The mode is narrowed to pull-from-start for the tab change and set back to both at the
        // end of the method.
        mlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        switch (v.getId()) {
            case R.id.tv_my_collect_op1:
                // A tap on the selected tab does nothing. Otherwise the forced refresh is posted
                // first but runs 20 ms later, after the cursor, list, highlight and adapter data
                // have been reset. The direct load only happens when a refresh is already running,
                // because the forced refresh does not issue the load in that case.
                if (mCurrType != OptType.OPT_LEFT) {
                    mlistview.postDelayed(forceOnreflesh(), 20);
                    last = "-1";
                    resoulist.clear();

                    setTabBar(OptType.OPT_LEFT);
                    // Handing the adapter the emptied list removes the old tab's rows at once,
                    // before the new page arrives.
                    systemMsgAdapter.setData(resoulist);
                    if (mlistview.isRefreshing()) {
                        myMsgPresenter.loadReceiveMsg(last);
                    }
                }
                break;
            case R.id.tv_my_collect_op2:
                if (mCurrType != OptType.OPT_CENTER) {
                    mlistview.postDelayed(forceOnreflesh(), 20);
                    last = "-1";
                    resoulist.clear();
                    setTabBar(OptType.OPT_CENTER);
                    systemMsgAdapter.setData(resoulist);
                    if (mlistview.isRefreshing()) {
                        myMsgPresenter.loadSendMsg(last);
                    }
                }
                break;
            case R.id.tv_my_collect_op3:
                // The notification branch does not reset last, since its loads never read it.
                if (mCurrType != OptType.OPT_RIGHT) {
                    mlistview.postDelayed(forceOnreflesh(), 20);
                    resoulist.clear();
                    setTabBar(OptType.OPT_RIGHT);
                    systemMsgAdapter.setData(resoulist);
                    if (mlistview.isRefreshing()) {
                        myMsgPresenter.loadSysMsg();
                    }
                }
                break;
            // Back control from the phone layout; initView registers this listener only in that
            // layout.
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
    public void initView() {
        // Phone layouts use the back frame and the left title; other layouts use the top title and
        // hide the left block.
        if (MyApplication.getIsPhone(mContext)){
            back = (FrameLayout) findViewById(R.id.fl_left);
            back.setOnClickListener(this);
            tvTopTitle= (TextView) findViewById(R.id.tx_left);
            tvTopTitle.setVisibility(View.VISIBLE);
        }else{
            tvTopTitle= (TextView) findViewById(R.id.tv_player_top_title);
            llTopLeft= (LinearLayout) findViewById(R.id.ll_top_left);
            llTopLeft.setVisibility(View.GONE);
            llTopLeft.setOnClickListener(this);
        }
        initApi();
        myMsgPresenter = new MyMsgPresenter(this);
        createPresenter(myMsgPresenter);
        systemMsgAdapter = new SystemMsgAdapter(mContext);
        // The tab bar lives in an inflated header view added to the list, so it scrolls with the
        // rows; initOptBar and setTabBar need this view and the adapter to exist first.
        headview = View.inflate(mContext, R.layout.activity_my_book_collect, null);
        initOptBar(headview);
        setTabBar(mCurrType);
        mlistview.getRefreshableView().addHeaderView(headview);
        mlistview.getRefreshableView().setDivider(new ColorDrawable(Color.rgb(247, 247, 247)));
        mlistview.getRefreshableView().setDividerHeight(getResources().getDimensionPixelSize(R.dimen.dp2px));
        mlistview.setAdapter(systemMsgAdapter);
        // Both pull directions are enabled: down reloads the tab, up loads the next page.
        mlistview.setMode(PullToRefreshBase.Mode.BOTH);
        mlistview.setOnRefreshListener(getOnRefreshListener2());
        tvTopTitle.setText(R.string.title_my_msg);
        // First load of the received tab with the "-1" cursor. The forced refresh 20 ms later
        // shows the spinner and issues it unless a refresh is already running.
        if (mlistview.isRefreshing()) {
            myMsgPresenter.loadReceiveMsg(last);
        }
        mlistview.postDelayed(forceOnreflesh(), 20);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_book_fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void canceReflesh() {
        // Called by the presenter to stop the list's spinner when a request ends.
        mlistview.onRefreshComplete();
    }

    @Override
    public void loadReceiveMsgSuccess(RepliesMsgTo to) {
        // Drops an answer that arrives after the user switched tabs; appending it would mix entity
        // types in resoulist and break the casts in getlast.
        if (mCurrType != OptType.OPT_LEFT) {
            return;
        }
        resoulist.addAll(to);
        systemMsgAdapter.setData(resoulist);
    }

    @Override
    public void loadSendMsgSuccess(SysMsgTo to) {
        if (mCurrType != OptType.OPT_CENTER) {
            return;
        }
        resoulist.addAll(to);
        systemMsgAdapter.setData(resoulist);
    }

    @Override
    public void loadSysMsgSuccess(NotificationsMsgTo to) {
        // Same guard for notifications; each answer adds to whatever the list holds, which the
        // preceding pull or tab switch emptied.
        if (mCurrType != OptType.OPT_RIGHT) {
            return;
        }
        resoulist.addAll(to);
        systemMsgAdapter.setData(resoulist);
    }
    /**
     * Returns a task that puts the list into the refreshing state; the activity posts it shortly
     * after setup or a tab switch, and the resulting pull-down performs the load.
     */
    public Runnable forceOnreflesh(){
        return new Runnable() {
            @Override
            public void run() {
                mlistview.setRefreshing();
            }
        };
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

}
