/*
 * Shows a list of notification messages in a pull-to-refresh list, fed by
 * MyNotificationMsgPresenter. initView builds the adapter over resourcelist, registers the scroll
 * and loading listeners, and ends with refresh(). The refresh listener resets last to -1 and calls
 * getData, which passes last to the presenter. Results arrive in loadNotificationSuccess, which
 * reads last to choose between replacing the list and appending to it. The list only updates on
 * screen because that method edits resourcelist and then calls notifyDataSetChanged on the adapter
 * built over the same list.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.entity.CommentEntity;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.baitingsdk.to.NotificationsMsgTo;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.baseadapter.rv.CommonAdapter;
import com.garveto.hdbaiting.adapter.baseadapter.rv.ViewHolder;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.ui.my.contract.MySysNotificationMsgContract;
import com.garveto.hdbaiting.ui.my.presenter.MyNotificationMsgPresenter;
import com.garveto.hdbaiting.widget.lazyViewPager.LazyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyNotificationMsgFragment extends BaseFragment<MySysNotificationMsgContract.Presenter> implements LazyFragmentPagerAdapter.Laziable, MySysNotificationMsgContract.View {
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.xRecyclerview)
    XRecyclerView xRecyclerview;
    MyAapter adapter;
    @BindView(R.id.ll_in)
    LinearLayout ll_in;
    MyNotificationMsgPresenter presenter;
    List<CommentEntity> resourcelist;
    /**
     * Value passed to loadNotification. -1 marks a refresh from the top, and
     * loadNotificationSuccess treats any other value as a load-more response.
     */
    int last = -1;
    private LoginTo userinfo;

    public static MyNotificationMsgFragment newInstance() {
        return new MyNotificationMsgFragment();
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The presenter is created and registered first because the refresh() call at the end of
        // this method reaches getData, which uses it.
        presenter=new MyNotificationMsgPresenter(this);
        createPresenter(presenter);
        tv_empty.setText(R.string.no_sys_notification);
        resourcelist = new ArrayList<>();
        userinfo = UserInfoDao.getUserData(mContext);
        // tv_empty, with the text set above, is registered as the view to show when the list has
        // no rows.
        xRecyclerview.setEmptyView(tv_empty);
        // The adapter is built over resourcelist, which loadNotificationSuccess edits before
        // calling notifyDataSetChanged.
        adapter = new MyAapter(mContext, R.layout.item_sys_msg, resourcelist);
        xRecyclerview.setAdapter(adapter);
        xRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        xRecyclerview.setRefreshProgressStyle(18);
        xRecyclerview.setLoadingMoreProgressStyle(18);//上拉加载图片样式
        // Pull-up loading is turned off here, so refresh is the path that loads data.
        xRecyclerview.setLoadingMoreEnabled(false);
        xRecyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hides ll_in as soon as the user starts dragging the list. Nothing in this class
                // makes it visible again.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    ll_in.setVisibility(View.GONE);
                }
            }
        });
        xRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting last to -1 makes loadNotificationSuccess clear the list and end the
                // refresh instead of appending.
                last = -1;
                getData();
            }

            @Override
            public void onLoadMore() {
                setLast();
                getData();
            }
        });
        // Starts the first load through the refresh path, so the loading listener is registered
        // before this call.
        xRecyclerview.refresh();
    }

    /**
     * Sends the current last value to the presenter; the response comes back through
     * loadNotificationSuccess.
     */
    private void getData() {
        presenter.loadNotification(last);

    }


    @Override
    public void bindEvent() {


    }

    public void setLast() {
        resourcelist.size();
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_my_receive_msg;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }


    @Override
    public void hideLoading() {

    }

    /**
     * Example: after a refresh (last == -1), a response of 5 items clears the list, ends the
     * refresh and shows those 5. On load-more, a response of 0 items leaves the list unchanged and
     * calls setNoMore(true).
     */
    @Override
    public void loadNotificationSuccess(NotificationsMsgTo entityTo) {
        if (last == -1) {//刷新
            resourcelist.clear();
            xRecyclerview.refreshComplete();
        } else {//加载更多
            if (entityTo.size() == 0) {//没有数据了
                xRecyclerview.setNoMore(true);
            } else {//还有数据
                xRecyclerview.loadMoreComplete();
            }
        }
        // Runs in both branches. After a refresh the list was cleared first, so it ends up holding
        // only this response.
        resourcelist.addAll(entityTo);
        adapter.notifyDataSetChanged();
    }

    class MyAapter extends CommonAdapter<CommentEntity> {
        public MyAapter(Context context, int layoutId, List<CommentEntity> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final CommentEntity entity, int position) {
            // Null entries are skipped, so the row's text views are left as they were.
            if (entity != null) {
                holder.setText(R.id.tv_sys_msg_text, entity.content);
                holder.setText(R.id.tv_sys_msg_time, entity.created_at);
            }
        }
    }
}
