/*
 * Shows the audiobooks and radios stored locally in two non-scrolling lists inside a
 * pull-to-refresh scroll view, each with its own empty-state text. initView loads both lists from
 * DownloadBiz and attaches the adapters; tapping an entry opens its download detail screen, and a
 * long press on a book deletes it after confirmation. Pulling down posts a sticky
 * InitDownloadCaFragmentEvent, which init receives on the main thread to reload the books list
 * only. The fragment registers with EventBus in onCreate, and in onDestroy it removes any leftover
 * sticky event before unregistering.
 */
package com.garveto.hdbaiting.ui.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.DownLoadBooksAdapter;
import com.garveto.hdbaiting.adapter.DownLoadRadiosAdapter;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.download.BookTabEntity;
import com.garveto.hdbaiting.download.DownloadBiz;
import com.garveto.hdbaiting.download.RadioTabEntity;
import com.garveto.hdbaiting.download.SectionTabEntity;
import com.garveto.hdbaiting.eventBus.InitDownloadCaFragmentEvent;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.widget.NoScrollListview;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.List;

public class DownloadCategoryFragment extends BaseFragment {
    /**
     * 存储本地存在的有声书集合
     */
    private List<BookTabEntity> listBooks;
    /**
     * Read once in initView; neither the refresh nor a delete reloads it.
     */
    private List<RadioTabEntity> listRadios;

    private DownLoadBooksAdapter mBooksAdapter;
    private DownLoadRadiosAdapter mRadiosAdapter;
    TextView tvTopTitle;
    private TextView tv_no_books, tv_no_radios;
    private LinearLayout ll_back;

    /**
     * Item positions from these lists index listBooks and listRadios directly, so each list field
     * must be replaced together with its adapter's data.
     */
    private NoScrollListview lv_books;
    private NoScrollListview lv_radios;
    private TextView tv_books;
    private TextView tv_radios;
    private PullToRefreshScrollView pull_to_refresh;
    public static DownloadCategoryFragment newInstance() {
        return new DownloadCategoryFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Because the event is sticky, one posted before this fragment registers is delivered at
     * registration. Nothing is updated until initView has created mBooksAdapter. After that, an
     * empty or null result swaps the list for the empty-state text, and a non-empty one shows the
     * list and pushes the new data.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void init(InitDownloadCaFragmentEvent event) {
        listBooks = DownloadBiz.getBookAll(mContext);
        if (mBooksAdapter != null) {
            if (listBooks != null &&
                    listBooks.size() != 0) {
                lv_books.setVisibility(View.VISIBLE);
                // initView attaches the adapter only when the first load found books, so a list
                // that started empty gets it here.
                if (lv_books.getAdapter() == null) {
                    lv_books.setAdapter(mBooksAdapter);
                }
                mBooksAdapter.setData(listBooks);
                tv_no_books.setVisibility(View.GONE);
            } else {
                lv_books.setVisibility(View.GONE);
                tv_no_books.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the sticky event stops the next instance from reloading as soon as it registers
        // with an event left over from this one.
        InitDownloadCaFragmentEvent stickyEvent = EventBus.getDefault().getStickyEvent(InitDownloadCaFragmentEvent.class);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The back row is looked up and given a click listener only on phone layouts; the title is
        // found by the same id in both cases.
        if (MyApplication.getIsPhone(mContext)) {
            tvTopTitle = (TextView) view.findViewById(R.id.tv_player_top_title);
            ll_back = (LinearLayout) view.findViewById(R.id.ll_top_back);

            ll_back.setOnClickListener(this);
        } else {
            tvTopTitle = (TextView) view.findViewById(R.id.tv_player_top_title);
        }
        initPulltoReflesh(view);
        listBooks = DownloadBiz.getBookAll(mContext);
        listRadios = DownloadBiz.getRadioAll(mContext);

        tvTopTitle.setText(R.string.title_download);
        tv_no_books = (TextView) view.findViewById(R.id.tv_no_books);
        tv_no_radios = (TextView) view.findViewById(R.id.tv_no_radios);

        lv_books = (NoScrollListview) view.findViewById(R.id.lv_download_books_list);
        lv_radios = (NoScrollListview) view.findViewById(R.id.lv_download_radios_list);
        tv_books = (TextView) view.findViewById(R.id.tv_books);
        tv_radios = (TextView) view.findViewById(R.id.tv_radios);
        mBooksAdapter = new DownLoadBooksAdapter(mContext, listBooks);
        mRadiosAdapter = new DownLoadRadiosAdapter(mContext, listRadios);

        if (listBooks == null ||
                listBooks.size() == 0) {
            lv_books.setVisibility(View.GONE);
            tv_no_books.setVisibility(View.VISIBLE);

        } else {
            lv_books.setVisibility(View.VISIBLE);
            lv_books.setAdapter(mBooksAdapter);
            tv_no_books.setVisibility(View.GONE);

        }
        // With no radios, both the list and its header tv_radios are hidden; otherwise the list is
        // shown and tv_no_radios is hidden.
        if (listRadios == null ||
                listRadios.size() == 0) {
            lv_radios.setVisibility(View.GONE);
            tv_radios.setVisibility(View.GONE);

        } else {
            lv_radios.setVisibility(View.VISIBLE);
            tv_no_radios.setVisibility(View.GONE);
            lv_radios.setAdapter(mRadiosAdapter);
        }
        lv_books.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {

                // arg2 is the tapped position; the book's id and cover are passed to the detail
                // screen with the type "books".
                goBooksDownload(listBooks.get(arg2).getBookID(), listBooks.get(arg2).getCover());

            }
        });
        // Only the books list supports deletion by long press.
        lv_books.setOnItemLongClickListener(getLongOnClickListener());
        lv_radios.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int arg2, long arg3) {
                goRadiosDownload(listRadios.get(arg2).getRadioID(), listRadios.get(arg2).getCover());

            }
        });
    }

    private void initPulltoReflesh(View view) {
        pull_to_refresh = (PullToRefreshScrollView) view.findViewById(R.id.pull_to_refresh);
        pull_to_refresh.setFocusableInTouchMode(true);
        // PULL_FROM_START allows refreshing only by pulling down from the top.
        pull_to_refresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pull_to_refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The indicator is closed after a fixed 1000 ms whether or not the reload has
                // finished; the reload itself runs through the sticky event handled by init.
                pull_to_refresh.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        pull_to_refresh.onRefreshComplete();

                    }
                }, 1000);
                EventBus.getDefault().postSticky(new InitDownloadCaFragmentEvent());

            }
        });
    }

    private AdapterView.OnItemLongClickListener getLongOnClickListener() {
        return new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                ViewHelp.showAlertDialog(mContext, getResources().getString(R.string.tips_confim_del) + "?", getResources().getString(R.string.confirm), getResources().getString(R.string.cancel), new Runnable() {
                    @Override
                    public void run() {
                        // position was captured when the long press happened and is looked up in
                        // listBooks only once the user confirms.
                        BookTabEntity bookTabEntity = listBooks.get(position);
                        LogUtil.e("--bookTabEntity.getId()-", bookTabEntity.getBookID() + "");
                        if (bookTabEntity != null) {
                            // Each section's database record is deleted first, then its file at
                            // the stored local path if the path is non-empty and the file exists.
                            List<SectionTabEntity> sectioByBookID = DownloadBiz.getSectioByBookID(mContext, bookTabEntity.getBookID());
                            LogUtil.e("sectioByBookID", "" + sectioByBookID.size());
                            if (sectioByBookID != null) {
                                for (SectionTabEntity sectionTabEntity : sectioByBookID) {
                                    DownloadBiz.deleteSectionBySectionID(mContext, sectionTabEntity.getSectionID());
                                    String path = sectionTabEntity.getLocPath();
                                    if (!TextUtils.isEmpty(path)) {
                                        File file = new File(path);
                                        if (file.exists()) {
                                            file.delete();
                                        }

                                    }
                                }
                            }

                            // The sections are queried again, and the book record is removed only
                            // when none remain; a null result leaves the book in place.
                            List<SectionTabEntity> sectionTabEntitys = DownloadBiz.getSectioByBookID(mContext, bookTabEntity.getBookID());
                            if (sectionTabEntitys != null && sectionTabEntitys.size() == 0) {
                                DownloadBiz.deleteBookByBookID(mContext, bookTabEntity.getBookID());
                            }

                            // The reloaded list replaces both listBooks and the adapter's data,
                            // keeping click positions in step. When nothing is left, the
                            // empty-state text takes the list's place.
                            listBooks = DownloadBiz.getBookAll(mContext);
                            mBooksAdapter.setData(listBooks);
                            if (listBooks == null || listBooks.size() == 0) {
                                lv_books.setVisibility(View.GONE);
                                tv_no_books.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                }, null);
                // Returning true consumes the long press, so a normal item click does not also
                // fire.
                return true;

            }
        };
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_download_catalogy_layout;
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Opens the download detail screen for a radio, passing "radios" as the type string.
     */
    private void goRadiosDownload(int radioId, String cover) {
        ActivityRequest.goDownloadDetail(mContext, radioId, "radios", cover);
    }

    /**
     * Same as goRadiosDownload but for a book, with the type string "books".
     */
    private void goBooksDownload(int bookId, String cover) {
        ActivityRequest.goDownloadDetail(mContext, bookId, "books", cover);
    }

}
