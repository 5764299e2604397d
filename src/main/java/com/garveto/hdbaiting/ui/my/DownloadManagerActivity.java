/*
 * Shows the downloaded items for one book or radio, chosen by the launching intent's ID and type
 * extras. For books it lists locally stored sections through SectionAdapter and attaches book
 * details from a JSON cache in shared preferences, which BookDetailsPresenter refreshes when the
 * network is up. For radios it lists stored episodes through DownLoadRadiosDetailAdapter. A
 * broadcast receiver registered from onStart to onStop updates section progress and reloads the
 * list when a download of this book finishes. Pay events from EventBus go to the presenter, whose
 * success callbacks re-cache the details and refresh the adapter.
 */
package com.garveto.hdbaiting.ui.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.DownLoadRadiosDetailAdapter;
import com.garveto.hdbaiting.adapter.SectionAdapter;
import com.garveto.hdbaiting.base.LeftDialogActivity;
import com.garveto.hdbaiting.download.DownloadBiz;
import com.garveto.hdbaiting.download.EpisodeTabEntity;
import com.garveto.hdbaiting.download.SectionTabEntity;
import com.garveto.hdbaiting.entity.AddShareCountEntity;
import com.garveto.hdbaiting.entity.BookSectionEntity;
import com.garveto.hdbaiting.entity.CommentLikeEntity;
import com.garveto.hdbaiting.entity.DownloadEntity;
import com.garveto.hdbaiting.entity.PayNowEntity;
import com.garveto.hdbaiting.eventBus.PaySectionEvent;
import com.garveto.hdbaiting.eventBus.RefreshServiceSectionEvent;
import com.garveto.hdbaiting.eventBus.TopRightClickEvent;
import com.garveto.hdbaiting.help.NetworkHelper;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.service.PlayerService;
import com.garveto.hdbaiting.to.BookBoundFavoriteTo;
import com.garveto.hdbaiting.to.BookDetailTo;
import com.garveto.hdbaiting.ui.RZBridge;
import com.garveto.hdbaiting.ui.book.BookDetailsContract;
import com.garveto.hdbaiting.ui.book.BookDetailsPresenter;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.SPUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, so getBookSuccess and paySectionSuccess receive its results, and
 * as the callback target for the radio adapter.
 */
public class DownloadManagerActivity extends LeftDialogActivity<BookDetailsContract.Presenter> implements BookDetailsContract.View, DownLoadRadiosDetailAdapter.IRadiosDownAdapter {

    private final static String tag = DownloadManagerActivity.class.getSimpleName();
    @BindView(R.id.list)
    PullToRefreshListView mListView;
    TextView tvTopTitle;
    private BookDetailTo mBookDetailTo;
    /**
     * Holds the book's stored sections once initView runs for type books; genData first fills it
     * with twenty null entries, and the books branch then replaces it.
     */
    private List<SectionTabEntity> mData;
    private LinearLayout ll_back;
    /**
     * Book or radio id from the ID extra; finished-download broadcasts are also compared against
     * it.
     */
    private int id;
    /**
     * Selects the list adapter: books or radios; any other value leaves the list without an
     * adapter.
     */
    private String type;
    /**
     * Created only for type books and null otherwise, so the receiver and getBookSuccess check it
     * before use.
     */
    private SectionAdapter downloadSectionAdapter;
    private DownLoadRadiosDetailAdapter mAdapter;
    private BookDetailsPresenter mBookDetailsPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.right_listview;
    }

    /**
     * Delivered on the main thread while registered between onStart and onStop. The event id goes
     * through Long.parseLong, so a non-numeric id throws NumberFormatException. setView is called
     * again first so that the pay result returns to this activity.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPaySectionEvent(PaySectionEvent paySectionEvent) {
        LogUtil.e(tag, "支付章节");
        mBookDetailsPresenter.setView(this);
        mBookDetailsPresenter.paySection(paySectionEvent.getType(), Long.parseLong(paySectionEvent.getId()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both registrations are released in onStop and made again here.
        EventBus.getDefault().register(this);
        if(downLoadBroadcastRecevier==null){
            downLoadBroadcastRecevier=new DownLoadBroadcastRecevier();
        }
        registerReceiver(downLoadBroadcastRecevier,new IntentFilter("com.garveto.hdbaiting.download.brocast"));
    }

    @Override
    public String setVbText() {
        return "下载详情页";
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        if(downLoadBroadcastRecevier!=null){
            unregisterReceiver(downLoadBroadcastRecevier);
            downLoadBroadcastRecevier=null;
        }
    }
    private class DownLoadBroadcastRecevier extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            int flag=intent.getIntExtra("flag",-1);
            // 0: download progress, 1: download finished; other flags are ignored
            switch (flag){
                case 0:
                    // Progress: the matching section in the cached book details takes the new
                    // completeSize. For example, sectionId 12 with completeSize 4096 sets that
                    // section's field to 4096. Nothing changes if the details were never loaded.
                    int sectionId=intent.getIntExtra("sectionId",0);
                    long completeSize=intent.getLongExtra("completeSize",0);
                    if(mBookDetailTo!=null&&mBookDetailTo.sections!=null) {
                        // The loop does not stop at the first match, so every section with that id
                        // is updated and the adapter is notified once for each match.
                        for (int i = 0; i < mBookDetailTo.sections.size(); i++) {
                            if (mBookDetailTo.sections.get(i).section.id==sectionId){
                                mBookDetailTo.sections.get(i).section.completeSize=completeSize;
                                if (downloadSectionAdapter!=null){
                                    downloadSectionAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                    break;
                case 1:
                    // The success tip shows for any finished download, before the book check
                    // below.
                    ViewHelp.showTips(mContext,getString(R.string.download_success));
                    long bookId=intent.getLongExtra("bookId",0);
                    // bookId is long and id is int, so id is widened for the comparison; a missing
                    // extra reads as 0 and matches only when id is 0.
                    if (bookId!=id){
                        break;
                    }
                    // Reloads the sections from local storage for the adapter; the cast back to
                    // int loses nothing because bookId equals id here.
                    sectionTabEntitys = DownloadBiz.getSectioByBookID(mContext,(int)bookId);
                    if (downloadSectionAdapter!=null){
                        downloadSectionAdapter.setSectionTabEntitys(sectionTabEntitys);
                        downloadSectionAdapter.notifyDataSetChanged();
                    }


                    break;
            }
        }
    }


    /**
     * Created with the instance; onStop sets it to null and onStart makes a new one before registering.
     */
    DownLoadBroadcastRecevier downLoadBroadcastRecevier=new DownLoadBroadcastRecevier();

    private void genData() {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        for (int i = 0; i < 20; i++) {
            mData.add(null);
        }
    }


    private FrameLayout play;
    private List<SectionTabEntity> sectionTabEntitys;
    private List<EpisodeTabEntity> eData;

    @Override
    public void initView() {

        // Phones get their own top bar with back and top-right buttons; other layouts only look up
        // the title view.
        if (MyApplication.getIsPhone(mContext)) {
            play = (FrameLayout) findViewById(R.id.ff_top_right);
            play.setOnClickListener(this);
            tvTopTitle = (TextView) findViewById(R.id.tv_player_top_title);
            ll_back = (LinearLayout) findViewById(R.id.ll_top_back);
            ll_back.setOnClickListener(this);
            findViewById(R.id.ll_fm_albums_top_bar).setOnClickListener(this);
        } else {
            tvTopTitle = (TextView) findViewById(R.id.tv_player_top_title);
        }
        genData();

        initApi();
        // The presenter is created, registered with the base class through createPresenter, then
        // pointed at this activity, so getBookDetails results arrive in getBookSuccess.
        mBookDetailsPresenter = new BookDetailsPresenter(this);
        createPresenter(mBookDetailsPresenter);
        mBookDetailsPresenter.setView(this);
        // getExtras returns null when the intent has no extras, so the launching intent must carry
        // them; a missing ID key reads as 0.
        id = mContext.getIntent().getExtras().getInt("ID");
        type = mContext.getIntent().getStringExtra("type");


        sectionTabEntitys = DownloadBiz.getSectioByBookID(mContext,id);


        // The cache holds each book's details as JSON under its id, and the literal "null" default
        // marks a missing entry.
        String str = SPUtils.getInstance(mContext, "bookDetail").getString("" + id, "null");
        if (!str.equals("null")) {
            Gson gson = new Gson();
            mBookDetailTo = gson.fromJson(str, BookDetailTo.class);
        }
        // NOT_NETWORK skips the request, and any cached details stay in use.
        if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() != NetworkHelper.NOT_NETWORK) {
            mBookDetailsPresenter.getBookDetails(id);
        }
        // Pull-to-refresh is turned off, so the list changes only through the adapters and
        // broadcasts.
        mListView.setMode(PullToRefreshBase.Mode.DISABLED);


        // Calling equals on the constant keeps a null type from throwing; it just matches neither
        // branch.
        if ("books".equals(type)) {
            mData = new ArrayList<>();
            mData = DownloadBiz.getSectioByBookID(mContext,id);
            if (mData != null) {
                downloadSectionAdapter = new SectionAdapter(mContext);
                // The adapter gets the stored sections and the presenter; cached details, if any,
                // are attached after the list is set below.
                downloadSectionAdapter.setSectionTabEntitys(mData);
                downloadSectionAdapter.setPresenter(mBookDetailsPresenter);
                if (mData.size() == 0) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                        }
                    }, 1000);

                }
            }
            // If getSectioByBookID returned null, downloadSectionAdapter stays null and the list
            // gets no adapter.
            mListView.setAdapter(downloadSectionAdapter);

            if (mBookDetailTo != null && downloadSectionAdapter != null) {
                downloadSectionAdapter.setData(mBookDetailTo);
            }
        } else if ("radios".equals(type)) {
            eData = new ArrayList<>();
            eData = DownloadBiz.getSectioByRadioID(mContext,id);
            mAdapter = new DownLoadRadiosDetailAdapter(mContext, this);
            if (eData != null) {
                mAdapter.setData(eData);
                // An empty episode list shows the deleted tip and closes the page one second
                // later.
                if (eData.size() == 0) {
                    ViewHelp.showTips(mContext, getString(R.string.deleted));
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            finish();
                        }
                    }, 1000);

                }
            }
            mListView.setAdapter(mAdapter);
        }
        // Both device branches assign tvTopTitle, so the title is set in either case.
        tvTopTitle.setText(getString(R.string.tips_main_menu6));
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ff_top_right:
                // Posts the event with null arguments for other subscribers to handle.
                EventBus.getDefault().post(new TopRightClickEvent(null, null));
                break;
            case R.id.ll_top_back:
                exit();
                break;
        }
    }

    @Override
    public void getBookSuccess(BookDetailTo bookDetailTo) {
        // Reading the entry first decides between update and save. Both write the Gson JSON under
        // the book id, so initView's cache read finds it the next time.
        String str = SPUtils.getInstance(mContext, "bookDetail").getString("" + bookDetailTo.book.id, "null");
        Gson gson = new Gson();
        String result = gson.toJson(bookDetailTo);
        if (!str.equals("null")) {
            SPUtils.getInstance(mContext, "bookDetail").update("" + bookDetailTo.book.id, result);
        } else {
            SPUtils.getInstance(mContext, "bookDetail").save("" + bookDetailTo.book.id, result);
        }
        mBookDetailTo = bookDetailTo;
        LogUtil.e("bookDetailTo", "" + bookDetailTo.book.id);

        // Only the books list has this adapter; for radios the new details are stored but nothing
        // redraws.
        if (downloadSectionAdapter != null) {
            downloadSectionAdapter.setData(mBookDetailTo);
            downloadSectionAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void paySectionSuccess(PayNowEntity payNowEntity) {

        // This local id shadows the field: it comes from the pay result and is used both to reload
        // details and to compare with the player's book.
        int code = payNowEntity.code;
        long id = payNowEntity.id;
        String msg = payNowEntity.msg;
        // A positive id means success; zero or a negative id shows the server message instead.
        if (id > 0) {
            ViewHelp.showTips(mContext, getResources().getString(R.string.success_to_buy));
            mBookDetailsPresenter.setView(this);
            mBookDetailsPresenter.getBookDetails(id);

            // When the player is on the same book, RZBridge receives a RefreshServiceSectionEvent
            // for that id.
            if (PlayerService.mBookId == id) {
                RZBridge.getInstance(mContext).refreshSection(new RefreshServiceSectionEvent(id));
            }
        } else
            ViewHelp.showTips(mContext, msg);
    }

    @Override
    public void addCollectSuccess(BookBoundFavoriteTo radioBoundFavoriteTo) {

    }

    @Override
    public void cancleCollectSuccess() {

    }

    @Override
    public void cancleComLikeSuccess() {

    }

    @Override
    public void addComLikeSuccess(CommentLikeEntity commentLikeEntity) {

    }

    @Override
    public void delCommentSuccess(String msg) {

    }

    @Override
    public void getDownloadUrlSuccess(BookSectionEntity bookSectionEntity, DownloadEntity downloadEntity) {

    }

    @Override
    public void onAddShareCountSuccess(AddShareCountEntity addShareCountEntity) {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRadiosDelClick(int pos) {

    }

    @Override
    public void onRadiosItemClick(int pos) {

    }


}
