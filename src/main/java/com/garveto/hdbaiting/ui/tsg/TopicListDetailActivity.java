/*
 * Opens the topic screen for one topic: initView reads the "id" intent extra, shows the back
 * button, sets the nav title and adds a TopicListDetailFragment for that id into R.id.content, and
 * the back button finishes the activity. navTvBack is filled by the binding class, but tvTopTitle
 * only in initView, so setVbText needs initView to have run first.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;

public class TopicListDetailActivity extends BaseActivity {
    @BindView(R.id.nav_tv_back)
    TextView navTvBack;

    TextView tvTopTitle;
    String id = "-1";
    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager)+tvTopTitle.getText();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_detail);
    }

    @Override
    public void initView() {
        initApi();
        navTvBack.setVisibility(View.VISIBLE);
        tvTopTitle=(TextView) findViewById(R.id.nav_tv_page_name);
        // A missing extra gives null here, and the fragment then falls back to "-1".
        id = getIntent().getStringExtra("id");
        tvTopTitle.setText(R.string.topic);
        addFragmentToActivityNOStack(TopicListDetailFragment.newInstance(id), R.id.content);
    }

    @Override
    public void bindEvent() {
        navTvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId()== R.id.nav_tv_back){
            finish();
        }
    }
}
