/*
 * Shows the user's act history in a pull-to-refresh list that pages by a timestamp cursor.
 * initView picks the title views for the phone or tablet layout, then creates the presenter, the
 * list and the adapter, requests the first page, and forces the refresh indicator. Pull-down
 * resets the cursor to "null" and asks for the first page again. Pull-up takes the cursor from the
 * last loaded entry. The presenter answers through loadActHistory, which replaces or extends the
 * rows. hideLoading or canceReflesh then closes the indicator.
 */
package com.garveto.hdbaiting.ui.my;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.garveto.hdbaiting.adapter.MyActAdapter;
import com.garveto.hdbaiting.base.LeftDialogActivity;
import com.garveto.hdbaiting.entity.ActHistoryEntity;
import com.garveto.hdbaiting.to.ActHistoryTo;
import com.garveto.hdbaiting.ui.my.contract.MyActContract;
import com.garveto.hdbaiting.ui.my.presenter.MyActPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyActActivity extends LeftDialogActivity<MyActPresenter> implements MyActContract.View {

    @BindView(R.id.mlistview)
    PullToRefreshListView mlistview;
    TextView tvTopTitle;
    FrameLayout back;
    LinearLayout llTopLeft;
    LinearLayout ll_top_right;
    private MyActAdapter myActAdapter;
    private MyActPresenter myActPresenter;
    /**
     * Passed to the adapter when the adapter is built. Every change made here is followed by
     * notifyDataSetChanged so the rows follow it.
     */
    private List<ActHistoryEntity> resourcelist;
    /**
     * The literal string "null" is sent to the presenter for the first page, not a null reference.
     * Otherwise it holds the created_at of the last loaded entry, used as the paging cursor.
     */
    private String timestamp = "null";
    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager)+getString(R.string.title_my_act);
    }

    @NonNull
    private MyActAdapter.IMyCollectListener getCancelListener() {
        return new MyActAdapter.IMyCollectListener() {
                @Override
                public void onItemClick(int pos, int id) {
                    showLoadingDialog("取消订阅中...");
                    myActPresenter.unColllect(id);
                    myActAdapter.UnCollection(pos);
                }
            };
    }

    /**
     * If the list is empty the cursor keeps its current value. For example, if the first page came
     * back empty, timestamp stays "null", so a pull-up asks for the first page again and
     * loadActHistory clears the list instead of appending to it.
     */
    public void gettimestamp() {
        if (resourcelist.size() > 0) {
            timestamp = resourcelist.get(resourcelist.size() - 1).created_at;
        }
    }

    @NonNull
    private PullToRefreshBase.OnRefreshListener2<ListView> getRefleshListener() {
        return new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                if (mlistview != null) {
                    // Pull-down requests the first page again after 10 ms; hideLoading or
                    // canceReflesh closes the indicator.
                    mlistview.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            timestamp = "null";

                            myActPresenter.loadActHistory(timestamp);
                        }
                    }, 10);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Unlike pull-down, this path does not check mlistview for null.
                mlistview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The cursor is taken from the last entry, so the next page is added after
                        // the rows already shown.
                        gettimestamp();
                        myActPresenter.loadActHistory(timestamp);
                    }
                }, 10);
            }
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {

        // The phone layout uses the fl_left back frame and the tx_left title. The tablet layout
        // uses its own title view and hides the right-hand area. The back click listener is only
        // attached on phones.
        if (MyApplication.getIsPhone(mContext)){
            back= (FrameLayout) findViewById(R.id.fl_left);
            back.setOnClickListener(this);
            tvTopTitle = (TextView) findViewById(R.id.tx_left);
            tvTopTitle.setVisibility(View.VISIBLE);
        }else {
            tvTopTitle= (TextView) findViewById(R.id.tv_player_top_title);
            ll_top_right= (LinearLayout) findViewById(R.id.ll_top_right);
            ll_top_right.setVisibility(View.GONE);
        }
        initApi();
        // The presenter, the list and the adapter all exist before the first loadActHistory
        // request, so the callback finds resourcelist and myActAdapter ready.
        myActPresenter = new MyActPresenter(this);
        createPresenter(myActPresenter);
        resourcelist=new ArrayList<>();

        tvTopTitle.setText(R.string.title_my_act);
        mlistview.setOnRefreshListener(getRefleshListener());
        mlistview.setMode(PullToRefreshBase.Mode.BOTH);
        myActAdapter = new MyActAdapter(mContext, getCancelListener(), resourcelist);
        mlistview.setAdapter(myActAdapter);
        timestamp = "null";
        myActPresenter.loadActHistory(timestamp);
        // The forced refresh runs the pull-down path, which asks for the first page a second time.
        // Because timestamp is still "null", each answer clears the list before it is filled, so
        // the rows are not doubled.
        mlistview.postDelayed(forceOnreflesh(), 20);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.my_book_fragment;
    }

    @Override
    public void bindEvent() {

    }
    @Override
    public void onClick(View v) {
        // Only the phone back frame is handled here, and it closes the screen.
        switch (v.getId()){
            case R.id.fl_left:
                exit();
                break;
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
    @Override
    public void canceReflesh() {
        mlistview.onRefreshComplete();
    }

    @Override
    public void loadActHistory(ActHistoryTo to) {
        // A first page replaces the list; a later page is added after it.
        if ("null".equals(timestamp)) {
            resourcelist.clear();
        }
        for (ActHistoryEntity actHistoryEntity: to ) {
            if (actHistoryEntity.event != null) {
                resourcelist.add(actHistoryEntity);
            }
        }
        myActAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
        mlistview.onRefreshComplete();
    }

}
