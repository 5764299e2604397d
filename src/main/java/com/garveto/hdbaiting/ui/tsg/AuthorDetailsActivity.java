/*
 * Shows an author's profile in a pull-to-refresh scroll view; the author id comes from the
 * authorId intent extra. getData asks the presenter for the author detail, and its callback fills
 * the avatar, name, works count and popularity, description and a grid of books. Two tab buttons
 * switch between the description text and the works grid and swap their drawables and colors. Each
 * getData call shows the refresh indicator, and the refresh listener hides it again after a fixed
 * delay.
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
import com.garveto.baitingsdk.entity.AuthorDetailEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.AuthorDetaisWorkAdapter;
import com.garveto.hdbaiting.base.LeftDialogActivity;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;
import com.garveto.hdbaiting.widget.GridViewNoScroll;

public class AuthorDetailsActivity extends LeftDialogActivity {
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

    private AuthorDetaisWorkAdapter adapter;


    private final String tag = "AuthorDetailsActivity";
    /**
     * initView replaces this with the authorId extra; getStringExtra yields null when the extra is
     * absent.
     */
    private String id = "-1";

    @Override
    public String setVbText() {
        // Uses the title currently shown, which is the tips_author text until a load replaces it
        // with the author title.
        return getString(R.string.vb_current_pager) + mNavTvPageName.getText() + "详情页";
    }

    @Override
    public void initView() {

        id = getIntent().getStringExtra("authorId");
        scroll_view = (PullToRefreshScrollView) findViewById(R.id.scroll_view);
        // Only a pull from the top triggers a refresh.
        scroll_view.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scroll_view.setOnRefreshListener(new MyOnResreshListener());

        // Starts with the summary tab styled as selected, matching the default mCurrType and the
        // summary branch in onClick; keep the three in step when changing styles.
        mTvUserDetailsSummary.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corners_969696_12_bar_left));
        mTvUserDetailsWorks.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_box_corners_969696_12_bar_right));
        mTvUserDetailsSummary.setTextColor(getResources().getColor(R.color.white));
        mTvUserDetailsWorks.setTextColor(getResources().getColor(R.color._969696));
        mNavTvPageName.setText(getString(R.string.tips_author));
        mNavTvBack.setVisibility(View.VISIBLE);
        getData();

    }

    public void refreshTop() {
        // Posts the indicator change through the view's queue so it runs on the UI thread 200 ms
        // later, after the current setup work.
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

    private void getData() {
        refreshTop();
        mSdkPresenter.getAuthorInfo(id, new DataCallback<AuthorDetailEntity>() {
            @Override
            public void onNext(AuthorDetailEntity entity) {
                mAuthorDetailEntity = entity;
                // The view is filled only when both the entity and its book list exist; otherwise
                // the screen keeps what the previous load showed.
                if (mAuthorDetailEntity != null && mAuthorDetailEntity.books != null) {
                    mNavTvPageName.setText(mAuthorDetailEntity.author.title);
                    // Each load builds a new adapter that replaces the grid's previous one, with
                    // null as the second argument.
                    adapter = new AuthorDetaisWorkAdapter(mContext, null, mAuthorDetailEntity.books);
                    mGvUserDetailsInfo.setAdapter(adapter);
                    ImageLoaderUtils.displayCircleImg(mContext, mIvUserDetailsFace, mAuthorDetailEntity.author.head);
                    mTvUserDetailsName.setText(mAuthorDetailEntity.author.name);
                    // Example: a count of 12 and credit of 300 give 作品：12, then six spaces, then
                    // 人气：300.
                    mTvUserDetailsHonor.setText("作品：" + mAuthorDetailEntity.stat.count_of_product + "      人气：" + mAuthorDetailEntity.stat.credit);
                    mTvUserDetailsInfo.setText(mAuthorDetailEntity.author.description);
                }
            }
        });
    }

    @Override
    public void bindEvent() {
        mTvUserDetailsSummary.setOnClickListener(this);
        mTvUserDetailsWorks.setOnClickListener(this);
        mLlList.setOnClickListener(this);
        mNavTvBack.setOnClickListener(this);

    }

    private class MyOnResreshListener implements PullToRefreshBase.OnRefreshListener {

        @Override
        public void onRefresh(final PullToRefreshBase refreshView) {
            // Hides the indicator after a fixed 1000 ms, whether or not the author request has
            // answered by then.
            refreshView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshView.onRefreshComplete();
                }
            }, 1000);
            getData();
        }

    }

    /**
     * Holds the last detail returned by the presenter, kept between loads.
     */
    private AuthorDetailEntity mAuthorDetailEntity;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_tv_back:
                exit();
                break;
            case R.id.tv_user_details_summary:

                mTvUserDetailsSummary.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corners_969696_12_bar_left));
                mTvUserDetailsWorks.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_box_corners_969696_12_bar_right));
                mTvUserDetailsSummary.setTextColor(getResources().getColor(R.color.white));
                mTvUserDetailsWorks.setTextColor(getResources().getColor(R.color._969696));
                setTabBar(VIEW_TYPE.TYPE_SUMMARY);
                break;
            case R.id.tv_user_details_works:

                setTabBar(VIEW_TYPE.TYPE_WORK);

                mTvUserDetailsSummary.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_box_corners_969696_12_bar_left));
                mTvUserDetailsWorks.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corners_969696_12_bar_right));
                mTvUserDetailsSummary.setTextColor(getResources().getColor(R.color._969696));
                mTvUserDetailsWorks.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    //当前选中的切换条
    private VIEW_TYPE mCurrType = VIEW_TYPE.TYPE_SUMMARY;

    /**
     * TYPE_SUMMARY shows the description text and TYPE_WORK shows the works grid.
     */
    enum VIEW_TYPE {TYPE_SUMMARY, TYPE_WORK}

    /**
     * Leaves exactly one of the description text and the works grid visible after each call;
     * onClick does the button styling.
     */
    private void setTabBar(VIEW_TYPE type) {
        mCurrType = type;
        if (type == VIEW_TYPE.TYPE_SUMMARY) {
            mTvUserDetailsInfo.setVisibility(View.VISIBLE);
            mGvUserDetailsInfo.setVisibility(View.GONE);
        } else {
            mGvUserDetailsInfo.setVisibility(View.VISIBLE);
            mTvUserDetailsInfo.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_details_layout2;
    }
}
