package com.garveto.hdbaiting.ui.my.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;

/**
 * The VIP centre on a phone: VipSubscribtionCenterFragment under the title bar with its back
 * button (a tablet shows the fragment in its "my" page).
 */
public class VipSubscribtionCenterActivity extends BaseActivity {

    TextView navTvBack;
    TextView navTvPageName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_books);
        addFragmentToActivityNOStack(VipSubscribtionCenterFragment.newInstance(), R.id.rl_content);
    }

    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager) + getString(R.string.my_vip_center);
    }

    @Override
    public void initView() {
        navTvPageName.setText(getString(R.string.my_vip_center));
        navTvBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindEvent() {
        navTvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nav_tv_back) {
            finish();
        }
    }
}
