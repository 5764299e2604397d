/*
 * Shows a three-tab list screen whose title, tab labels and right-hand button depend on a view
 * type read from the launching intent. onCreate runs in a fixed order: the list is filled, then
 * the intent is read so mCurrViewType is set before any view is configured, then the top bar, tab
 * bar and list are bound. Only after the adapter exists does setTabBar push the selected tab and
 * the view type into it. Tab clicks re-run setTabBar, which recolors the labels, toggles the right
 * button and refreshes the adapter, and the right button clears the adapter's rows.
 */
package com.fendabex.langrui.ui.userCenter;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fendabex.langrui.R;
import com.fendabex.langrui.adapter.MyCollectAdapter;
import com.fendabex.langrui.entity.OptType;
import com.fendabex.langrui.ui.BaseFragmentActivity;

import java.util.ArrayList;

/**
 * @title 描述：我的收藏
 */
public class MyCollectExActivity extends BaseFragmentActivity implements
        View.OnClickListener {
    public static final String tag = MyCollectExActivity.class.getSimpleName();

    /**
     * Chosen from the integer extra stored under the key tag: 1 or a missing value gives MY_ACT, 2
     * gives MY_BOOK and 3 gives MY_FM.
     */
    public enum ViewType {
        MY_BOOK, MY_FM, MY_ACT
    }

    private LinearLayout mLlBack;
    private FrameLayout mFlRight;
    private LinearLayout mTopBar;
    private TextView mTvTopRight;
    private TextView mTvTopTitle;
    private TextView mTvOp1;
    private TextView mTvOp2;
    private TextView mTvOp3;

    private PullToRefreshListView mLisView;
    private MyCollectAdapter adapter;

    // 当前条目
    private OptType mCurrType = OptType.OPT_LEFT;
    /**
     * Stays MY_ACT when the extra holds any value other than 1, 2 or 3, because the switch in
     * getDataFromIntent has no default branch.
     */
    private ViewType mCurrViewType = ViewType.MY_ACT;

    /**
     * Filled by genData before the adapter is built, then handed to the adapter in initView.
     */
    private ArrayList<Object> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect_expand);
        // initOptBar and initView read mCurrViewType, so the intent must be read before them, and
        // setTabBar calls the adapter, so it must come after initView.
        genData();
        getDataFromIntent();
        initTopView();
        initOptBar();
        initView();
        setTabBar(mCurrType);
        setTopBar(mCurrViewType);
    }

    private void getDataFromIntent() {
        // The extra is keyed by the class's simple name, and a missing key falls back to 1, which
        // maps to MY_ACT.
        int t = getIntent().getExtras().getInt(tag, 1);
        switch (t) {
        case 1:
            mCurrViewType = ViewType.MY_ACT;
            break;

        case 2:
            mCurrViewType = ViewType.MY_BOOK;
            break;
        case 3:
            mCurrViewType = ViewType.MY_FM;
            break;
        }
    }

    private void initTopView() {
        mLlBack = (LinearLayout) findViewById(R.id.ll_top_back);
        mFlRight = (FrameLayout) findViewById(R.id.ff_top_right);
        mTvTopRight = (TextView) findViewById(R.id.tv_top_right_text);
        mTvTopTitle = (TextView) findViewById(R.id.tv_top_title);
        mLlBack.setOnClickListener(this);
        mFlRight.setOnClickListener(this);

    }

    private void initView() {
        mLisView = (PullToRefreshListView) findViewById(R.id.lv_collect_list);
        mTopBar = (LinearLayout) findViewById(R.id.ll_my_collect_expand);
        // 隐藏
        if (mCurrViewType == ViewType.MY_ACT) {
            mTopBar.setVisibility(View.GONE);
            mFlRight.setVisibility(View.GONE);
        }

        // The rows reach the adapter through setData, not through the constructor.
        adapter = new MyCollectAdapter(this, null);
        adapter.setData(list);
        mLisView.setAdapter(adapter);
    }

    private void initOptBar() {
        mTvOp1 = (TextView) findViewById(R.id.tv_my_collect_op1);
        mTvOp2 = (TextView) findViewById(R.id.tv_my_collect_op2);
        mTvOp3 = (TextView) findViewById(R.id.tv_my_collect_op3);
        // 设置标记
        if (mCurrViewType == ViewType.MY_BOOK) {
            mTvOp1.setText(getResources().getString(R.string.tips_history));
            mTvOp2.setText(getResources().getString(R.string.tips_collect));
            mTvOp3.setText(getResources().getString(R.string.tips_buyed));
        } else if (mCurrViewType == ViewType.MY_FM) {
            mTvOp1.setText(getResources().getString(R.string.tips_history));
            mTvOp2.setText(getResources()
                    .getString(R.string.tips_subscription));
            mTvOp3.setText(getResources().getString(R.string.tips_collect));
        }

        mTvOp1.setOnClickListener(this);
        mTvOp2.setOnClickListener(this);
        mTvOp3.setOnClickListener(this);

    }

    /**
     * mCurrType is updated first so the adapter receives the new tab. The selected label gets the
     * _ff7f58 color and the other two get _898989. The right button shows only on the left tab and
     * never for MY_ACT, so clearing is reachable only from there.
     */
    private void setTabBar(OptType type) {
        mCurrType = type;
        if (mCurrType == OptType.OPT_LEFT) {// 选中左侧
            mTvOp1.setTextColor(getResources().getColor(R.color._ff7f58));
            mTvOp2.setTextColor(getResources().getColor(R.color._898989));
            mTvOp3.setTextColor(getResources().getColor(R.color._898989));
            mFlRight.setVisibility(mCurrViewType == ViewType.MY_ACT ? View.GONE : View.VISIBLE);
        } else if (mCurrType == OptType.OPT_CENTER) {
            mTvOp1.setTextColor(getResources().getColor(R.color._898989));
            mTvOp2.setTextColor(getResources().getColor(R.color._ff7f58));
            mTvOp3.setTextColor(getResources().getColor(R.color._898989));
            mFlRight.setVisibility(View.GONE);
        } else {
            mTvOp1.setTextColor(getResources().getColor(R.color._898989));
            mTvOp2.setTextColor(getResources().getColor(R.color._898989));
            mTvOp3.setTextColor(getResources().getColor(R.color._ff7f58));
            mFlRight.setVisibility(View.GONE);
        }
        adapter.setBarType(mCurrType);
        adapter.setViewType(mCurrViewType);
        // setBarType and setViewType change how the adapter draws its rows, so the list is redrawn
        // here without any new data.
        adapter.notifyDataSetChanged();
    }

    /**
     * The title string depends on the view type, and any type other than MY_ACT and MY_BOOK falls
     * through to tips_main_menu2.
     */
    private void setTopBar(ViewType type) {
        String text;
        if (type == ViewType.MY_ACT) {
            text = getResources().getString(R.string.tips_main_menu3);
        } else if (type == ViewType.MY_BOOK) {
            text = getResources().getString(R.string.tips_main_menu1);
        } else {
            text = getResources().getString(R.string.tips_main_menu2);
        }
        mTvTopTitle.setText(text);
    }

    private void hideRightButton() {
        mFlRight.setVisibility(View.GONE);
    }

    private void showRightButton() {
        mFlRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
        case R.id.ll_top_back:
            goBack();
            break;
        case R.id.ff_top_right:// 清理数据
            clearData();
            break;
        case R.id.tv_my_collect_op1:
            // Tapping the tab that is already selected does nothing, which skips a redundant
            // recolor and refresh.
            if (mCurrType != OptType.OPT_LEFT) {
                setTabBar(OptType.OPT_LEFT);
            }
            break;
        case R.id.tv_my_collect_op2:
            if (mCurrType != OptType.OPT_CENTER) {
                setTabBar(OptType.OPT_CENTER);
            }
            break;
        case R.id.tv_my_collect_op3:
            if (mCurrType != OptType.OPT_RIGHT) {
                setTabBar(OptType.OPT_RIGHT);
            }
            break;

        }
    }

    /**
     * 前一页
     */
    private void goBack() {
        finish();
    }

    /**
     * Removes the rows through the adapter, and nothing reloads them afterwards.
     */
    private void clearData() {
        adapter.clear();
    }

    /**
     * Creates the list only on the first call, then appends ten null entries, so the adapter
     * receives ten entries. A second call would append ten more.
     */
    private void genData() {
        if (list == null)
            list = new ArrayList<Object>();
        for (int i = 0; i < 10; i++) {
            list.add(null);
        }
    }

    private void getData() {

    }

}
