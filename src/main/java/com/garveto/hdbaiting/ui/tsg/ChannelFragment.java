/*
 * Shows one channel's sections in a pull-to-refresh, load-more list. When FlavorUtil.isNoNetPadSP
 * is true it reads the whole channel at once from a JSON entry in a zip file; otherwise it pages
 * through mSdkPresenter, using last_section_id as the cursor. EventBus registration spans onCreate
 * to onDestroy, and the PlayManager callback spans initView to onDestroy. A loading dialog shows
 * on ChannelPlayProgressEvent only when a loaded section is "serializing", and closes on play
 * states 4 and 5, onToast and onBuy.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.baitingsdk.entity.ChannelSectionEntity;
import com.garveto.baitingsdk.entity.HttpExceptionEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.baitingsdk.play.PlayService;
import com.garveto.baitingsdk.to.ChannelSectionto;
import com.garveto.hdbaiting.Constant;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.ChannelContentAdapter;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.eventBus.ChannelChangeEvent;
import com.garveto.hdbaiting.eventBus.ChannelPlayProgressEvent;
import com.garveto.hdbaiting.eventBus.RefreshChannelEvent;
import com.garveto.hdbaiting.eventBus.SetRefarralViewHEvent;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.utils.FlavorUtil;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.StringUtils;
import com.garveto.hdbaiting.utils.zip.ZipUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class ChannelFragment extends BaseFragment implements PlayService.PlayStateChangeListener, PlayManager.Callback{

    private String tag = "ChannelFragment";

    private XRecyclerView mRecyclerView;
    /**
     * The adapter is built on this same list instance, so changes here only appear after
     * notifyDataSetChanged.
     */
    private List<ChannelSectionEntity> resourcelist = new ArrayList<>();
    /**
     * Starts as "-1" and is replaced in initView by the value from the fragment arguments.
     */
    String channel_id = "-1";
    /**
     * "-1" marks a refresh (first page); otherwise it holds the section_number of the last loaded
     * section.
     */
    String last_section_id = "-1";
    private ChannelContentAdapter adapter;

    private ProgressDialog mProgressDialog;

    /**
     * Static, so it is shared by every ChannelFragment: only the first refresh in the process
     * skips posting RefreshChannelEvent.
     */
    private static boolean isFirst = true;//是否是第一进入
    private int position = -1;
    /**
     * Becomes true once any loaded section has display_type "serializing" and is never set back to
     * false here.
     */
    private boolean hasSerializing = false;

    /**
     * 加载对话框
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onProgressEvent(ChannelPlayProgressEvent event) {
        // The dialog only matters for lists that contain a serializing section; mProgressDialog is
        // null until initView runs.
        if(hasSerializing){
            if (mProgressDialog != null && !mProgressDialog.isShowing()) {
                LogUtil.e(tag, "mProgressDialog === show()");
                mProgressDialog.show();
            }
        }
    }


    /**
     * 设置高度
     *
     * @param eventBusE
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void setviewHight(SetRefarralViewHEvent eventBusE) {
        // This is a sticky subscription, so an event posted before registration is still
        // delivered; the null check covers delivery before initView has found the view.
        if (mRecyclerView != null){
            mRecyclerView.refresh();
        }
    }

    /**
     * The arguments stored here are read back in initView, which is why getArguments there is
     * expected to be non-null.
     */
    public static ChannelFragment newInstance(String resp, int position) {
        ChannelFragment fragment = new ChannelFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channel_id", resp);
        bundle.putInt("position",position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(ChannelChangeEvent event) {
        // Waits 100 ms on the calling thread's looper before refreshing; mRecyclerView is checked
        // again when the runnable runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRecyclerView != null) {
                    mRecyclerView.refresh();
                }
            }
        },100);
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //反注册EventBus
        EventBus.getDefault().unregister(this);
        // Removing the sticky SetRefarralViewHEvent keeps the next fragment that registers from
        // receiving a stale one.
        SetRefarralViewHEvent eventBusE = EventBus.getDefault().getStickyEvent(SetRefarralViewHEvent.class);
        if(eventBusE != null){
            EventBus.getDefault().removeStickyEvent(eventBusE);
        }
        // Pairs with registerCallback in initView so PlayManager stops calling this destroyed
        // fragment.
        PlayManager.getInstance().unregisterCallback(this);
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_channel;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // 注册 维护播放回调
        PlayManager.getInstance().registerCallback(this);
        Bundle bundle = getArguments();
        channel_id = bundle.getString("channel_id", "-1");
        // getInt returns 0 when the key is missing, which would make this fragment behave as the
        // position-0 tab.
        position = bundle.getInt("position");
        LogUtil.e("initView", channel_id);
        mRecyclerView = (XRecyclerView) view.findViewById(R.id.xRecyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // The dialog is created here, so any event handled earlier finds it null and does nothing.
        mProgressDialog = new ProgressDialog(mContext, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setMessage(mContext.getString(R.string.loading_wait));
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(18);
        mRecyclerView.setLoadingMoreProgressStyle(18);

        adapter = new ChannelContentAdapter(mContext, resourcelist);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting the cursor makes getData treat the call as a first page, which in
                // online mode clears the list before filling it.
                last_section_id = "-1";
                LogUtil.e(tag, "position == " + position);
                LogUtil.e(tag, "isFirst == " + isFirst);
                if(FlavorUtil.isNoNetPadSP(mContext)){
                    getData();
                } else {
                    getData();
                    // Only the position-0 tab posts RefreshChannelEvent, and only after isFirst is
                    // false, i.e. on a later refresh than the very first one.
                    if(position ==0){
                        if(!isFirst){
                            EventBus.getDefault().post(new RefreshChannelEvent(position));
                        }
                    }
                    isFirst = false;
                }
            }

            @Override
            public void onLoadMore() {
                // With an empty list the cursor keeps its previous value, usually "-1", so a
                // load-more then requests the first page again.
                if (resourcelist.size() != 0) {
                    last_section_id = resourcelist.get(resourcelist.size() - 1).section_number;
                }
                if (!FlavorUtil.isNoNetPadSP(mContext)) {
                    getData();
                } else {
                    // Offline data is loaded in a single read, so load-more just ends its spinner.
                    mRecyclerView.loadMoreComplete();
                }
            }
        });
        // 自动刷新数据
        mRecyclerView.refresh();
    }

    /**
     * 获取数据
     */
    private void getData() {
        if(FlavorUtil.isNoNetPadSP(mContext)){
            try {
                LogUtil.e(tag, "channel_id == " + channel_id);
                // The entry name is Constant.ZIP_CHANNEL + channel_id + ".json", so each channel
                // has its own file.
                String zipResult = ZipUtil.readZipFile(Constant.ZIP_CHANNEL+channel_id+".json");
                if(!StringUtils.isEmpty(zipResult)){
                    Gson gson = new Gson();
                    ChannelSectionto data = gson.fromJson(zipResult, ChannelSectionto.class);
                    // All data is now present, so further pull-to-refresh and load-more are turned
                    // off.
                    mRecyclerView.setNoMore(true);
                    mRecyclerView.loadMoreComplete();
                    mRecyclerView.refreshComplete();
                    mRecyclerView.setPullRefreshEnabled(false);
                    mRecyclerView.setLoadingMoreEnabled(false);

                    // A section is kept if at least one of its six content lists is non-null; a
                    // section with only topics set is kept, and one with all six null is dropped.
                    for(ChannelSectionEntity section : data.channel_sections){
                        // 跳过没有任何内容的栏目
                        if (section.content.booklists != null || section.content.books != null || section.content.authors != null || section.content.carousels != null || section.content.recorders != null
                                || section.content.topics != null) {
                            resourcelist.add(section);
                        }
                    }

                    for(int i=0 ;i<resourcelist.size();i++){
                        if(resourcelist.get(i).display_type.equals("serializing")){
                            hasSerializing = true;
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    mRecyclerView.refreshComplete();
                }
            } catch (Exception e) {
                LogUtil.e(tag,"Exception == " + e.getMessage());
                e.printStackTrace();
                if(e instanceof FileNotFoundException){
                    ViewHelp.showTipsLong(mContext,getString(R.string.res_not_found));
                } else {
                    ViewHelp.showTips(mContext, getString(R.string.res_fail));
                }
                mRecyclerView.refreshComplete();
            }
        } else {
            // last_section_id goes to the server as the paging cursor.
            mSdkPresenter.getChannelSections(channel_id, last_section_id, new DataCallback<ChannelSectionto>() {
                @Override
                public void onNext(ChannelSectionto channelSectionto) {
                    // Only a refresh (cursor "-1") clears the list; load-more pages append to it.
                    if ("-1".equals(last_section_id) && resourcelist != null) {
                        resourcelist.clear();
                    }

                    for(ChannelSectionEntity section : channelSectionto.channel_sections){
                        // 跳过没有任何内容的栏目
                        if (section.content.booklists != null || section.content.books != null || section.content.authors != null || section.content.carousels != null || section.content.recorders != null
                                || section.content.topics != null) {
                            resourcelist.add(section);
                        }
                    }

                    for(int i=0 ;i<resourcelist.size();i++){
                        if(resourcelist.get(i).display_type.equals("serializing")){
                            hasSerializing = true;
                        }
                    }


                    adapter.notifyDataSetChanged();
                    // Refresh and load-more are told apart by the cursor: "-1" ends the refresh;
                    // for cursor "12", an empty page sets no-more, and a non-empty page clears
                    // no-more and ends load-more.
                    if ("-1".equals(last_section_id)) {
                        mRecyclerView.refreshComplete();
                        //刷新数据
                    } else {
                        if (channelSectionto.channel_sections.size() == 0) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            mRecyclerView.setNoMore(false);
                            mRecyclerView.loadMoreComplete();
                            //加载更多数据
                        }
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    super.onError(errorMsg);
                    mRecyclerView.refreshComplete();
                }

                @Override
                public void onErrorCode(HttpExceptionEntity baseHttpExceptionEntity) {
                    super.onErrorCode(baseHttpExceptionEntity);
                    mRecyclerView.refreshComplete();
                }

                @Override
                public void onError(HttpExceptionEntity baseHttpExceptionEntity) {
                    super.onError(baseHttpExceptionEntity);
                    mRecyclerView.refreshComplete();
                }
            });
        }
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {

    }




    /**
     * Dismisses the loading dialog when a toast is reported, so it does not stay over the message.
     */
    @Override
    public void onToast(String msg, int duration) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }


    @Override
    public void onBuy() {
        // Dismisses the loading dialog when a buy prompt is reported.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onShowAlarm(int seconds) {

    }

    @Override
    public void onHideAlarm() {

    }

    /**
     * 状态改变监听
     *
     * @param state
     */
    @Override
    public void onStateChanged(int state) {
        // State changes are ignored unless a serializing section is loaded; in that case states 4
        // (start) and 5 (pause) close the dialog.
        if(hasSerializing){
            switch (state) {
                // 启动状态
                case 4:
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        LogUtil.e(tag, "启动状态");
                        mProgressDialog.dismiss();
                    }
                    break;
                // 暂停状态
                case 5:
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        LogUtil.e(tag, "暂停状态");
                        mProgressDialog.dismiss();
                    }
                    break;
            }
            // Every state, not just 4 and 5, is passed to the adapter so its items can update.
            adapter.setOnStateChanged(state);
        }

    }

    /**
     * Left empty: these callbacks do nothing in this fragment.
     */
    @Override
    public void onDelete(String id) {

    }

    @Override
    public void onProgress(int currentProgress, int currentPosition) {

    }


    @Override
    public void onShutdown() {

    }
}
