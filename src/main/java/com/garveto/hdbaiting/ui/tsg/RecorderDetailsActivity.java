/*
 * Shows a recorder's profile inside a left-side dialog activity. The page has a header with
 * avatar, name, counts and title, and two tabs that switch between a text description and a grid
 * of works. initView reads the recorder id from the intent, styles the tabs with Summary selected
 * and calls getData, which shows the refresh header and asks mSdkPresenter for the recorder
 * details. Pulling down runs getData again and closes the header after 1 s. mCurrType is set only
 * through setTabBar and decides which of the two content views is visible.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.garveto.baitingsdk.entity.RecorderDetailEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.RecorderDetailsWorkAdapter;
import com.garveto.hdbaiting.base.LeftDialogActivity;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;
import com.garveto.hdbaiting.widget.GridViewNoScroll;

public class RecorderDetailsActivity extends LeftDialogActivity {

    /**
     * Overwritten in initView by the "recorderId" extra, and becomes null when the intent carries
     * none.
     */
    private String id = "-1";
    private RecorderDetailEntity mRecorderDetailEntity;
    private final String tag = RecorderDetailsActivity.class.getSimpleName();
    @BindView(R.id.nav_tv_back)
    TextView mNavTvBack;
    @BindView(R.id.nav_tv_page_name)
    TextView mNavTvPageName;
    @BindView(R.id.iv_user_details_face)
    ImageView mIvUserDetailsFace;
    @BindView(R.id.tv_user_details_name)
    TextView mTvUserDetailsName;
    @BindView(R.id.tv_user_details_honor)
    TextView mTvUserDetailsHonor;
    @BindView(R.id.tv_user_details_summary)
    TextView mTvUserDetailsSummary;
    @BindView(R.id.tv_user_details_works)
    TextView mTvUserDetailsWorks;
    @BindView(R.id.ll_user_details_bar)
    LinearLayout mLlUserDetailsBar;
    @BindView(R.id.tv_user_details_info)
    TextView mTvUserDetailsInfo;
    @BindView(R.id.gv_user_details_info)
    GridViewNoScroll mGvUserDetailsInfo;
    @BindView(R.id.ll_list)
    RelativeLayout mLlList;
    @BindView(R.id.scroll_view)
    PullToRefreshScrollView scroll_view;

    private RecorderDetailsWorkAdapter adapter;
    /**
     * Starts at TYPE_SUMMARY, which matches the tab styling applied in initView.
     */
    private VIEW_TYPE mCurrType = VIEW_TYPE.TYPE_SUMMARY;

    @Override
    public String setVbText() {
        // Reads the title view at call time, so the result follows whatever title getData last
        // set.
        return getString(R.string.vb_current_pager) + mNavTvPageName.getText();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_details_layout2;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("recorderId");
        // Looks up the same id that the view binding has already assigned to scroll_view.
        scroll_view = (PullToRefreshScrollView) findViewById(R.id.scroll_view);
        scroll_view.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scroll_view.setOnRefreshListener(new MyOnResreshListener());
        mTvUserDetailsSummary.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corners_969696_12_bar_left));
        mTvUserDetailsWorks.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_box_corners_969696_12_bar_right));
        mTvUserDetailsSummary.setTextColor(getResources().getColor(R.color.white));
        mTvUserDetailsWorks.setTextColor(getResources().getColor(R.color._969696));
        // A placeholder title until getData's callback replaces it with the recorder's title.
        mNavTvPageName.setText(getString(R.string.tips_host));
        mNavTvBack.setVisibility(View.VISIBLE);
        getData();
    }

    /**
     * The 200 ms delay lets the scroll view finish layout before the header is shown.
     */
    public void refreshTop() {
        scroll_view.postDelayed(forceOnreflesh(), 200);
    }

    public Runnable forceOnreflesh() {
        return new Runnable() {
            @Override
            public void run() {
                scroll_view.setRefreshing();
            }
        };
    }


    /**
     * Each call replaces mRecorderDetailEntity and builds a fresh adapter for the works grid, so
     * repeated refreshes do not append items.
     */
    private void getData() {
        refreshTop();
        mSdkPresenter.getRecoderInfo(id, new DataCallback<RecorderDetailEntity>() {
            @Override
            public void onNext(RecorderDetailEntity model) {
                mRecorderDetailEntity = model;
                // Only the entity and its books are checked; recorder and stat are read without a
                // check, so a response that has books must also carry both.
                if (mRecorderDetailEntity != null && mRecorderDetailEntity.books != null) {
                    mNavTvPageName.setText(mRecorderDetailEntity.recorder.title);
                    adapter = new RecorderDetailsWorkAdapter(mContext, null, mRecorderDetailEntity.books);
                    mGvUserDetailsInfo.setAdapter(adapter);
                    ImageLoaderUtils.displayCircleImg(mContext, mIvUserDetailsFace, mRecorderDetailEntity.recorder.head);
                    mTvUserDetailsName.setText(mRecorderDetailEntity.recorder.name);
                    // Example: with count_of_product 12 and credit 340, the label reads 作品：12,
                    // then six spaces, then 人气：340.
                    mTvUserDetailsHonor.setText("作品：" + mRecorderDetailEntity.stat.count_of_product + "      人气：" + mRecorderDetailEntity.stat.credit);
                    mTvUserDetailsInfo.setText(mRecorderDetailEntity.recorder.description);
                }
            }
        });
    }

    @Override
    public void bindEvent() {
        mTvUserDetailsSummary.setOnClickListener(this);
        mTvUserDetailsWorks.setOnClickListener(this);
        // Clicks on mLlList reach onClick but match no case there.
        mLlList.setOnClickListener(this);
        mNavTvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Summary tab: the left segment is filled with white text and the right one is
            // outlined in grey, then the description is shown.
            case R.id.tv_user_details_summary:
                mTvUserDetailsSummary.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corners_969696_12_bar_left));
                mTvUserDetailsWorks.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_box_corners_969696_12_bar_right));
                mTvUserDetailsSummary.setTextColor(getResources().getColor(R.color.white));
                mTvUserDetailsWorks.setTextColor(getResources().getColor(R.color._969696));
                setTabBar(VIEW_TYPE.TYPE_SUMMARY);
                break;
            // Works tab: the mirror image of the summary styling, with the grid shown in place of
            // the description.
            case R.id.tv_user_details_works:
                setTabBar(VIEW_TYPE.TYPE_WORK);
                mTvUserDetailsSummary.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_box_corners_969696_12_bar_left));
                mTvUserDetailsWorks.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corners_969696_12_bar_right));
                mTvUserDetailsSummary.setTextColor(getResources().getColor(R.color._969696));
                mTvUserDetailsWorks.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.nav_tv_back:
                exit();
                break;
        }
    }


    /**
     * The two content views are always toggled together, so exactly one of them is visible after
     * any call.
     */
    private void setTabBar(VIEW_TYPE t) {
        mCurrType = t;
        if (mCurrType == VIEW_TYPE.TYPE_SUMMARY) {
            mTvUserDetailsInfo.setVisibility(View.VISIBLE);
            mGvUserDetailsInfo.setVisibility(View.GONE);
        } else {
            mGvUserDetailsInfo.setVisibility(View.VISIBLE);
            mTvUserDetailsInfo.setVisibility(View.GONE);
        }

    }

    enum VIEW_TYPE {TYPE_SUMMARY, TYPE_WORK}

    /**
     * Closes the header after a fixed 1 s rather than when the response arrives, then reloads
     * through getData.
     */
    private class MyOnResreshListener implements PullToRefreshBase.OnRefreshListener {
        @Override
        public void onRefresh(final PullToRefreshBase refreshView) {
            refreshView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshView.onRefreshComplete();
                }
            }, 1000);
            getData();
        }
    }

}
