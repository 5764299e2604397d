/*
 * Hosts the booklist detail screen: it sets the layout, places a BooklistDetailFragment for the
 * intent's "id" extra into R.id.content without a back stack entry, and shows a back button that
 * finishes the activity.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;

public class BooklistDetailV2Activity extends BaseActivity {
    @BindView(R.id.nav_tv_back)
    TextView navTvBack;
    @BindView(R.id.nav_tv_page_name)
    TextView navTvPageName;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_list_detail);
    }

    @Override
    public String setVbText() {
        // Appends a fixed literal page name to the vb_current_pager string.
        return getString(R.string.vb_current_pager)+"书单详情";
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void initView() {
        // The "id" extra may be null if the caller did not set it; the second argument is passed
        // as null.
        addFragmentToActivityNOStack(BooklistDetailFragment.newInstance(getIntent().getStringExtra("id"),null), R.id.content);
    }

    @Override
    public void bindEvent() {
        navTvBack.setVisibility(View.VISIBLE);
        // The activity itself listens, and onClick reacts only to nav_tv_back.
        navTvBack.setOnClickListener(this);
        navTvPageName.setText(R.string.title_booklist_detail);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nav_tv_back) {
            finish();
        }
    }
}
