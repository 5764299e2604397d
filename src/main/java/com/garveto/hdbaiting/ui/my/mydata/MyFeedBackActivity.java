/*
 * Shows the feedback entries returned by getMyFeedBacks in a paged, pull-to-refresh list, and
 * opens a screen to add more. initView builds the adapter over a shared list and starts a refresh.
 * Both refresh and load-more go through getData, which asks the SDK presenter for one page of 20
 * and merges the reply into that list. An EventBus subscription triggers a fresh reload.
 * Registration in onCreate is paired with unregistration in onDestroy.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.baitingsdk.entity.FeedBackEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.FeedBacksTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.baseadapter.rv.CommonAdapter;
import com.garveto.hdbaiting.adapter.baseadapter.rv.ViewHolder;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.eventBus.RefleshFeedBackEvent;
import com.garveto.hdbaiting.ui.ActivityRequest;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的反馈界面
 */
public class MyFeedBackActivity extends BaseActivity{
    @BindView(R.id.nav_tv_back)
    TextView navTvBack;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.nav_tv_page_name)
    TextView navTvPageName;
    @BindView(R.id.nav_tv_right)
    TextView nav_tv_right;
    @BindView(R.id.xRecyclerview)
    XRecyclerView xRecyclerview;
    /**
     * 1-based page counter shared by the loading listener and getData; it is reset to 1 on refresh
     * and advanced on each load more.
     */
    int page=1;
    MyAdapter adapter;
    List<FeedBackEntity> resoulist;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Balanced by unregister in onDestroy; without that, the bus would keep holding and
        // calling a finished activity.
        EventBus.getDefault().register(this);
        if (MyApplication.getIsPhone(mContext)) {
            setContentView(R.layout.activity_my_feed_back);
        } else {
            setContentView(R.layout.activity_my_feed_back_hd);
        }
        initApi();
    }
    public String setVbText()
    {
        return getString(R.string.vb_current_pager)+"我的反馈";
    }
    public void setTheme(int resid) {
        // The passed style id is ignored; only the phone check picks the theme.
        if (!MyApplication.getIsPhone(this)) {
            super.setTheme(R.style.myCenterDialog);
        } else {
            super.setTheme(R.style.AppTheme);
        }
    }
    @Override
    public void initView() {
        navTvBack.setVisibility(View.VISIBLE);
        nav_tv_right.setVisibility(View.VISIBLE);
        nav_tv_right.setText("添加");
        navTvPageName.setText(R.string.title_my_feedback);
        resoulist=new ArrayList<>();
        adapter= new MyAdapter(mContext, R.layout.item_feedbacks,resoulist);
        xRecyclerview.setAdapter(adapter);
        xRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        xRecyclerview.setEmptyView(tv_empty);
        xRecyclerview.setRefreshProgressStyle(18);
        xRecyclerview.setLoadingMoreProgressStyle(18);
        xRecyclerview.setLoadingMoreEnabled(true);
        xRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                page++;
                getData();
            }
        });
        // Starts the first load through onRefresh, so page is 1 and the list is replaced rather
        // than appended.
        xRecyclerview.refresh();
    }
    private void getData(){
        // Captured before the request so the reply can be compared with whatever page the counter
        // holds when the reply arrives.
        final int requestPage = page;
        mSdkPresenter.getMyFeedBacks(requestPage, 20, new DataCallback<FeedBacksTo>() {
            @Override
            public void onNext(FeedBacksTo feedBacksTo) {
                // A later page that no longer matches the current page belongs to an earlier load.
                if(requestPage!=1 && requestPage!=page){
                    return;
                }
                // Page 1 replaces the list and ends the refresh spinner. Later pages append, and
                // an empty later page marks the end so loading more stops. Example: after a
                // refresh and two load mores, page is 3, and a reply for page 2 arriving now is
                // dropped by the check above.
                if(requestPage==1){
                    resoulist.clear();
                    resoulist.addAll(feedBacksTo.feedbacks);
                    xRecyclerview.refreshComplete();
                } else {
                    if(feedBacksTo.feedbacks.size()>0){
                        resoulist.addAll(feedBacksTo.feedbacks);
                        xRecyclerview.loadMoreComplete();
                    } else {
                        xRecyclerview.setNoMore(true);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * Handled on the main thread because refresh updates the list views; it restarts loading from
     * page 1 through onRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void reflesh(RefleshFeedBackEvent event){
        xRecyclerview.refresh();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    public static MyFeedBackActivity newInstance() {
        return new MyFeedBackActivity();
    }
    @Override
    public void bindEvent() {
        navTvBack.setOnClickListener(this);
        nav_tv_right.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_tv_back:
                finish();
                break;
            case R.id.nav_tv_right:
                // The right-hand nav label, given its text in initView, opens the feedback screen
                // with false and an empty string.
                ActivityRequest.goFeedbackActivity(mContext,false,"");
                break;
        }
    }
    /**
     * Binds one feedback row: its content, its creation time, a solved or unsolved label chosen by
     * has_solved, and a tap target that opens the replies for that entry's feedback_id.
     */
    private class MyAdapter extends CommonAdapter<FeedBackEntity> {
        public MyAdapter(Context context, int layoutId, List<FeedBackEntity> datas) {
            super(context, layoutId, datas);
        }
        @Override
        protected void convert(ViewHolder holder, final FeedBackEntity item, int position) {
            holder.setText(R.id.feedback_tv_content,item.content);
            holder.setText(R.id.feedback_tv_time,item.created_at);
            if(item.has_solved){
                holder.setText(R.id.tv_state,"已经解决");
            } else {
                holder.setText(R.id.tv_state,"暂未解决");
            }
            // A new listener is set each time a row is bound, so a recycled row always opens the
            // replies of the item it now shows.
            holder.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityRequest.goMyFeedbackRepliesActivity(mContext, item.feedback_id);
                }
            });
        }
    }
}
