/*
 * Hosts the play history screen. It shows the back control and page title in the navigation bar
 * and places a MyHistoryFragment, which does the listing, into the rl_content container; the back
 * control finishes the activity.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;

public class MyHistoryActivity extends BaseActivity {
    @BindView(R.id.nav_tv_back)
    TextView navTvBack;
    @BindView(R.id.nav_tv_page_name)
    TextView navTvPageName;

    @Override
    public String setVbText() {
        // Joins the current-page prefix and the history title with no separator between them.
        return getString(R.string.vb_current_pager)+getString(R.string.play_history);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_history);
        // Portrait is forced only on phones and only below Android 8.0 (API 26). On tablets, or
        // from API 26 up, the orientation is not changed here.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            if(MyApplication.getIsPhone(mContext)){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {
        navTvBack.setVisibility(View.VISIBLE);
        navTvPageName.setText(R.string.play_history);
        addFragmentToActivityNOStack(MyHistoryFragment.newInstance(),R.id.rl_content);
    }

    /**
     * 逻辑
     */
    @Override
    public void bindEvent() {
        navTvBack.setOnClickListener(this);
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nav_tv_back:
                finish();
                break;
        }
    }

}
