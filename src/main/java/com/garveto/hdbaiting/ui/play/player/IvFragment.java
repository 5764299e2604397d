/*
 * Shows a book's images in a banner that does not auto-play and moves it to the image tied to the
 * current section and playback position. A sticky ViewPagerRefreshEvent supplies the book details
 * and section id; hasSectionIv refills mImagesList with all image urls and flags whether any image
 * belongs to the section. As a PlayManager callback, onProgress reposts each position as an
 * IvseekEvent, which this fragment also receives on the main thread. seekIv divides the position
 * by 1000, finds a matching image index, and the moved flag controls when the banner seeks to it.
 */
package com.garveto.hdbaiting.ui.play.player;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.example.library.banner.BannerLayout;
import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.baitingsdk.to.BookDetailTo;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.WebBannerAdapter;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.eventBus.IvseekEvent;
import com.garveto.hdbaiting.eventBus.RefreshSectionTLEvent;
import com.garveto.hdbaiting.eventBus.ViewPagerRefreshEvent;
import com.garveto.hdbaiting.utils.LogUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class IvFragment extends BaseFragment implements PlayManager.Callback {
    public static Fragment newInstance() {
        IvFragment fragment = new IvFragment();
        return fragment;
    }

    @BindView(R.id.banner_recycler_ver)
    BannerLayout banner_recycler_ver;
    /**
     * Gates seeking; it becomes true once some image's section id equals mSectionId.
     */
    private boolean mHasSectionIv;
    private BookDetailTo mBookDetailTo;
    private String mSectionId = "-1";
    private List<String> mImagesList = new ArrayList<>();
    /**
     * Zero-based index in mBookDetailTo.images of the last image that matched section and second.
     */
    private int curCount = 0;
    private String tag = "IvFragment";
    /**
     * Set after the banner seeks; seekIv clears it on each match so the next event seeks again.
     */
    private boolean moved = false;
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onIvseekEvent(IvseekEvent event) {
        // Example: progress 65400 gives 65; if the third image has the current section and
        // position 65, curCount becomes 2 and the banner seeks to 2. With no match and moved still
        // false, the first event seeks to the current curCount, initially 0.
        if (mHasSectionIv) {
            // Integer division truncates, so 65000 through 65999 all give 65.
            seekIv(event.getProgress() / 1000);
            if (!moved) {
                moved = true;
                banner_recycler_ver.seekTo(curCount);
            }
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onViewPagerRefreshEvent(ViewPagerRefreshEvent event) {
        mBookDetailTo = event.getBookDetailTo();
        mSectionId = event.getSectionId();
        hasSectionIv();
    }

    private void hasSectionIv() {
        // With null or empty images, mImagesList and mHasSectionIv keep their previous values.
        if (mBookDetailTo.images != null && mBookDetailTo.images.size() > 0) {
            // Cleared and refilled in place, so the list object given to WebBannerAdapter stays
            // the same.
            mImagesList.clear();
            for (BookDetailTo.Images images : mBookDetailTo.images) {
                // Every image url is added whatever its section; Objects.equals accepts a null id
                // on either side, but images.section itself must be non-null.
                if (Objects.equals(mSectionId, images.section.id)) mHasSectionIv = true;
                mImagesList.add(images.url);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRefreshSectionTLEvent(RefreshSectionTLEvent event) {
        // Needs mBookDetailTo from an earlier ViewPagerRefreshEvent, since hasSectionIv reads it
        // directly.
        mSectionId = event.getSectionId();
        hasSectionIv();
    }


    private void seekIv(int p) {
        // Needs mBookDetailTo already set; onIvseekEvent only calls this after mHasSectionIv has
        // become true, which implies it.
        if (mBookDetailTo.images != null && mBookDetailTo.images.size() > 0) {
            int count = 0;
            for (BookDetailTo.Images images : mBookDetailTo.images) {
                count++;
                // The loop does not stop at a match, so when several images share the section and
                // second, the last one wins.
                if (Objects.equals(mSectionId, images.section.id) && p == images.position) {
                    LogUtil.e(tag,"count111 == "+count);
                    curCount = count - 1;
                    moved = false;
                }
            }
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_player_image;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // A fresh list is created before register, so the sticky event fills the list that the
        // adapter then receives.
        mImagesList = new ArrayList<>();
        // Registering here delivers any pending sticky ViewPagerRefreshEvent at once, filling
        // mImagesList before the adapter takes it.
        EventBus.getDefault().register(this);
        // Registering makes PlayManager call onProgress, which drives the banner seeking.
        PlayManager.getInstance().registerCallback(this);

        WebBannerAdapter mWebBannerAdapter =
                new WebBannerAdapter(mContext, mImagesList);
        mWebBannerAdapter.setOnBannerItemClickListener(
                new BannerLayout.OnBannerItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                    }
                });
        banner_recycler_ver.setAdapter(mWebBannerAdapter);
        // Auto-play is off, so the banner moves only through seekTo from onIvseekEvent.
        banner_recycler_ver.setAutoPlaying(false);
    }

    @Override
    public void onDestroy() {
        // Stops progress callbacks first so no more IvseekEvents are posted from this fragment
        // during teardown.
        PlayManager.getInstance().unregisterCallback(this);
        // Removing the sticky event keeps a later IvFragment from receiving this book's details on
        // register.
        ViewPagerRefreshEvent stickyEvent = EventBus.getDefault().getStickyEvent(ViewPagerRefreshEvent.class);
        if (stickyEvent != null) {
            // 如果不为空，则删除
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onToast(String msg, int length) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onStateChanged(int stateExtra) {

    }

    @Override
    public void onProgress(int position, int duration) {
        // Sent through EventBus rather than handled here, so seeking runs on the main thread
        // whatever thread calls onProgress.
        EventBus.getDefault().post(new IvseekEvent(position));
    }

    @Override
    public void onShowAlarm(int elapsedTime) {

    }

    @Override
    public void onHideAlarm() {

    }

    @Override
    public void onShutdown() {

    }

    @Override
    public void onBuy() {

    }

    @Override
    public void onDelete(String bookId) {

    }
}
