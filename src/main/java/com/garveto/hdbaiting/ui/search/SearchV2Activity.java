/*
 * Hosts the search screen: onCreate sets the layout and places SearchContentFragment into the
 * rl_content container, and setVbText supplies the page label.
 */
package com.garveto.hdbaiting.ui.search;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;

/**
 * Description:搜索页面
 */
public class SearchV2Activity extends BaseActivity {


    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_v2);
        // 将搜索内容的Fragment插入到界面
        if (savedInstanceState == null) {
            // Added only on a fresh start, since after recreation the fragment manager restores
            // the earlier fragment and adding it again would show two.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.rl_content, SearchContentFragment.newInstance());
            transaction.commit();
        }
    }

    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager) + "搜索";
    }

}
