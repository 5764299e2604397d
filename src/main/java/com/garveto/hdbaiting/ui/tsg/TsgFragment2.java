/*
 * Shows a tab strip over a lazy view pager with one page per channel, fetched through
 * TsgChannelPresenter. initView registers for bus events, requests the channels or shows the
 * no-network banner, and registers a connectivity receiver; onDestroy undoes both registrations.
 * Each successful response rebuilds the tabs, installs the adapter on the first non-null list, and
 * later notifies it only when the channel ids or types changed. The isTag flag gates further
 * requests from refresh events and connectivity broadcasts, and the receiver clears it while its
 * own request is pending.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.garveto.baitingsdk.entity.ChannelEntity;
import com.garveto.baitingsdk.entity.HttpExceptionEntity;
import com.garveto.baitingsdk.to.ChannelSectionto;
import com.garveto.baitingsdk.to.Channelto;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.eventBus.RefreshChannelEvent;
import com.garveto.hdbaiting.help.NetworkHelper;
import com.garveto.hdbaiting.ui.tsg.contract.TsgChannelContract;
import com.garveto.hdbaiting.ui.tsg.presenter.TsgChannelPresenter;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.widget.lazyViewPager.LazyFragmentPagerAdapter;
import com.garveto.hdbaiting.widget.lazyViewPager.LazyViewPager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class TsgFragment2 extends BaseFragment<TsgChannelContract.Presenter> implements TsgChannelContract.View, LazyFragmentPagerAdapter.Laziable {

    @BindView(R.id.tab_findFragment_title)
    TabLayout tab_findFragment_title;

    @BindView(R.id.not_net)
    TextView not_net;

    @BindView(R.id.vp_findFragment_pager)
    LazyViewPager mViewPager;
    /**
     * Stays null until the first successful response with a non-null channel list, which is why
     * the notify branch is only reached after isFirst is false.
     */
    private MViewPagerAdapter mAdapter;

    /**
     * Tab titles in channel order, cleared and refilled on each success and read by the adapter's
     * getPageTitle.
     */
    List<String> list_title;
    /**
     * Last list received, or null before any success or after a response whose list was null; the
     * receiver refetches while it is null.
     */
    List<ChannelEntity> channels;


    TsgChannelPresenter presenter;

    /**
     * Non-null from registerBroadrecevicer until onDestroy, where it is nulled after unregistering
     * so a second onDestroy call does not unregister it again.
     */
    private BroadcastReceiver receiver;
    public static TsgFragment2 newInstance() {
        return new TsgFragment2();
    }

    private String tag = TsgFragment2.class.getSimpleName();

    /**
     * Acts only once isTag is true, which happens after the first channel response, 10 s after
     * start, or at once when starting without network. An event that arrives during the first load
     * therefore issues no second request.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRefreshChannels(RefreshChannelEvent event){
        LogUtil.e("TsgFragment2", "onRefreshChannels =====");
        LogUtil.e("TsgFragment2", "isTag ====="+isTag);

        if(isTag){
            presenter.getChannels();
        }
}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (receiver != null) {
            mContext.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initApi();
        presenter = new TsgChannelPresenter(this);
        createPresenter(presenter);
        // Created here because getChannelsSuccess clears it without a null check.
        list_title = new ArrayList<>();

        // Registered before the first request, so refresh events are received from now until
        // onDestroy.
        EventBus.getDefault().register(this);

        // With NOT_NETWORK only the banner is shown and no channel request
        // is made.
        if (NetworkHelper.getInstance(mContext).getStatus() == NetworkHelper.NOT_NETWORK)//无网
        {
            not_net.setVisibility(View.VISIBLE);
            isTag = true;
        }else{
            presenter.getChannels();
            // The Handler posts to the thread running initView. After 10000 ms isTag is opened
            // even if the first response never arrived, so refresh events can start a request
            // again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isTag = true;
                }
            },10000);
        }
        // Registered in both branches, so a fragment started offline loads its channels once a
        // connectivity broadcast reports an available network.
        registerBroadrecevicer();
    }

    private void registerBroadrecevicer() {
        receiver = new IntenterBoradCastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mContext.registerReceiver(receiver, filter);
    }
    /**
     * False while the first request is outstanding and while a receiver-started request is
     * outstanding; set true by success, failure, the 10 s timer or an offline start.
     */
    boolean isTag = false;
    /**
     * Page count the adapter reports, updated only when a non-null list arrives so that getCount
     * matches channels.
     */
    private int pagecount = 0;
    private boolean isChannelChange = false;
    /**
     * True until the first non-null list arrives, which is when the adapter is created and the
     * tabs are bound to the pager.
     */
    private boolean isFirst = true;
    @Override
    public void getChannelsSuccess(Channelto channelto) {
        isTag = true;
        // The previous list is kept only for the comparison with the new one.
        List<ChannelEntity> oldChannels = channels;
        channels = channelto.channels;
        // With a null list, tabs, titles and pagecount keep their old values, but channels is now
        // null, so the next connectivity broadcast with a network available refetches.
        if (channels != null) {
            // Example: old and new both hold 5 channels with the same ids and types in the same
            // order, so isChannelChange is false. A channel that was only renamed still counts as
            // unchanged, yet its tab text below is rebuilt with the new name.
            if(pagecount != channels.size() || !sameChannels(oldChannels, channels)){ //频道发生变化
                isChannelChange = true;
            }else{
                isChannelChange = false;
            }
            // Updated before the adapter is created or notified, so getCount already reflects the
            // new list.
            pagecount = channels.size();
            list_title.clear();
            tab_findFragment_title.removeAllTabs();
            for (ChannelEntity channel : channels) {
                list_title.add(channel.name);
                tab_findFragment_title.addTab(tab_findFragment_title.newTab().setText(channel.name));
            }
            LogUtil.e(tag,"isChannelChange == "+isChannelChange);
            if(isFirst){
                LogUtil.e(tag,"isFirst ==== ");
                isFirst = false;
                tab_findFragment_title.setTabMode(TabLayout.MODE_SCROLLABLE);
                // The pages are child fragments of this fragment, so they are managed by its child
                // fragment manager.
                mViewPager.setAdapter(mAdapter = new MViewPagerAdapter(getChildFragmentManager()));
                // Links the tabs to the pager, so selecting a tab moves the pager to that page.
                tab_findFragment_title.setupWithViewPager(mViewPager);
            }else{
                if(isChannelChange){
                    LogUtil.e(tag,"isChannelChange ==== ");
                    // With the same ids and types in the same order the adapter is left alone, and
                    // existing pages keep their fragments.
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Compares both lists by position, using id and channel_type. String.valueOf makes null values
     * compare equal to each other without throwing. A null first list counts as different; the
     * second list must not be null.
     */
    private boolean sameChannels(List<ChannelEntity> a, List<ChannelEntity> b) {
        if (a == null || a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            if (!String.valueOf(a.get(i).id).equals(String.valueOf(b.get(i).id))
                    || !String.valueOf(a.get(i).channel_type).equals(String.valueOf(b.get(i).channel_type))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void getChannelsFail(HttpExceptionEntity httpExceptionEntity) {
        // Failure also opens isTag, so a later refresh event, or a broadcast while channels is
        // still null, can retry.
        isTag = true;
    }

    @Override
    public void getChannelSectionsSuccess(ChannelSectionto channelSectionto) {
    }

    @Override
    public void getChannelSectionsFail(HttpExceptionEntity httpExceptionEntity) {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_tsg;
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {
    }

    private class MViewPagerAdapter extends LazyFragmentPagerAdapter {
        public MViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            // Returns pagecount instead of a list size, so the page count only changes when a
            // non-null list has arrived.
            return pagecount;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The position wraps by the number of titles; for example, position 7 with 5 titles
            // gives title 2.
            return list_title.get(position % list_title.size());
        }

        @Override
        protected Fragment getItem(ViewGroup container, int position) {
            LogUtil.e("getItem","position="+position+"channel_id"+channels.get(position).id+channels.get(position).name);
            // Each page is built from the channel at the same index as its position.
            return createFragment(position, channels.get(position));
        }
    }

    /**
     * Channels of type "ranks" get a ranking page. All others get a channel page built from the
     * channel's id and position.
     */
    private Fragment createFragment(int item, ChannelEntity channel) {
        Fragment f;
        if ("ranks".equals(channel.channel_type)) {
            f = RanksFragment.newInstance();
        } else {
            f = ChannelFragment.newInstance(channel.id, item);
        }
        return f;
    }
    @Override
    public void onStop() {
        super.onStop();
    }

    class IntenterBoradCastReceiver extends BroadcastReceiver {

        private ConnectivityManager mConnectivityManager;
        private NetworkInfo netInfo;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                netInfo = mConnectivityManager.getActiveNetworkInfo();
                // getActiveNetworkInfo returns null when there is no active network, which is
                // handled like an unavailable network.
                if (netInfo != null && netInfo.isAvailable()) {
                    // A refetch is started only while no channel list is held and no other gated
                    // request is pending.
                    if (channels == null && isTag) {
                        presenter.getChannels();
                        // Cleared so repeated broadcasts don't start parallel requests.
                        // getChannelsSuccess and getChannelsFail set it back to true.
                        isTag = false;
                    }
                    String name = netInfo.getTypeName(); // 获取网络类型，如果为WIFI则返回"WIFI"

                    if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {

                    } else if (netInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {

                    } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {

                    }
                    // Checked because unbind may already have set the field to null when a
                    // broadcast arrives.
                    if (not_net != null) {
                        not_net.setVisibility(View.GONE);
                    }
                } else {
                    if (not_net != null) {
                        not_net.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

    }
}
