/*
 * Shows a cover image and the current section title, both filled from EventBus events. It
 * registers with the default bus in initView and unregisters in onDestroy. On registration, a
 * ViewPagerRefreshEvent that was posted earlier as sticky is delivered at once. Later title events
 * of either event type set tv_section on the main thread. On destroy it also removes the sticky
 * cover event, so a subscriber that registers later does not receive the old one.
 */
package com.garveto.hdbaiting.ui.play.player;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garveto.baitingsdk.download.db.DownloadDBManager;
import com.garveto.baitingsdk.download.db.entity.BookTabEntity;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.eventBus.RefreshSectionTLEvent;
import com.garveto.hdbaiting.eventBus.RefreshSectionTLEvent2;
import com.garveto.hdbaiting.eventBus.ViewPagerRefreshEvent;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;
import com.garveto.hdbaiting.utils.LogUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class PlayTitleFragment extends BaseFragment  {

    private String tag = "PlayTitleFragment";
    /**
     * Last cover value handed to the image loader; replaced on every ViewPagerRefreshEvent.
     */
    private String mCover;

    @BindView(R.id.play_head)
    ImageView play_head;
    @BindView(R.id.tv_section)
    public TextView tv_section;

    @Override
    public int onSetLayoutId() {
        return R.layout.play_title_fragment;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Registration may deliver a pending sticky ViewPagerRefreshEvent right away, so play_head
        // must already be usable at this point.
        EventBus.getDefault().register(this);
        getArguments();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e(tag, "onResume ===  ");
    }

    // Sticky: the downloaded book's cover, if any, takes precedence over the detail cover
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onViewPagerRefreshEvent(ViewPagerRefreshEvent viewPageEvent) {
         // Example: a book whose detail cover is A and whose download record has cover B displays
         // B. With no download record for that book id, it displays A.
         mCover = viewPageEvent.getBookDetailTo().book.cover;
        BookTabEntity tab = DownloadDBManager.INSTANCE.getBookTabEntity(viewPageEvent.getBookDetailTo().book.id);
        if (tab != null) {
            mCover = tab.getCover();
        }
        LogUtil.e(tag, "onViewPagerRefreshEvent mCover == " + mCover);
        ImageLoaderUtils.display(mContext, play_head, mCover);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRefreshSectionTLEvent(RefreshSectionTLEvent sectionEvent) {
        LogUtil.e(tag,"event.gettitle =  " + sectionEvent.getTitle());
        tv_section.setText(sectionEvent.getTitle());
    }
    /**
     * Shares the name with the handler above, but EventBus dispatches by parameter type, so each
     * event class reaches only its own method.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRefreshSectionTLEvent(RefreshSectionTLEvent2 sectionEvent) {
       LogUtil.e(tag,"RefreshSectionTLEvent2 ==== " );
        tv_section.setText(sectionEvent.getTitle());
    }
    @Override
    public void onClick(View v) {

    }

    @Override
    public void bindEvent() {

    }

    /**
     * The value goes into the arguments bundle, which Android keeps when the fragment is
     * recreated.
     */
    public static PlayTitleFragment newInstance(String params) {
        PlayTitleFragment f = new PlayTitleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cover", params);

        f.setArguments(bundle);
          return f;
    }
    public static PlayTitleFragment newInstance() {
        PlayTitleFragment f = new PlayTitleFragment();
        return f;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The sticky event is removed before unregistering. Any subscriber that registers
        // afterwards no longer receives it on registration.
        ViewPagerRefreshEvent stickyEvent = EventBus.getDefault().getStickyEvent(ViewPagerRefreshEvent.class);
        if(stickyEvent!= null){
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
        EventBus.getDefault().unregister(this);
    }
}
