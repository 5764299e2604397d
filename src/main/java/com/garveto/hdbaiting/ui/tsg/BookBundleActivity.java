/*
 * Shows the bundle for one book. initView reads "bookId" from the intent, sets up a pull-down-only
 * XRecyclerView with a BookBundleAdapter, and loads once directly and again on each pull-down.
 * getData asks the SDK presenter for the book details and passes the result to the adapter as it
 * is, stopping the refresh spinner in onNext.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.BookDetailTo;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.BookBundleAdapter;
import com.garveto.hdbaiting.base.LeftDialogActivity;

public class BookBundleActivity extends LeftDialogActivity {
    private static final String tag = "BookBundleActivity";
    @BindView(R.id.nav_tv_back)
    TextView nav_tv_back;
    @BindView(R.id.nav_tv_page_name)
    TextView nav_tv_page_name;
    @BindView(R.id.xRecyclerview)
    XRecyclerView xRecyclerview;

    private BookBundleAdapter mBookBundleAdapter;
    private String mBookId = "-1";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_bundle2;
    }

    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager) + nav_tv_page_name.getText();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Below API 26 the screen is fixed to portrait; on 26 and later no orientation is
        // requested here.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void initView() {
        nav_tv_back.setVisibility(View.VISIBLE);
        nav_tv_page_name.setText(getString(R.string.bundle));
        // getStringExtra returns null when no extra was passed, replacing the "-1" default, and
        // that value is what getData sends.
        mBookId = getIntent().getStringExtra("bookId");
        xRecyclerview.setAdapter(mBookBundleAdapter = new BookBundleAdapter(mContext));
        xRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        xRecyclerview.setRefreshProgressStyle(18);
        // Load-more is off and onLoadMore is empty, so the list only ever reflects one detail
        // response.
        xRecyclerview.setLoadingMoreEnabled(false);
        xRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onLoadMore() {
            }
        });

        getData();
    }

    private void getData(){
        mSdkPresenter.getBookDetails(mBookId, new DataCallback<BookDetailTo>() {
            @Override
            public void onNext(BookDetailTo bookDetailTo) {
                // Each reply replaces the adapter's data, so a pull-down shows the newest details
                // rather than appending them.
                mBookBundleAdapter.setData(bookDetailTo);
                xRecyclerview.refreshComplete();
            }
        });
    }

    @Override
    public void bindEvent() {
        nav_tv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nav_tv_back) {
            // Back goes through the base class's exit() rather than finish().
            exit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
