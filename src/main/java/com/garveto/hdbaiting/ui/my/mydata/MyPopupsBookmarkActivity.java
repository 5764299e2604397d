/*
 * Hosts MyPopupsBookmarkFragment below a navigation bar with a back button and the bookmark page
 * title. onCreate sets the layout and locks the screen to portrait on phones running below Android
 * O. initView shows the back button, sets the title and places the fragment in rl_content.
 * bindEvent routes back-button clicks to onClick, which finishes the activity.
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

public class MyPopupsBookmarkActivity extends BaseActivity {
    @BindView(R.id.nav_tv_back)
    TextView navTvBack;
    @BindView(R.id.nav_tv_page_name)
    TextView navTvPageName;


    @Override
    public String setVbText() {
        // Page label made of the current-page prefix followed by the bookmark title.
        return getString(R.string.vb_current_pager) + getString(R.string.bookmark_popups);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_records);
        // Only phones below Android O are locked to portrait; other devices and newer versions
        // keep the default orientation.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O && MyApplication.getIsPhone(mContext)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void initView() {
        navTvBack.setVisibility(View.VISIBLE);
        navTvPageName.setText(R.string.bookmark_popups);
        // rl_content must exist in activity_my_records for the fragment to be placed.
        addFragmentToActivityNOStack(MyPopupsBookmarkFragment.newInstance(),R.id.rl_content);

    }

    @Override
    public void bindEvent() {
        navTvBack.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_tv_back:
                finish();
                break;
        }
    }

}
