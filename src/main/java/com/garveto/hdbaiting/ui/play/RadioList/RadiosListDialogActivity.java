/*
 * Shows a side-dialog list for one radio passed in whole as a serialized FmDetailsTo extra. The
 * list shows either its episodes, taken straight from that object, or its bookmarks, fetched
 * through RadiosListPresenter. initView reads the extras, sets up the FMListAdapter and refresh
 * handling, then calls getData, which shows the cached bookmarks or episodes or requests the
 * bookmarks. getFmMarkSuccess caches the fetched list. A delete requested over EventBus clears
 * that cache on success and calls getData, which then fetches again.
 */
package com.garveto.hdbaiting.ui.play.RadioList;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.FMListAdapter;
import com.garveto.hdbaiting.base.LeftDialogActivity;
import com.garveto.hdbaiting.entity.BookmarkEntity;
import com.garveto.hdbaiting.entity.EpisodesEntity;
import com.garveto.hdbaiting.eventBus.DeleteFmMarkEvent;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.to.FmDetailsTo;
import com.garveto.hdbaiting.utils.LogUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class RadiosListDialogActivity extends LeftDialogActivity<RadioListContract.Presenter> implements
        View.OnClickListener, RadioListContract.View {

    @BindView(R.id.tv_player_top_title)
    TextView tv_player_top_title;
    @BindView(R.id.fm_list)
    PullToRefreshListView mFmList;

    public RadiosListPresenter mRadiosListPresenter;
    private FMListAdapter mFmListAdapter;
    /**
     * Must be present in the intent, because initView reads its radio field straight away.
     */
    private FmDetailsTo mFmDetailsTo;
    private List<EpisodesEntity> mEpisodes;
    private String mCurrType;
    /**
     * The radio's id, used as the album id when fetching its bookmarks.
     */
    private long mFmId;

    public static final String FMDETAILSTO = "FMDETAILSTO";

    /**
     * Null until getFmMarkSuccess stores a result, and reset to null after a successful delete.
     */
    private List<BookmarkEntity> bookmarkEntities;

    private String tag = RadiosListDialogActivity.class.getSimpleName();

    @Override
    protected int getLayoutId() {
        return MyApplication.getIsPhone(mContext) ? R.layout.radio_list_dialog_activity2 : R.layout.radio_list_dialog_activity;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDeleteFmMarkEvent(DeleteFmMarkEvent event) {
        // On success the presenter calls onDeleteFmMarkSuccess, which refetches the bookmarks.
        mRadiosListPresenter.deleteFmMark(event.getId());
    }

    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager) + tv_player_top_title.getText();
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initApi();
        mRadiosListPresenter = new RadiosListPresenter(this);
        createPresenter(mRadiosListPresenter);

        // Compared against the literal "TYPE_BOOKMARKS", which is the same value as
        // BookListDialogActivity.TYPE_BOOKMARKS.
        mCurrType = getIntent().getStringExtra("type");
        setTabBar(mCurrType);
        mFmDetailsTo = (FmDetailsTo) getIntent().getSerializableExtra(FMDETAILSTO);
        // The episodes come only from this intent object and are never fetched from the server
        // here.
        mEpisodes = mFmDetailsTo.radio.episodes;
        mFmId = mFmDetailsTo.radio.id;
        mFmListAdapter = new FMListAdapter(this);
        // After 500 ms the spinner is started. MyOnRefreshListener then hides it after a further
        // 1000 ms.
        mFmList.postDelayed(forceOnreflesh(), 500);
        mFmList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);// 设置刷新模式
        mFmList.setOnRefreshListener(new MyOnRefreshListener());
        if (MyApplication.getIsPhone(mContext)) {
            LinearLayout ll_top_back = (LinearLayout) findViewById(R.id.ll_top_back);
            FrameLayout ff_top_right = (FrameLayout) findViewById(R.id.ff_top_right);
            LinearLayout ll_fm_albums_top_bar = (LinearLayout) findViewById(R.id.ll_fm_albums_top_bar);
            ll_fm_albums_top_bar.setOnClickListener(this);
            ll_top_back.setOnClickListener(this);
            // INVISIBLE hides the right-hand area but keeps its space in the top bar.
            ff_top_right.setVisibility(View.INVISIBLE);
        }
        getData();
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only ll_top_back is handled. Clicks from ll_fm_albums_top_bar fall through the switch.
        switch (id) {
            case R.id.ll_top_back:
                exit();
                break;
        }
    }

    public Runnable forceOnreflesh() {
        return new Runnable() {

            @Override
            public void run() {
                mFmList.setRefreshing();
            }
        };
    }

    private void setTabBar(String type) {
        // Also stores the type, so mCurrType is set even when this method is called on its own.
        mCurrType = type;
        LogUtil.e(tag, "mCurrType == " + mCurrType);
        if (mCurrType.equals("TYPE_BOOKMARKS")) {
            tv_player_top_title.setText(getString(R.string.tips_bookmarks));
        } else {
            tv_player_top_title.setText(getString(R.string.tips_directory));
        }
    }

    private void getData() {
        LogUtil.e(tag, "getData  mCurrType == " + mCurrType);
        if (mCurrType.equals("TYPE_BOOKMARKS")) {
            if (bookmarkEntities == null) {
                LogUtil.e(tag, "书签列表为null");
                // The "radio" type string, together with the radio's id, selects this radio's
                // bookmarks.
                mRadiosListPresenter.getFmMark(mFmId, "radio");
            } else {
                mFmListAdapter.setType(mCurrType);
                mFmListAdapter.setDataBookMarks(bookmarkEntities);
                mFmList.setAdapter(mFmListAdapter);
            }
        } else {
            if (mFmDetailsTo == null) {
                ViewHelp.showTips(this, "列表为null");
            } else {
                mFmListAdapter.setType(mCurrType);
                // The episodes were read from the intent in initView, so this branch does no
                // network call.
                mFmListAdapter.setData(mEpisodes);
                mFmList.setAdapter(mFmListAdapter);
            }

        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getFmMarkSuccess(List<BookmarkEntity> bookmarkEntities) {
        this.bookmarkEntities = bookmarkEntities;
        mFmListAdapter.setType(mCurrType);
        mFmListAdapter.setDataBookMarks(bookmarkEntities);
        mFmList.setAdapter(mFmListAdapter);
    }

    @Override
    public void onDeleteFmMarkSuccess() {
        ViewHelp.showTips(mContext, getString(R.string.success_to_delete));
        // Clearing the cache makes the getData call below request the bookmarks again.
        bookmarkEntities = null;
        getData();
    }

    private class MyOnRefreshListener implements PullToRefreshBase.OnRefreshListener {

        @Override
        public void onRefresh(final PullToRefreshBase refreshView) {
            // This only hides the spinner after 1000 ms. Nothing is cleared or reloaded here, so a
            // pull-down leaves the list as it is.
            refreshView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshView.onRefreshComplete();
                }
            }, 1000);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);

    }
}
