/*
 * Hosts the VIP books screen: it sets a layout with its own navigation bar and puts a
 * VipBooksFragment into the rl_content container. The page name is set in initView, and the back
 * view finishes the activity.
 */
package com.garveto.hdbaiting.ui.my.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;

public class VipBooksActivity extends BaseActivity{

    @BindView(R.id.nav_tv_back)
    TextView navTvBack;
    @BindView(R.id.nav_tv_page_name)
    TextView nav_tv_page_name;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_books);
        addFragmentToActivityNOStack(VipBooksFragment.newInstance(), R.id.rl_content);
    }

    @Override
    public String setVbText() {
        return null;
    }

    @Override
    public void initView() {
        nav_tv_page_name.setText(getString(R.string.vip_books));
        navTvBack.setVisibility(View.VISIBLE);
        // Clicks go to onClick below, which finishes the activity for the back view and ignores
        // any other id.
        navTvBack.setOnClickListener(this);
    }

    @Override
    public void bindEvent() {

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
