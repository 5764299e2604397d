/*
 * Hosts the favorites screen. It inflates a layout with a navigation bar, shows the back button
 * and the page title, and places MyCollectFragment into rl_content. The activity is its own click
 * listener, and a tap on the back button finishes it.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;

/**
 * <Pre>
 * 我的收藏
 * </Pre>
 */
public class MyCollectActivity extends BaseActivity {
    @BindView(R.id.nav_tv_back)
    TextView navTvBack;
    @BindView(R.id.nav_tv_page_name)
    TextView navTvPageName;

    @Override
    public String setVbText() {
        // Returns the two string resources joined with no separator.
        return getString(R.string.vb_current_pager) + getString(R.string.my_collect);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        // Portrait is forced only on phones running below API 26; tablets, and phones on newer
        // systems, keep their default orientation.
        if (Build.VERSION.SDK_INT < 26) {
            if (MyApplication.getIsPhone(mContext)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @Override
    public void initView() {
        navTvBack.setVisibility(View.VISIBLE);
        navTvPageName.setText(R.string.my_collect);
        addFragmentToActivityNOStack(
                MyCollectFragment.newInstance(),
                R.id.rl_content);
    }

    @Override
    public void bindEvent() {
        // The activity itself handles the click, so a back tap reaches onClick below.
        navTvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_tv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
