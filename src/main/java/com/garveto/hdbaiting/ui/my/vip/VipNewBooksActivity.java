/*
 * Hosts the VIP new-books screen. The navigation bar gets a visible back control and the new-books
 * title, and a VipNewBooksFragment fills rl_content. Back clicks reach onClick, with this activity
 * as the listener, and finish the activity.
 */
package com.garveto.hdbaiting.ui.my.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;

public class VipNewBooksActivity extends BaseActivity {


    @BindView(R.id.nav_tv_back)
    TextView navTvBack;
    @BindView(R.id.nav_tv_page_name)
    TextView navTvPageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_new_book);
    }

    @Override
    public String setVbText() {
        // Joins the current-page prefix string with the screen name, with no separator added
        // between them.
        return getString(R.string.vb_current_pager) + getString(R.string.vip_new_books);
    }

    @Override
    public void initView() {
        navTvBack.setVisibility(View.VISIBLE);
        navTvBack.setOnClickListener(VipNewBooksActivity.this);
        navTvPageName.setText(getString(R.string.vip_new_books));
        // A new fragment instance is created each time initView runs.
        addFragmentToActivityNOStack(VipNewBooksFragment.newInstance(), R.id.rl_content);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nav_tv_back) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
