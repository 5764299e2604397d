/*
 * Shows the section list of one downloaded book on its own screen. onCreate reads the book id from
 * the "ID" extra, posts it as a sticky BookDetailsIdEvent and adds a BookSEctionFragment for that
 * id to the content container. The nav bar's back control finishes the activity.
 */
package com.garveto.hdbaiting.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.eventBus.BookDetailsIdEvent;
import com.garveto.hdbaiting.ui.book.BookSEctionFragment;

import de.greenrobot.event.EventBus;

/**
 * 功 能: 下载有声书节目列表页面
 */
public class DownloadbookSectionDetailActivity extends BaseActivity {
    @BindView(R.id.nav_tv_back)
    TextView navTvBack;
    @BindView(R.id.nav_tv_page_name)
    TextView navTvPageName;
    @BindView(R.id.content)
    FrameLayout content;
    private FragmentManager manager;

    private FragmentTransaction transaction;

    @Override
    public String setVbText(){
        return getString(R.string.vb_current_pager)+getString(R.string.title_book_download_detail);
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Dropping the saved fragment state means a recreated activity does not restore the old
        // fragment, so the add in onCreate does not stack a second copy.
        outState.putParcelable("android:support:fragments", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_section_detail);

        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        BookSEctionFragment fragment = BookSEctionFragment.newInstance(getIntent().getStringExtra("ID"), false);
        //ID 用于节目列表加载
        EventBus.getDefault().postSticky(new BookDetailsIdEvent(getIntent().getStringExtra("ID")));
        transaction.add(R.id.content,fragment);
        transaction.commit();
    }

    @Override
    public void initView() {
        navTvBack.setVisibility(View.VISIBLE);
        navTvPageName.setText(R.string.title_book_download_detail);
    }

    @Override
    public void bindEvent() {
        navTvBack.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Only the back control triggers finish; any other view passed here is ignored.
        if(v.getId() == R.id.nav_tv_back){
            finish();
        }
    }
}
