/*
 * Shows one feedback item followed by its paged replies in an XRecyclerView. The detail and the
 * reply pages come from two separate presenter calls and both write into one map that the adapter
 * reads by reference; key 0 is kept for the detail and replies follow at 1, 2, and so on.
 * Pull-to-refresh resets to page 1 and rebuilds the map, load-more bumps the page and appends, and
 * a RefleshFeedBackRepliseEvent on the EventBus restarts the refresh. The inner loader lets the
 * zoom preview library load images through Glide.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.baitingsdk.entity.FeedBackDetailEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.FeedBackRepliesTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.FeedBackRepliesAdapter;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.eventBus.RefleshFeedBackRepliseEvent;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

public class FeedBackRepliesActivity extends BaseActivity {

    @BindView(R.id.nav_tv_back)
    TextView navTvBack;
    @BindView(R.id.nav_tv_page_name)
    TextView navTvPageName;
    @BindView(R.id.nav_tv_right)
    TextView nav_tv_right;
    @BindView(R.id.xRecyclerview)
    XRecyclerView xRecyclerview;

    /**
     * Page to request next, starting at 1; onLoadMore raises it before asking and onRefresh sets
     * it back to 1.
     */
    int page = 1;
    /**
     * Page size sent with every reply request.
     */
    int num = 10;
    /**
     * Feedback id read from the intent extra "id", used for both the detail and the reply
     * requests.
     */
    String id;
    /**
     * Rows keyed by list position and shared with the adapter by reference: key 0 holds the
     * detail, replies follow in order.
     */
    Map<Integer, Object> resouceList;
    FeedBackRepliesAdapter adapter;
    /**
     * Kept so a page-1 reload can put the detail back at key 0 after clearing the map; null until
     * getFeedBack answers.
     */
    FeedBackDetailEntity feedBackDetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events reach this activity only while
        // it exists.
        EventBus.getDefault().register(this);
        if (MyApplication.getIsPhone(mContext)) {
            setContentView(R.layout.activity_my_feed_back);
        } else {
            setContentView(R.layout.activity_my_feed_back_hd);

        }
        initApi();
    }
    /**
     * Runs on the main thread because it drives the list view; it restarts loading the same way
     * initView does.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void reflesh(RefleshFeedBackRepliseEvent event){
        xRecyclerview.refresh();
    }

    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager) + "我的反馈";
    }

    @Override
    public void setTheme(int resid) {
        // The resid passed in is ignored: non-phone devices get the dialog-style theme, phones the
        // normal app theme.
        if (!MyApplication.getIsPhone(this)) {
            super.setTheme(R.style.myCenterDialog);
        } else {
            super.setTheme(R.style.AppTheme);
        }

    }

    @Override
    public void initView() {
        ZoomMediaLoader.getInstance().init(new MyImageLoader());
        navTvBack.setVisibility(View.VISIBLE);
        navTvPageName.setText("反馈详情");
        id = getIntent().getStringExtra("id");
        resouceList = new HashMap<>();
        // The adapter holds the same map, so later puts show up once notifyDataSetChanged is
        // called.
        adapter = new FeedBackRepliesAdapter(mContext, resouceList);
        adapter.setFeedBackRepliesActivity(this);
        xRecyclerview.setAdapter(adapter);
        // The detail request runs alongside the first reply refresh. If replies come first, key 0
        // briefly holds null and getFeedBack then overwrites it; if the detail comes first, the
        // page-1 rebuild restores it from feedBackDetail.
        getFeedBack(id);
        xRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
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
        xRecyclerview.refresh();
    }

    private void getData() {
        // Remembers which page this request was for, since page can change before the answer comes
        // back.
        final int requestPage = page;
        mSdkPresenter.getMyFeedBackReplyDetail(id, page, num, new DataCallback<FeedBackRepliesTo>() {
            @Override
            public void onNext(FeedBackRepliesTo feedBackRepliesTo) {
                // A load-more answer that arrives after a refresh belongs to the old list.
                if (requestPage > 1 && requestPage != page) {
                    xRecyclerview.loadMoreComplete();
                    return;
                }
                // Page 1 rebuilds the whole map; with three replies the keys become 0 for the
                // detail and 1, 2, 3 for the replies.
                if (requestPage == 1) {
                    resouceList.clear();
                    resouceList.put(0, feedBackDetail);
                    for (int i = 0; i < feedBackRepliesTo.feedbacks.size(); i++) {
                        resouceList.put(i + 1, feedBackRepliesTo.feedbacks.get(i));
                    }
                    xRecyclerview.refreshComplete();
                } else {
                    if (feedBackRepliesTo.feedbacks.size() > 0) {
                        for (int i = 0; i < feedBackRepliesTo.feedbacks.size(); i++) {
                            // With contiguous keys, size() is the next free key: keys 0 to 10 give
                            // 11 for the first appended reply.
                            resouceList.put(resouceList.size(), feedBackRepliesTo.feedbacks.get(i));
                        }
                        xRecyclerview.loadMoreComplete();
                    } else {
                        // An empty later page ends paging; no rows are added and the map is not
                        // notified of new entries.
                        xRecyclerview.setNoMore(true);
                    }
                }
                // Runs for both refresh and load-more so the adapter rereads the shared map.
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void getFeedBack(String id) {
        mSdkPresenter.getMyFeedBackDetail(id, new DataCallback<FeedBackDetailEntity>() {
            @Override
            public void onNext(FeedBackDetailEntity feedBackDetailEntity) {
                feedBackDetail = feedBackDetailEntity;
                resouceList.put(0, feedBackDetailEntity);
                // Also ends the refresh indicator, which can happen before the page-1 replies have
                // arrived.
                xRecyclerview.refreshComplete();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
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
        }
    }

    /**
     * Bridges the preview library to Glide: each load reports success or failure to the library's
     * target, and the listeners return false so Glide still sets the image or the error drawable
     * itself.
     */
    public class MyImageLoader implements IZoomMediaLoader {

        @Override
        public void displayImage(Fragment context, String path, ImageView imageView, final MySimpleTarget simpleTarget) {
            // Loads through the activity's mContext; the fragment argument is not used.
            Glide.with(mContext)
                    .load(path)
                    .asBitmap()
                    .error(R.drawable.ic_bitmap_loading)
                    .listener(new RequestListener<String, Bitmap>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                            simpleTarget.onLoadFailed(null);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            simpleTarget.onResourceReady();
                            return false;
                        }
                    })
                    .into(imageView);
        }

        @Override
        public void displayGifImage(Fragment context, String path, ImageView imageView, final MySimpleTarget simpleTarget) {
            // GIFs keep their source data in the disk cache and are shown without an animated
            // transition.
            Glide.with(mContext)
                    .load(path)
                    .asGif()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .error(R.drawable.ic_bitmap_loading)
                    .dontAnimate()
                    .listener(new RequestListener<String, GifDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GifDrawable> target, boolean isFirstResource) {
                            simpleTarget.onLoadFailed(null);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, String model, Target<GifDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            simpleTarget.onResourceReady();
                            return false;
                        }
                    })
                    .into(imageView);
        }

        @Override
        public void onStop(Fragment context) {
            // Pauses Glide requests for the activity context when the preview stops.
            Glide.with(mContext).onStop();
        }

        @Override
        public void clearMemory(Context c) {
            // Frees Glide's in-memory cache for the given context.
            Glide.get(c).clearMemory();
        }

    }
}
