/*
 * Lists the downloaded sections of one book or the episodes of one radio, chosen by the "type"
 * extra ("books" or "radios") and the "ID" extra, and lets the user play or delete entries.
 * onCreate reads the extras, then runs genData, initTopView and initView in that order. initView
 * loads rows through DownloadBiz and attaches either the section adapter or the episode adapter.
 * Adapter callbacks start playback through the application bridge or delete a row, after which the
 * list is reloaded and edit mode is left. When a list comes back empty, a tip is shown and the
 * screen closes after one second.
 */
package com.fendabex.langrui.ui.download;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.langrui.R;
import com.fendabex.langrui.adapter.DownLoadRadiosDetailAdapter;
import com.fendabex.langrui.adapter.DownloadAdapter;
import com.fendabex.langrui.ui.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class DownloadMangerActivity extends Activity implements DownloadAdapter.IDownAdapter,
        DownLoadRadiosDetailAdapter.IRadiosDownAdapter, View.OnClickListener {
    private PullToRefreshListView mListView;
    private List<SectionTabEntity> mData;
    private List<EpisodeTabEntity> eData;

    private DownloadAdapter adapter;
    /**
     * Whether the list shows delete controls. It changes only through enterEditMode and
     * exitEditMode and is read by the top bar and the adapters.
     */
    private boolean isEdit = false;
    private LinearLayout llTopBack;
    private FrameLayout ffTopRight;
    /**
     * Holds the ID extra: a bookID when type is "books", or a radioID when type is "radios".
     */
    private int id;
    private DownLoadRadiosDetailAdapter mAdapter;
    ///书籍/音频标识
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() must be non-null, so the starting intent has to carry the "ID" int extra.
        id = getIntent().getExtras().getInt("ID");
        type = getIntent().getStringExtra("type");
        setContentView(R.layout.activity_download_manger);
        // genData runs before initView, and in the "books" branch initView overwrites mData with
        // the query result.
        genData();
        initTopView();
        initView();
    }

    private void initView() {
        mListView = ((PullToRefreshListView) findViewById(R.id.lv_download_list));
        //判断列表类型
        if ("books".equals(type)) {//书籍
            mData = new ArrayList<SectionTabEntity>();
            mData = DownloadBiz.getSectioByBookID(DownloadMangerActivity.this, id);
            adapter = new DownloadAdapter(this, this);
            if (mData != null) {
                adapter.setData(mData);
                // Zero sections means every section of this book was deleted. The book row is then
                // removed too, and the screen closes 1000 ms later so the tip can still be seen.
                if (mData.size() == 0) {//判断数据删除后是否为０
                    DownloadBiz.deleteBookByBookID(DownloadMangerActivity.this, id);
                    ViewHelp.showTips(this, "已被删除");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                }
            }
            mListView.setAdapter(adapter);
        } else if ("radios".equals(type)) {//音频
            eData = new ArrayList<EpisodeTabEntity>();
            eData = DownloadBiz.getSectioByRadioID(DownloadMangerActivity.this, id);
            mAdapter = new DownLoadRadiosDetailAdapter(this, this);
            // A null result from a failed query leaves the episode adapter without data rather
            // than closing the screen.
            if (eData != null) {
                mAdapter.setData(eData);
                if (eData.size() == 0) {
                    ViewHelp.showTips(this, "已被删除");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                }
            }
            mListView.setAdapter(mAdapter);
        }
    }

    private void initTopView() {
        llTopBack = ((LinearLayout) findViewById(R.id.ll_top_back));
        ffTopRight = ((FrameLayout) findViewById(R.id.ff_top_right));
        llTopBack.setOnClickListener(this);
        ffTopRight.setOnClickListener(this);
    }

    /**
     * 设置顶部状态
     */
    private void setTopBarStatus() {
        // While editing, the right-hand button that enters edit mode is hidden, so the back
        // control is the only way out.
        if (isEdit) {
            ffTopRight.setVisibility(View.GONE);
        } else {
            ffTopRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills mData with 20 null entries, creating the list first if it is still null.
     */
    private void genData() {
        if (mData == null) {
            mData = new ArrayList<SectionTabEntity>();
        }
        for (int i = 0; i < 20; i++) {
            mData.add(null);
        }
    }

    @Override
    public void onDelClick(int pos) {
        // The section to delete is found by indexing a fresh query with pos. This relies on the
        // query returning rows in the same order the list shows.
        DownloadBiz.deleteSectionBySectionID(DownloadMangerActivity.this, DownloadBiz.getSectioByBookID
                (DownloadMangerActivity.this, this.id).get(pos).getSectionID());
        isEdit = false;
        // Reloading after the delete gives the adapter the current rows. If the query fails, the
        // adapter keeps its previous data.
        mData = DownloadBiz.getSectioByBookID(DownloadMangerActivity.this, this.id);
        if (mData != null) {
            adapter.setData(mData);
        }
        exitEditMode();
        // Removing the book once its last section is gone keeps the catalog screen from listing a
        // book with no sections.
        if (mData != null && mData.size() == 0) {//当章节被删除为空后，删除整本书记录
            DownloadBiz.deleteBookByBookID(DownloadMangerActivity.this, id);
        }

    }

    @Override
    public void onItemClick(int pos) {
        // Plays the tapped section through the application's bridge. It passes "section", the book
        // id, the title, this screen's cover extra and the section id; pos indexes mData, the rows
        // given to the adapter.
        MyApplication.getInstance_2(DownloadMangerActivity.this).getRZBridge().play(DownloadMangerActivity.this, "section", mData.get(pos)
                .getBookID(), mData.get(pos).getTitle(), getIntent().getStringExtra("cover"), mData.get(pos).getSectionID());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ll_top_back:
                goBack();
                break;
            case R.id.ff_top_right:
                enterEditMode();
                break;
            default:
                break;
        }
    }

    /**
     * Back first leaves edit mode when it is on, and closes the screen only when not editing.
     */
    private void goBack() {
        if (isEdit) {
            exitEditMode();
        } else {
            finish();
        }
    }

    /**
     * 进入编辑模式
     */
    private void enterEditMode() {
        isEdit = true;
        showEditMode();
    }

    /**
     * 退出编辑模式
     */
    private void exitEditMode() {
        isEdit = false;
        showEditMode();
    }

    /**
     * Shows isEdit on the top bar and on the list of this screen, book sections or radio episodes.
     */
    private void showEditMode() {
        setTopBarStatus();
        if (adapter != null) {
            adapter.setEditMode(isEdit);
            adapter.notifyDataSetChanged();
        } else if (mAdapter != null) {
            mAdapter.setEditMode(isEdit);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRadiosDelClick(int pos) {
        // Uses the same index-into-a-fresh-query pattern as onDelClick, applied to this radio's
        // episodes.
        DownloadBiz.deleteEpisodeByEpisodeID(DownloadMangerActivity.this, DownloadBiz.getSectioByRadioID
                (DownloadMangerActivity.this, id).get(pos).getEpisodeID());
        isEdit = false;
        eData = DownloadBiz.getSectioByRadioID(DownloadMangerActivity.this, id);
        if (eData != null) {
            mAdapter.setData(eData);
        }
        exitEditMode();
        // When the last episode is gone, the radio row is deleted so the catalog no longer lists
        // it.
        if (eData != null && eData.size() == 0) {//当节目被删除为空后，删除整个电台记录
            DownloadBiz.deleteRadioByRadioId(DownloadMangerActivity.this, id);
        }
    }

    @Override
    public void onRadiosItemClick(int pos) {
        // Mirrors onItemClick for episodes, passing "episode", the radio id and the episode id.
        MyApplication.getInstance_2(DownloadMangerActivity.this).getRZBridge().play(DownloadMangerActivity.this,
                "episode", eData.get(pos).getRadioID(), eData.get(pos).getTitle(), getIntent().getStringExtra("cover"),
                eData.get(pos
                        ).getEpisodeID());
    }
}
