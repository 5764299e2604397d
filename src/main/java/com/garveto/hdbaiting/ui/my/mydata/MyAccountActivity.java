/*
 * Hosts the account page as a fragment under a nav bar with a back button and a title. onCreate
 * sets the layout and locks the orientation on some phones, initView fills the nav bar and adds
 * the fragment, and the back button finishes the activity.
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

public class MyAccountActivity extends BaseActivity {
    @BindView(R.id.nav_tv_back)
    TextView nav_tv_back;
    @BindView(R.id.nav_tv_page_name)
    TextView navTvPageName;

    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager) + getString(R.string.title_my_account);
    }

    @Override
    public void initView() {

        nav_tv_back.setVisibility(View.VISIBLE);
        navTvPageName.setText(getString(R.string.title_my_account));
        // Places MyAccountFragment into R.id.rl_content, which has to exist in the
        // activity_my_wallet layout set in onCreate.
        addFragmentToActivityNOStack(MyAccountFragment.newInstance(), R.id.rl_content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        // Only phones below API level 26 are locked; tablets and phones on newer versions keep
        // their orientation.
        if (Build.VERSION.SDK_INT < 26&&MyApplication.getIsPhone(mContext)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//锁定竖屏
        }
    }

    @Override
    public void bindEvent() {
        nav_tv_back.setOnClickListener(this);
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
