/*
 * Hosts MyRecordsFragment in rl_content under a navigation bar with a back button and the records
 * title. onCreate sets the layout and, below Android O on phones, locks the screen to portrait.
 * The back button's click reaches onClick, which closes the activity.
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
import com.garveto.hdbaiting.base.BaseFragment;

/**
 * 收藏
 * 历史记录
 */

public class MyRecordsActivity extends BaseActivity{
    @BindView(R.id.nav_tv_back)
    TextView navTvBack;
    @BindView(R.id.nav_tv_page_name)
    TextView navTvPageName;

    @Override
    public String setVbText() {
        // Joins the current-page label and the records title into one string.
        return getString(R.string.vb_current_pager)+getString(R.string.my_records);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_records);
        // Portrait is only forced when both hold: the OS is older than Android O and MyApplication
        // reports a phone.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && MyApplication.getIsPhone(mContext)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void initView() {
        navTvBack.setVisibility(View.VISIBLE);
        navTvPageName.setText(R.string.my_records);

        BaseFragment mFragment = MyRecordsFragment.newInstance();
        // The fragment is added to rl_content without a back stack entry.
        addFragmentToActivityNOStack(mFragment,R.id.rl_content);
    }

    @Override
    public void bindEvent() {
        navTvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Only the back button is handled; it finishes the activity.
        if (i == R.id.nav_tv_back) {
            finish();

        }


    }


}
