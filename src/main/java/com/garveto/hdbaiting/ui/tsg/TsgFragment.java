/*
 * Shows a tabbed channel browser: a list of channels, loaded from the network, from a cached JSON
 * file, or from a zip resource when FlavorUtil.isNoNetPadSP is true, becomes TabLayout tabs and
 * one pager page per channel. EventBus events push detail fragments onto sl_menu_layout, which
 * stacks over the pager, and the back key pops them. A connectivity receiver drives the NetState
 * machine, which on padsp builds offers a switch between online and offline mode through
 * tv_net_check. A phone popup or a tablet bubble lets a logged-in user reorder channels by drag
 * and posts the chosen order when it closes. The fields channels, channelto, tagFreshChannel,
 * position, isChannelChange and net_tag tie these paths together.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.garveto.baitingsdk.entity.ChannelEntity;
import com.garveto.baitingsdk.entity.ChooseChannelEntity;
import com.garveto.baitingsdk.entity.HttpExceptionEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.Channelto;
import com.garveto.baitingsdk.util.CacheFileHelp;
import com.garveto.baitingsdk.util.GetNetTimeCallBack;
import com.garveto.baitingsdk.util.TimeHelper;
import com.garveto.baitingsdk.util.zip.IZipCallback;
import com.garveto.baitingsdk.util.zip.MyZipManager;
import com.garveto.hdbaiting.Constant;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.eventBus.ChannelChangeEvent;
import com.garveto.hdbaiting.eventBus.GoBookFragmentHDEvent;
import com.garveto.hdbaiting.eventBus.GoBookListFragmentHDEvent;
import com.garveto.hdbaiting.eventBus.GoPersonalHDEvent;
import com.garveto.hdbaiting.eventBus.GoTopicDetailFragmentHDEvent;
import com.garveto.hdbaiting.eventBus.PadspOfflineEvent;
import com.garveto.hdbaiting.eventBus.RefreshChannelEvent;
import com.garveto.hdbaiting.fgtest.SlidingMenuLayout;
import com.garveto.hdbaiting.help.FileHelp;
import com.garveto.hdbaiting.help.NetworkHelper;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.listener.ItemDragHelperCallBack;
import com.garveto.hdbaiting.listener.OnChannelDragListener;
import com.garveto.hdbaiting.listener.OnChannelListener;
import com.garveto.hdbaiting.listener.OnChooseChannelPopWindowListener;
import com.garveto.hdbaiting.ui.book.BookBundleFragmentHD;
import com.garveto.hdbaiting.ui.book.BookFragmentHD;
import com.garveto.hdbaiting.ui.my.vip.FullyGridLayoutManager;
import com.garveto.hdbaiting.utils.FlavorUtil;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.StringUtils;
import com.garveto.hdbaiting.utils.zip.ZipUtil;
import com.garveto.hdbaiting.widget.SaturationView;
import com.garveto.hdbaiting.widget.bubble.BubblePopupWindow;
import com.garveto.hdbaiting.widget.lazyViewPager.LazyFragmentPagerAdapter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Laziable marks this fragment for the lazy pager adapter that hosts it. The three listener
 * interfaces take callbacks from the channel grid adapter, ItemDragHelperCallBack and the popup
 * content, which all act on mDatas.
 */
public class TsgFragment extends BaseFragment
        implements LazyFragmentPagerAdapter.Laziable, OnChannelListener, OnChannelDragListener
        , OnChooseChannelPopWindowListener {
    private String tag = TsgFragment.class.getSimpleName();
    /**
     * File name of the cached channel JSON inside CacheFileHelp's phone directory. The literal
     * text "null" is written into this file to mark the cache as used up, and readers treat that
     * text like a missing file.
     */
    private static final String CHANNEL_LIST = "channel_list";

    public static TsgFragment newInstance() {
        TsgFragment tsgFragment = new TsgFragment();
        return tsgFragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_tsg;
    }



    @BindView(R.id.tab_findFragment_title)
    TabLayout tab_findFragment_title;
    @BindView(R.id.vp_findFragment_pager)
    ViewPager mViewPager;
    @BindView(R.id.icon_category)
    ImageView icon_category;
    /**
     * ll_viewpager_content, not_data and not_net make up three screen states; each code path shows
     * one of them and hides the other two.
     */
    @BindView(R.id.ll_viewpager_content)
    LinearLayout ll_viewpager_content;//容纳viewpager的父类
    /**
     * not_data doubles as a retry button: a click on it calls getChannsData again.
     */
    @BindView(R.id.not_data)
    TextView not_data;
    @BindView(R.id.not_net)
    TextView not_net;

    /**
     * Banner holding a tip text and the tv_net_check button; the button's click handler switches
     * mode according to the current netState.
     */
    @BindView(R.id.rl_net_state)
    RelativeLayout rl_net_state;
    @BindView(R.id.tv_net_tips)
    TextView tv_net_tips;
    @BindView(R.id.tv_net_check)
    TextView tv_net_check;

    /**
     * Flat model for the channel grid: a "my" header, the user's channels, an "other" header, then
     * the spare channels. The drag callbacks receive indexes into this list.
     */
    private List<Channel> mDatas = new ArrayList<>();
    private ItemTouchHelper mHelper;
    private ChooseChannelAdapter mAdapter;
    /**
     * Titles in the same order as channels, used by the pager adapter for page titles.
     */
    List<String> list_title;
    private ArrayList<Fragment> fragments;
    List<ChannelEntity> channels;
    RecyclerView mRecyclerView;
    ImageView icon_collapse;
    ViewGroup contentViewGroup;//popwindow的contentviewgroup
    ViewGroup contentView;//popwindow内的contentView
    PopupWindow window;
    LayoutInflater inflater;
    ItemDragHelperCallBack callBack;
    FullyGridLayoutManager manager;
    /**
     * Gates the reload on reconnect, the reconnect prompt and onRefreshChannels. It is set true
     * when the app starts with no network, ten seconds after an online start, and on every
     * displayChannelData; it is cleared after the reconnect reload starts and when the user
     * switches to online mode.
     */
    boolean net_tag = false;
    /**
     * Holds the number of channels last shown.
     */
    private int pagecount = 0;
    /**
     * Set by any drag in the grid, or by the id comparison in displayChannelData. The popup
     * dismiss listeners read it to decide whether to send the new order, and displayChannelData
     * clears it once it has acted on it.
     */
    private boolean isChannelChange = false;
    /**
     * The first successful display creates the adapter; later displays rebuild the pages only when
     * isChannelChange is set.
     */
    private boolean isFirst = true;

    /**
     * Returns true when the back key was used to hide the top fragment stacked on sl_menu_layout.
     * It returns false for other keys, or when nothing is stacked, so the caller can handle the
     * key itself.
     */
    public boolean onkeydown(int keycode, KeyEvent event){
        if (KeyEvent.KEYCODE_BACK == keycode){
            // 所有类型的返回键
            if (sl_menu_layout != null && sl_menu_layout.mFrameLayouts.size() > 0) {
                LogUtil.e(tag, "onKeyDown: keyCode -- " + keycode);
                sl_menu_layout.hideFragment();
                return true;
            }
        }
        return false;
    }

    private BroadcastReceiver receiver;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The sliding layout is set up first because greyLayout's callback and every detail event use
     * sl_menu_layout. The receiver is registered last, so onReceive always finds netState already
     * set by the branch above.
     */
    @Override
    protected void initView(View parentView, Bundle savedInstanceState) {
        mSupportFragmentManager = mContext.getSupportFragmentManager();
        mSlidingMenuOnListener = slidingMenuListener;
        sl_menu_layout = (SlidingMenuLayout) parentView.findViewById(R.id.sl_menu_layout);
        sl_menu_layout.setFragmentPaintFade(true);
        sl_menu_layout.onAttachView();

        greyLayout();

        EventBus.getDefault().register(this);
        // These lists must exist before the offline padsp branch below, because displayChannelData
        // clears list_title and createFragment fills fragments.
        list_title = new ArrayList<String>();
        fragments = new ArrayList<Fragment>();
        not_data.setOnClickListener(this);
        // No network at start. net_tag becomes true so that a later reconnect broadcast, on builds
        // other than padsp, triggers the first channel load.
        if (NetworkHelper.getInstance(mContext).getStatus() == NetworkHelper.NOT_NETWORK) {
            net_tag  = true;
            ll_viewpager_content.setVisibility(View.GONE);
            not_net.setVisibility(View.VISIBLE);
            not_data.setVisibility(View.GONE);
            netState = NetState.OFFLINE;
            //TODO 判断padsp是无网络分支
            if (FlavorUtil.isPadSP()){
                offline = true;
                EventBus.getDefault().post(new PadspOfflineEvent(true));//默认离线模式
                rl_net_state.setVisibility(View.VISIBLE);
                tv_net_check.setVisibility(View.GONE);
                tv_net_tips.setText("离线模式");
                LogUtil.e(tag, "padsp 加载资源");
                ll_viewpager_content.setVisibility(View.VISIBLE);
                not_net.setVisibility(View.GONE);
                not_data.setVisibility(View.GONE);

                try {
                    String channel_json = ZipUtil.readZipFile(Constant.CHANNEL_JSON);
                    if (!StringUtils.isEmpty(channel_json)){
                        Channelto channelto = null;
                        Gson gson = new Gson();
                        channelto = gson.fromJson(channel_json, Channelto.class);
                        displayChannelData(channelto);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e(tag, "e == " + e.getMessage());
                    LogUtil.e(tag, "e == " + String.valueOf(e.getClass()));
                    // A missing resource file gets the long tip; any other failure, such as
                    // unreadable JSON, gets the short one. Either way the pager stays empty.
                    if (e instanceof FileNotFoundException){
                        ViewHelp.showTipsLong(mContext, getString(R.string.res_not_found));
                    }else {
                        ViewHelp.showTips(mContext, getString(R.string.res_fail));
                    }
                }

            }
        } else {
            //TODO 判断padsp网络分支
            netState = NetState.INLINE;
            // Online start: the app begins in online mode, and subscribers learn this through
            // PadspOfflineEvent(false).
            offline = false;
            EventBus.getDefault().post(new PadspOfflineEvent(false));//默认线上
            ll_viewpager_content.setVisibility(View.VISIBLE);
            not_net.setVisibility(View.GONE);
            not_data.setVisibility(View.GONE);
            rl_net_state.setVisibility(View.GONE);
            getChannsData();
            //在线十秒后通过定时器修改net_tag的值
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    net_tag = true;
                }
            }, 10*1000);

        }
        registerBroadrecevicer();

    }
    /**
     * Fetches network time and compares it with two fixed timestamps. Inside that window,
     * saturation 0 turns sl_menu_layout greyscale; outside it, saturation 1 keeps full colour.
     * Exceptions thrown while starting the request are ignored, leaving the layout unchanged.
     */
    private void greyLayout() {
        try {
            TimeHelper.getNetTime(new GetNetTimeCallBack() {
                @Override
                public void setTime(final long time) {
                    long start = TimeHelper.timeToMillis("2022-11-30 12:13:00");
                    long end = TimeHelper.timeToMillis("2022-12-07 24:00:00");
                    if (time > start && time <end){
                        SaturationView.getInstance().saturationView(sl_menu_layout, 0.0F);
                    }else {
                        SaturationView.getInstance().saturationView(sl_menu_layout, 1.0F);
                    }
                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * The receiver is registered in code on mContext and released in onDestroy. The overload with
     * RECEIVER_NOT_EXPORTED exists only from API 33, so older versions use the two-argument form.
     */
    private void registerBroadrecevicer() {
        receiver = new IntenterBoradCastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        //这个方法一定要写，不在清单文件中注册而在代码中注册

        if (Build.VERSION.SDK_INT >= 33) {
            mContext.registerReceiver(receiver, intentFilter,Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * NO applies only before initView runs. INLINE and OFFLINE come from the network check at
     * start. IN_TO_OFF_LINE follows a disconnect while online, and OFF_TO_IN_LINE follows a
     * reconnect while offline; these two transitional states are the ones the tv_net_check click
     * acts on.
     */
    enum NetState{
        NO, INLINE, OFFLINE, IN_TO_OFF_LINE, OFF_TO_IN_LINE
    }
    private NetState netState = NetState.NO;
    /**
     * True while the user is in offline mode; the reconnect prompt appears only when this is true.
     */
    private boolean offline = false;
    class IntenterBoradCastReceiver extends BroadcastReceiver {
        private NetworkInfo netInfo;
        private ConnectivityManager mConnectivityManager;

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e(tag, "onReceive === ");
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                netInfo = mConnectivityManager.getActiveNetworkInfo();
                // Connected. The banner is hidden first, and the padsp branch may show it again
                // with the prompt.
                if (netInfo != null && netInfo.isAvailable()) {
                    if (not_net != null) {  //解决切换页面空指针bug
                        ll_viewpager_content.setVisibility(View.VISIBLE);
                        not_net.setVisibility(View.GONE);
                        not_data.setVisibility(View.GONE);
                    }
                    LogUtil.e(tag, "channels == " + channels);
                    LogUtil.e(tag, "net_tag == " + net_tag);
                    LogUtil.e(tag, "网络连接 ===================");
                    rl_net_state.setVisibility(View.GONE);
                    //TODO 网络连接分支
                    if (FlavorUtil.isPadSP()){
                        // Example: the app started offline on padsp (OFFLINE, offline=true,
                        // net_tag=true). A reconnect moves netState to OFF_TO_IN_LINE and shows
                        // the banner with the out_offline button. With offline false, netState
                        // still changes but no prompt appears.
                        if (net_tag) {
                            LogUtil.e(tag, "网络连接 netState111 == " + netState);
                            if (netState == NetState.OFFLINE || netState == NetState.IN_TO_OFF_LINE ) {
                                netState = NetState.OFF_TO_IN_LINE;
                            }
                            LogUtil.e(tag, "网络连接 netState222 == " + netState);
                            if (netState ==NetState.OFF_TO_IN_LINE && offline){
                                rl_net_state.setVisibility(View.VISIBLE);
                                tv_net_check.setVisibility(View.VISIBLE);
                                tv_net_check.setText(R.string.out_offline);
                                tv_net_tips.setText("前网络已连接，是否退出离线模式？");
                            }
                        }
                    }else {
                        // Loads only when nothing has been shown yet. Clearing net_tag stops
                        // repeated broadcasts from starting more requests, and displayChannelData
                        // sets it again.
                        if (channels == null && net_tag) {
                            getChannsData();
                            net_tag = false;
                        }
                    }

                    String name = netInfo.getTypeName();

                    if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        //当前使用无线网络

                    } else if (netInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                        //当前使用有线网络
                    }
                } else {
                    LogUtil.e(tag, "网络断开 ===================");
                    //TODO 网络断开分支
                    if (FlavorUtil.isNoNetPadSP(mContext)){
                        LogUtil.e(tag, "网络断开 netState333 == " + netState);
                        if (netState == NetState.INLINE || netState == NetState.OFF_TO_IN_LINE ) {
                            netState = NetState.IN_TO_OFF_LINE;
                        }
                        LogUtil.e(tag, "网络断开 netState444 == " + netState);
                        if (netState ==NetState.IN_TO_OFF_LINE){
                            rl_net_state.setVisibility(View.VISIBLE);
                            tv_net_check.setVisibility(View.VISIBLE);
                            tv_net_check.setText(R.string.in_offline);
                            tv_net_tips.setText("当前网络已断开，是否进入离线模式？");
                        }
                    }else {
                        // Other builds simply switch to the no-network view; the pages already
                        // loaded are kept behind it.
                        rl_net_state.setVisibility(View.GONE);
                        if (not_net != null) {  //解决切换页面空指针bug
                            ll_viewpager_content.setVisibility(View.GONE);
                            not_net.setVisibility(View.VISIBLE);
                            not_data.setVisibility(View.GONE);
                        }
                    }

                }
            }
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    /////////////////////////////侧滑界面管理///////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////
    public FragmentManager mSupportFragmentManager;
    public SlidingMenuLayout sl_menu_layout;
    public SlidingMenuLayout.SlidingMenuOnListener mSlidingMenuOnListener;
    /**
     * Handed to every detail fragment pushed below, so a detail can push further fragments or hide
     * itself through the same sliding layout.
     */
    SlidingMenuLayout.SlidingMenuOnListener slidingMenuListener = new SlidingMenuLayout.SlidingMenuOnListener() {
        // 对于Fragment的回退只需要隐藏即可
        @Override
        public void addAndShowFragment(Fragment fragment) {
            sl_menu_layout.addAndShowFragment(mSupportFragmentManager,fragment);
        }

        @Override
        public void hideFragment() {
            sl_menu_layout.hideFragment();
        }
    };
    ///////////////////////////////////////////////////////////////////////////
    /////////////////////////////侧滑界面管理///////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGoBookFragmentHDEvent(final GoBookFragmentHDEvent event)
    {
        // The bundle flag chooses between the bundle detail and the single book detail. Both get
        // the source "tsg" and the shared listener before being pushed, and main-thread delivery
        // lets them touch views.
        if (!event.isBundle()){
            BookFragmentHD bookFragmentHD = BookFragmentHD.newInstance(event.getId(),"tsg");
            bookFragmentHD.setSlidingMenuOnListener(mSlidingMenuOnListener);
            sl_menu_layout.addAndShowFragment(mSupportFragmentManager,bookFragmentHD);
        }else {
            BookBundleFragmentHD bookBundleFragmentHD = BookBundleFragmentHD.newInstance(event.getId(),"tsg");
            bookBundleFragmentHD.setSlidingMenuOnListener(mSlidingMenuOnListener);
            sl_menu_layout.addAndShowFragment(mSupportFragmentManager,bookBundleFragmentHD);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGoPersonalHDEvent(final GoPersonalHDEvent event)
    {
        // The recorder flag chooses between the recorder page and the author page for the same id.
        if (event.isRecorder())
        {
            RecorderFragmentHD recorderFragment = RecorderFragmentHD.newInstance(event.getId(),"tsg");
            recorderFragment.setSlidingMenuOnListener(mSlidingMenuOnListener);
            sl_menu_layout.addAndShowFragment(mSupportFragmentManager,recorderFragment);
        }else
        {
            AuthorFragmentHD authorFragment = AuthorFragmentHD.newInstance(event.getId(),"tsg");
            authorFragment.setSlidingMenuOnListener(mSlidingMenuOnListener);
            sl_menu_layout.addAndShowFragment(mSupportFragmentManager,authorFragment);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGoBooklistDetailFragmentHDEvent(final GoBookListFragmentHDEvent event)
    {
        // Opens the book list detail with the list id and type carried by the event.
        BooklistDetailFragment booklistDetailFragment = BooklistDetailFragment.newInstance(event.book_list_id,event.type);
        booklistDetailFragment.setSlidingMenuOnListener(mSlidingMenuOnListener);
        sl_menu_layout.addAndShowFragment(mSupportFragmentManager,booklistDetailFragment);

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGoTopicDetailFragmentHDEvent(final GoTopicDetailFragmentHDEvent event)
    {
        // Opens the topic detail for the event's id on the same sliding layout.
        TopicListDetailFragment topicListDetailFragment = TopicListDetailFragment.newInstance(event.id);
        topicListDetailFragment.setSlidingMenuOnListener(mSlidingMenuOnListener);
        sl_menu_layout.addAndShowFragment(mSupportFragmentManager,topicListDetailFragment);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRefreshChannels(final RefreshChannelEvent event)
    {
        // Ignored until net_tag is true. The cached JSON is kept in channelto as a fallback and
        // the cache is overwritten with "null", so getChannsData goes straight to the network with
        // tagFreshChannel -1. If that request fails, noData writes channelto back to the cache and
        // shows the retry view.
        if (net_tag) {
            String freshData = CacheFileHelp.getCacheInFileAtPhone(mContext, CHANNEL_LIST);
            if (freshData != null && !"null".equals(freshData)) {
                Gson gson = new Gson();
                channelto = gson.fromJson(freshData, Channelto.class);
                CacheFileHelp.saveCacheInFileAtPhone(mContext, CHANNEL_LIST, "null");
            }
            // position 0 makes displayChannelData compare the new channel ids with the previous
            // ones.
            position = 0;
            getChannsData();
        }
    }

    /**
     * Without a network on padsp, the channels are read from the zip at once. Otherwise the
     * network is always asked. A parsable cache only fills channelto and sets tagFreshChannel to
     * 0, so that noData can show the cached list if the request fails. A missing file, a
     * directory, or the content "null" leaves tagFreshChannel at -1.
     */
    public void getChannsData() {
        //从缓存中读取频道数据
        if (FlavorUtil.isNoNetPadSP(mContext)) {
            try {
                String channel_json = ZipUtil.readZipFile(Constant.CHANNEL_JSON);
                if (!StringUtils.isEmpty(channel_json)){
                    Channelto channelto = null;
                    Gson gson = new Gson();
                    channelto = gson.fromJson(channel_json, Channelto.class);
                    displayChannelData(channelto);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e(tag, "e == " + e.getMessage());
                if (e instanceof FileNotFoundException){
                    ViewHelp.showTipsLong(mContext, getString(R.string.res_not_found));
                }else {
                    ViewHelp.showTips(mContext, getString(R.string.res_fail));
                }
            }

        } else {
            tagFreshChannel = -1;
            File file = new File(CacheFileHelp.getDirectoryAtPhone(mContext) + CHANNEL_LIST);
            if (!file.exists() ||  file.isDirectory()) {
                getChannelsData();
            } else {
                String freshData = CacheFileHelp.getCacheInFileAtPhone(mContext, CHANNEL_LIST);
                if (freshData == null || "null".equals(freshData)) {
                    getChannelsData();
                } else {
                    Gson gson = new Gson();
                    Channelto channelto = null;
                    channelto = gson.fromJson(freshData, Channelto.class);
                    if (channelto != null) {
                        this.channelto = channelto;
                        tagFreshChannel = 0;
                        getChannelsData();
                    } else {
                        getChannelsData();
                    }
                }
            }
        }
    }

    /**
     * Fallback channel data, from the cache or from onRefreshChannels; noData reads it.
     */
    Channelto channelto;
    /**
     * 0 means this load found parsable cached data; -1 means it did not.
     */
    int tagFreshChannel = -1; // -1 默认 0 fresh
    /**
     * 0 requests the change check in displayChannelData; it starts at -1 and is set to 0 by
     * refresh and by mode switches.
     */
    int position = -1;

    /**
     * A non-empty result is saved to the cache and then shown. A null result or an empty channel
     * list does nothing, not even noData. All three error callbacks fall through to noData after
     * the base handling.
     */
    private void getChannelsData() {
        mSdkPresenter.getChannelsAll(new DataCallback<Channelto>() {
            @Override
            public void onNext(Channelto data) {
                if (data != null && data.channels != null && data.channels.size() > 0)
                {
                    String freshData = new Gson().toJson(data);
                    CacheFileHelp.saveCacheInFileAtPhone(mContext, CHANNEL_LIST, freshData);
                    displayChannelData(data);
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                noData();
            }

            @Override
            public void onError(HttpExceptionEntity entity) {
                super.onError(entity);
                noData();
            }

            @Override
            public void onErrorCode(HttpExceptionEntity entity) {
                super.onErrorCode(entity);
                noData();
            }
        });
    }

    public void noData() {
        // The cache was valid for this load, so it is shown instead of an error. If channelto has
        // no channels, the screen stays as it is.
        if ( tagFreshChannel == 0 ) {
            if (channelto != null && channelto.channels != null && channelto.channels.size() > 0) {
                displayChannelData(channelto);
            }

        } else {
            // Writes channelto back into the cache, which restores the data onRefreshChannels
            // replaced with "null", and then shows the retry view.
            if (channelto != null && channelto.channels != null && channelto.channels.size() > 0) {
                String freshData = new Gson().toJson(channelto);
                CacheFileHelp.saveCacheInFileAtPhone(mContext, CHANNEL_LIST, freshData);
            }
            not_net.setVisibility(View.GONE);
            ll_viewpager_content.setVisibility(View.GONE);
            not_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows channel data and decides whether the pages must be rebuilt. It is called from the zip
     * path, the network success path and the cache fallback in noData.
     */
    private void displayChannelData(Channelto data) {
        not_data.setVisibility(View.GONE);
        not_net.setVisibility(View.GONE);
        ll_viewpager_content.setVisibility(View.VISIBLE);
        //TODO 展示为空页面 添加padsp离线逻辑特殊处理
        if (FlavorUtil.isNoNetPadSP(mContext)){
            rl_net_state.setVisibility(View.VISIBLE);
            if (netState == NetState.OFFLINE || netState == NetState.IN_TO_OFF_LINE ) {
                tv_net_check.setVisibility(View.GONE);
                tv_net_tips.setText("离线模式");
            }
        } else {
            rl_net_state.setVisibility(View.GONE);
        }
        // pre_channels keeps the previous list so the comparison below can detect a reorder.
        net_tag = true;
        pre_channels = channels;
        channels = data.channels;
        LogUtil.e(tag, "channels == "+channels.size());

        if (channels != null && channels.size() > 0) {
            pagecount = channels.size();

            list_title.clear();
            // Tabs are cleared and re-added from the channel names, so they match list_title.
            tab_findFragment_title.removeAllTabs();
            for (ChannelEntity data1 : channels) {
                list_title.add(data1.name);
                tab_findFragment_title.addTab(tab_findFragment_title.newTab().setText(data1.name));
            }

            // Runs only after a refresh or mode switch has set position to 0. Lists of equal
            // length are compared id by id; a length difference counts as a change; no previous
            // list means no change. Example: [a,b,c] then [a,c,b] differs at index 1, so
            // isChannelChange becomes true.
            if (position == 0) {
                if (pre_channels != null && pre_channels.size() > 0) {
                    if (pre_channels.size() == channels.size()) {
                        for (int i = 0; i < pre_channels.size(); i++) {
                            if (!pre_channels.get(i).id.equals(channels.get(i).id)) {
                                isChannelChange = true;
                            }
                        }
                    } else {
                        isChannelChange = true;
                    }
                }
            }
            LogUtil.e(tag, "isChannelChange == "+isChannelChange);

            // First display: the adapter is attached before setupWithViewPager, so the tabs follow
            // the adapter's page titles and are rebuilt whenever the adapter notifies.
            if (isFirst){
                isFirst= false;
                tab_findFragment_title.setTabMode(TabLayout.MODE_SCROLLABLE);
                tsgViewPagerAdapter = new TsgViewPagerAdapter(getChildFragmentManager());
                mViewPager.setAdapter(tsgViewPagerAdapter);
                createFragment();
                tsgViewPagerAdapter.setFragments(fragments);
                tab_findFragment_title.setupWithViewPager(mViewPager);
            }else{
                // Later displays keep the current pages unless the order changed. The padsp
                // offline build first unzips the images folder from Constant.ZIP_M_PATH into the
                // disk file directory and rebuilds only if that succeeds; on failure a tip appears
                // and the old pages stay.
                if (isChannelChange){
                    //TODO 无网页面 pad快快听修改逻辑，当切换频道后需要解压资源等
                    if (FlavorUtil.isNoNetPadSP(mContext)){
                        String channelImgZipPath = Constant.ZIP_M_PATH;
                        String unZipFolder = "images/";
                        String outputDirectory = FileHelp.getDiskFileDir(mContext) + "/";
                        MyZipManager.unzipFolder(channelImgZipPath, unZipFolder, outputDirectory, new IZipCallback() {


                            @Override
                            public void onStart() {
                                LogUtil.e(tag, "unzipFolder onStart === ");
                                showLoadingDialog("资源初始化中...");
                            }

                            @Override
                            public void onProgress(int progress) {
                                LogUtil.e(tag, "unzipFolder onProgress === " + progress);
                            }

                            @Override
                            public void onFinish(boolean success) {
                                LogUtil.e(tag, "unzipFolder onFinish === " + success);
                                hideLoadingDialog();
                                if (success) {
                                    createFragment();
                                    tsgViewPagerAdapter.setFragments(fragments);
                                }else {
                                    ViewHelp.showTipsLong(mContext, getString(R.string.res_not_found));
                                }
                            }
                        });
                    }else {
                        createFragment();
                        tsgViewPagerAdapter.setFragments(fragments);
                    }
                }
            }
            // Cleared for every display, even while an unzip is still running; its callback does
            // not read the flag.
            isChannelChange = false;

            // Runs after layout. measure(0, 0) uses an UNSPECIFIED spec, giving the strip's
            // natural width, and the minimum width then adds the category icon's width so the
            // strip extends that far past the last tab.
            tab_findFragment_title.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup slidingTabStrip = (ViewGroup) tab_findFragment_title.getChildAt(0);
                    slidingTabStrip.setMinimumWidth(0);
                    slidingTabStrip.measure(0, 0);
                    slidingTabStrip.setMinimumWidth(slidingTabStrip.getMeasuredWidth()
                            + icon_category.getMeasuredWidth());

                }
            });
        } else {
            // Empty channel list: the same fallback as a failed request.
            noData();
        }
    }

    /**
     * Pager adapter whose fragments list is swapped in by setFragments. POSITION_NONE in
     * getItemPosition makes every notify drop and re-create all pages.
     */
    private class TsgViewPagerAdapter extends FragmentPagerAdapter
    {
        private boolean[] flags;
        private long time;
        private FragmentManager fm;
        private ArrayList<Fragment> fragments;
        public TsgViewPagerAdapter(FragmentManager manager) {
            super(manager);
            this.fm = manager;
        }

        public void setFragments(ArrayList<Fragment> fragments) {
            // FragmentPagerAdapter tags fragments by item id. Adding this timestamp gives new ids
            // after each swap, so old fragments in the FragmentManager are not reused. Example:
            // page 2 after a swap at time T gets id 2+T.
            time = System.currentTimeMillis();
            this.fragments = fragments;
            notifyDataSetChanged();
        }
        @Override
        public long getItemId(int position) {
            return super.getItemId(position)+time;
        }
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Zero pages until setFragments has been called.
            return fragments != null ? fragments.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list_title.get(position%list_title.size());
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Fills the same list object the adapter holds, so the adapter sees the change only through
     * setFragments. A channel_type of "ranks" gets RanksFragment; any other type gets
     * ChannelFragment with the channel id and its index.
     */
    private void createFragment() {
        fragments.clear();
        if (channels != null) {
            for (int i = 0; i < channels.size(); i++) {
                BaseFragment fragment = null;
                if ("ranks".equals(channels.get(i).channel_type)) {
                    fragment = RanksFragment.newInstance();
                } else {
                    fragment = ChannelFragment.newInstance(
                            channels.get(i).id, i
                    );
                }
                fragments.add(fragment);
            }
        }
    }
    private TsgViewPagerAdapter tsgViewPagerAdapter;
    @Override
    public void onDestroy() {
        // Stops event delivery and releases the receiver. Setting receiver to null prevents a
        // second unregister.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (receiver != null) {
            mContext.unregisterReceiver(receiver);
            receiver = null;
        }

    }

    @Override
    public void bindEvent() {
        // not_data's click listener is set in initView; icon_collapse's is set when the popup is
        // inflated.
        icon_category.setOnClickListener(this);
        tv_net_check.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_category:
                getChooseChannelData();
                break;
            case R.id.icon_collapse:
                windowDismiss();
                break;
            case R.id.not_data:
                getChannsData();
                break;
            case R.id.tv_net_check:{
                // Entering offline mode: netState stays IN_TO_OFF_LINE, the reload goes to page 0,
                // and it reads the zip when isNoNetPadSP reports no network. Setting offline lets
                // a later reconnect offer the way back.
                if (netState == NetState.IN_TO_OFF_LINE){  // 进入离线模式分支
                    offline = true;//用来判断之后再次恢复网络后，离线状态下是否提示进入在线模式
                    position = 0;//默认进入首页
                    getChannsData();

                    EventBus.getDefault().post(new PadspOfflineEvent(true));//默认离线模式
                }else if (netState == NetState.OFF_TO_IN_LINE ){  // 进入在线模式分支
                    position = 0;
                    getChannsData();
                    net_tag = false;
                    offline = false;

                    EventBus.getDefault().post(new PadspOfflineEvent(false));//默认线上
                }
            }
            break;

        }
    }

    /**
     * Closes whichever popup exists. Its dismiss listener then sends the new order if
     * isChannelChange is set.
     */
    public void windowDismiss() {
        if (window != null) {
            window.dismiss();
        }
        if (bubWindow != null) {
            bubWindow.dismiss();
        }
    }

    /**
     * Dialog-based chooser for logged-in users. On dismiss after a change, it only resets the
     * pager through changeChannel and sends nothing to the server.
     */
    private void goChooseChannel() {
        if (MyApplication.getInstance().checkLogin(mContext))
        {
            ChooseChannelFragment channelFragment = ChooseChannelFragment.newInstance();
            channelFragment.setOnChannelListener(this);
            channelFragment.show(getChildFragmentManager(), "CHANNEL");
            channelFragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (isChannelChange)
                        changeChannel();
                }
            });
        } else
        {
            ViewHelp.showTips(mContext, getString(R.string.login_or_regist));
        }
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Previous channel list kept by displayChannelData; processLogic's parameter of the same name
     * hides it inside that method.
     */
    List<ChannelEntity> pre_channels;
    /**
     * Builds the grid model and attaches it. Example: 3 own and 2 other channels give 7 items,
     * with headers at 0 and 4. The span lookup gives channel items 1 of the manager's 4 columns
     * and each header all 4, so each header fills a row. The drag callback and helper are created
     * once and reused for every popup opening.
     */
    private void processLogic(List<ChannelEntity> pre_channels, List<ChannelEntity> pre_available_channels) {
        mDatas.clear();
        mDatas.add(new Channel(Channel.TYPE_MY, "0",getString(R.string.my_channel),true));

        List<Channel> mycha = new ArrayList<>();
        List<Channel> otherCha = new ArrayList<>();
        for (ChannelEntity data : pre_channels) {
            Channel channel = new Channel(data.name, data.id, data.fixed);
            mycha.add(channel);
        }
        for (ChannelEntity data : pre_available_channels) {
            Channel channel = new Channel(data.name, data.id, data.fixed);
            otherCha.add(channel);
        }
        setDataType(mycha, Channel.TYPE_MY_CHANNEL);
        setDataType(otherCha, Channel.TYPE_OTHER_CHANNEL);
        mDatas.addAll(mycha);
        mDatas.add(new Channel(Channel.TYPE_OTHER, "0",getString(R.string.refer_channel), true));
        mDatas.addAll(otherCha);
        mAdapter = new ChooseChannelAdapter(mDatas, getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(manager);
        mAdapter.notifyDataSetChanged();
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = mAdapter.getItemViewType(position);
                if (type == Channel.TYPE_MY_CHANNEL || type == Channel.TYPE_OTHER_CHANNEL)
                    return 1;
                else
                    return 4;
            }
        });
        if (callBack == null) {
            callBack = new ItemDragHelperCallBack(this);
        }
        if (mHelper == null) {
            mHelper = new ItemTouchHelper(callBack);
        }
        mAdapter.setPopWinowListener(this);
        mAdapter.setOnChannelDragListener(this);
        mHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    public void onItemMove(int starPos, int endPos) {
        // The flag is set even when the move is refused: dropping on a fixed channel leaves mDatas
        // unchanged.
        isChannelChange = true;
        if (mDatas.get(endPos).fixed)
            return;
        onMove(starPos, endPos);
    }

    /**
     * Removes then re-inserts at endPos, so endPos is read in the shortened list; notifyItemMoved
     * animates exactly this move.
     */
    private void onMove(int starPos, int endPos) {
        Channel channel = mDatas.get(starPos);
        mDatas.remove(starPos);
        mDatas.add(endPos, channel);
        mAdapter.notifyItemMoved(starPos, endPos);
    }

    @Override
    public void onMoveToMyChannel(int starPos, int endPos) {
        // Moves across sections go through the same list move; the item type update is left to the
        // adapter.
        isChannelChange = true;
        onMove(starPos, endPos);
    }

    @Override
    public void onMoveToOtherChannel(int starPos, int endPos) {
        isChannelChange = true;
        onMove(starPos, endPos);
    }

    @Override
    public void onClick(int pos) {
        // Jumps the pager to the page at this index.
        mViewPager.setCurrentItem(pos);
    }

    @Override
    public void onStarDrag(RecyclerView.ViewHolder holder) {
        mHelper.startDrag(holder);
    }

    @Override
    public void dismiss() {
        windowDismiss();
    }

    BubblePopupWindow bubWindow;

    /**
     * Phones get a full-width PopupWindow sized to the grid's height and shown over the category
     * icon; the negative offset lifts it by the icon's height. Tablets get a bubble three quarters
     * of the screen width wide. Each window is created once and reuses contentViewGroup, and both
     * dismiss listeners send the order only when something moved.
     */
    public void showPopwindow() {
        mContext.getResources().getDisplayMetrics();
        if (window == null && MyApplication.getIsPhone(mContext)) {
            window = new PopupWindow(mContext);
            window.setWindowLayoutMode(ViewGroup.LayoutParams.FILL_PARENT, manager.getMheight());
            window.setContentView(contentViewGroup);
            window.setFocusable(true);
            int dicolor = getResources().getColor(R.color.di_s);
            ColorDrawable dw = new ColorDrawable(dicolor);
            window.setBackgroundDrawable(dw);
            window.setAnimationStyle(R.style.popwindow_anim_style);
            window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (isChannelChange) {
                        change();
                    }
                }
            });
        } else if (bubWindow == null && !MyApplication.getIsPhone(mContext)) {
            bubWindow = new BubblePopupWindow(mContext);
            bubWindow.setParam(mContext.getResources().getDisplayMetrics().widthPixels*3/4, ViewGroup.LayoutParams.WRAP_CONTENT);
            bubWindow.setAnimationStyle(R.style.popwindow_anim_style);
            bubWindow.setBubbleView(contentViewGroup);
            bubWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (isChannelChange) {
                        change();
                    }
                }
            });
        }
        if (MyApplication.getIsPhone(mContext)) {
            if (window != null) {
                window.showAsDropDown(icon_category, 0, -icon_category.getHeight());
            }
        } else {
            LogUtil.e("bubWindow", "show" +bubWindow.getMeasuredWidth());
            bubWindow.show(icon_category, 80, (bubWindow.getWidth()-10));
        }
    }

    /**
     * Collects the ids of TYPE_MY_CHANNEL items in their current grid order. Example: own channels
     * a, c, b give ["a","c","b"]. A successful response does nothing here, and the onError(String)
     * callback resets the pager through changeChannel.
     */
    private void change() {
        List<String> channelList = new ArrayList<>();
        for (Channel channel : mDatas) {
            if (channel.getItemType() == Channel.TYPE_MY_CHANNEL)
                channelList.add(channel.id);
        }
        String[] channels = new String[channelList.size()];
        for (int i = 0; i < channels.length; i++) {
            channels[i] = channelList.get(i);
        }
        ChooseChannelEntity chooseChannelEntity = new ChooseChannelEntity();
        chooseChannelEntity.channels = channels;

        LogUtil.e(tag , "chooseChannelEntity.channels == "+chooseChannelEntity.channels.length);
        LogUtil.e(tag , "chooseChannelEntity.channels == "+chooseChannelEntity.channels.toString());
        mSdkPresenter.chooseChannels(chooseChannelEntity, new DataCallback<String>() {
                    @Override
                    public void onNext(String data) {
                    }

                    @Override
                    public void onError(HttpExceptionEntity entity) {
                        super.onError(entity);
                    }

                    @Override
                    public void onError(String error) {
                        super.onError(error);
                        changeChannel();
                    }
                });
    }

    /**
     * Requires login. The popup views must exist before processLogic touches mRecyclerView and
     * manager, so initPopWindow runs first. Each opening fetches the channel lists again before
     * the popup is shown.
     */
    private void getChooseChannelData() {
        if (MyApplication.getInstance().checkLogin(mContext)) {
            initPopWindow();
            mSdkPresenter.getChannelsAll(new DataCallback<Channelto>() {
                @Override
                public void onNext(Channelto data) {
                        List<ChannelEntity> channels = data.channels;
                        List<ChannelEntity> available_channels = data.available_channels;
                        processLogic(channels, available_channels);
                        showPopwindow();
                }
            });
        } else {
            ViewHelp.showTips(mContext, getString(R.string.login_or_regist));
        }
    }

    /**
     * Inflates the popup content once and keeps it for later openings. The manager's 4 columns
     * match the span lookup's header span of 4.
     */
    private void initPopWindow() {
        if (inflater == null)
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (contentViewGroup == null) {
            contentViewGroup = (ViewGroup) inflater.inflate(R.layout.popwindow_choose_channel, null);
        }
        if (contentView == null) {
            contentView = (ViewGroup) contentViewGroup.findViewById(R.id.content);
        }
        if (icon_collapse == null) {
            icon_collapse = (ImageView) contentViewGroup.findViewById(R.id.icon_collapse);
            icon_collapse.setOnClickListener(this);
        }
        if (mRecyclerView == null) {
            mRecyclerView = (RecyclerView) contentViewGroup.findViewById(R.id.recyclerView);
        }

        if (manager == null) {
            manager = new FullyGridLayoutManager(getActivity(), 4);
        }
    }

    /**
     * Tags every item with the section type, which the span lookup and change() read.
     */
    private void setDataType(List<Channel> list, int type) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setItemType(type);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Returns to page 0, clears the pager's child views and posts ChannelChangeEvent for other
     * subscribers. The tab strip width is recomputed at once rather than posted, using the icon's
     * current measured width.
     */
    private void changeChannel() {
        mViewPager.setCurrentItem(0);
        mViewPager.removeAllViews();
        EventBus.getDefault().post(new ChannelChangeEvent());
        ViewGroup slidingTabStrip = (ViewGroup) tab_findFragment_title.getChildAt(0);
        slidingTabStrip.setMinimumWidth(0);
        slidingTabStrip.measure(0, 0);
        slidingTabStrip.setMinimumWidth(slidingTabStrip.getMeasuredWidth()
                + icon_category.getMeasuredWidth());
    }


}
