/*
 * Lists entries for one of three sections chosen by the "type" extra ("hot_hits", "new_arrivals"
 * or "best_authors"), in a pull-up-only list paged by the id of the last book shown. initView
 * creates the presenter, sets the title and requests the first page with last = -1. Each pull-up
 * recomputes last from the final item of resoulist and calls the same presenter method for the
 * next page. The three success callbacks append to both resoulist and the adapter, keeping them in
 * step, and hideLoading ends the pull-up indicator.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.BestAuthorListAdapter;
import com.garveto.hdbaiting.base.LeftDialogActivity;
import com.garveto.hdbaiting.entity.EditorsPicksentity;
import com.garveto.hdbaiting.ui.tsg.contract.BestAuthorListContract;
import com.garveto.hdbaiting.ui.tsg.presenter.BestAuthorListPresenter;
import com.garveto.hdbaiting.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class BestAuthorListActivity extends LeftDialogActivity implements BestAuthorListContract.View {


    private LinearLayout ll_back;
    TextView tvTopTitle;
    RelativeLayout mLlFmAlbumsTopBar;
    BestAuthorListAdapter authorListAdapter;
    @BindView(R.id.list)
    PullToRefreshListView mListview;
    BestAuthorListPresenter presenter;
    Subscription subscription;
    String type;
    /**
     * Mirrors the adapter's rows and is read only to find the paging cursor; every item is cast to
     * EditorsPicksentity.
     */
    private List<Object> resoulist = new ArrayList<>();
    /**
     * Paging cursor: -1 for the first page, otherwise the book id of the last entry shown.
     */
    long last = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.right_listview;
    }

    @Override
    public String setVbText() {
        // tvTopTitle is only assigned in initView, so this must not run before it.
        return getString(R.string.vb_current_pager) + tvTopTitle.getText();
    }

    @Override
    public void initView() {
        presenter = new BestAuthorListPresenter(this);
        createPresenter(presenter);
        initApi();
        // On phones the back area and the top bar get click handlers; elsewhere only the title
        // view is looked up.
        if (MyApplication.getIsPhone(mContext)) {
            tvTopTitle = (TextView) findViewById(R.id.tv_player_top_title);
            ll_back = (LinearLayout) findViewById(R.id.ll_top_back);
            ll_back.setOnClickListener(this);
            findViewById(R.id.ll_fm_albums_top_bar).setOnClickListener(this);
        } else {
            tvTopTitle = (TextView) findViewById(R.id.tv_player_top_title);
        }
        authorListAdapter = new BestAuthorListAdapter(mContext, R.layout.item_picks_editor_detail, resoulist);
        // PULL_FROM_END allows only pull-up paging, so onPullDownToRefresh is never triggered and
        // stays empty.
        mListview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mListview.setAdapter(authorListAdapter);
        mListview.setOnRefreshListener(getOnRefreshListener2());
        // A missing or unknown type leaves the title unset and requests nothing.
        type = getIntent().getStringExtra("type");
        if ("hot_hits".equals(type)) {
            presenter.hot_hits(last);
            tvTopTitle.setText("大家都在听");
        } else if ("new_arrivals".equals(type)) {
            presenter.new_arrivals(last);
            tvTopTitle.setText("最新上架");
        } else if ("best_authors".equals(type)) {
            tvTopTitle.setText("名家名作");
            presenter.best_authors(last);
        }
    }

    public PullToRefreshBase.OnRefreshListener2 getOnRefreshListener2() {
        return new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // Waits 100 ms on the list's message queue before computing the cursor and
                // requesting the next page.
                mListview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gettimestamp();
                        LogUtil.e("====last==", "===============" + last);
                        if ("hot_hits".equals(type)) {
                            presenter.hot_hits(last);
                        } else if ("new_arrivals".equals(type)) {
                            presenter.new_arrivals(last);
                        } else if ("best_authors".equals(type)) {
                            presenter.best_authors(last);
                        }
                    }
                }, 100);
            }
        };
    }

    private void gettimestamp() {
        if (resoulist.size() > 0) {
            // Example: if the last entry's book id is 512, last becomes 512 and the presenter call
            // below receives 512.
            last = ((EditorsPicksentity) resoulist.get(resoulist.size() - 1)).book.id;
            LogUtil.e("========last=====", last + "");
        } else {
            // An empty list resets the cursor to -1, the same value the first load uses.
            last = -1;
        }
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_back:
                finish();
                break;

        }
    }

    @Override
    public void hot_hitsSuccess(List<EditorsPicksentity> data) {
        // Pages are appended and nothing here clears the list, so rows accumulate across pull-ups.
        resoulist.addAll(data);
        authorListAdapter.addAll(data);
    }

    @Override
    public void new_arrivalsSuccess(List<EditorsPicksentity> data) {
        resoulist.addAll(data);
        authorListAdapter.addAll(data);
    }

    @Override
    public void best_authorsSuccess(List<EditorsPicksentity> data) {
        resoulist.addAll(data);
        authorListAdapter.addAll(data);
    }

    @Override
    public void hideLoading() {
        mListview.onRefreshComplete();
    }
}
