/*
 * Shows one book's detail screen: the activity reads bookId and is_Bounds from its intent and
 * hands them to a list fragment that fetches a BookDetailTo through the list base class, where
 * getParam feeds onExecuting and the parsed result reaches onExecutEndSuccess. A header view shows
 * the cover, price, like, share and review counts and the purchase buttons, while a radio group
 * swaps one ListView between three lazily created adapters for the description, the comments and
 * either the sections or, for a bundle, its books. Section rows and the header start, stop and
 * queue downloads through MainActivity.downLoadManager and check local records from DownloadBiz. A
 * broadcast receiver, registered between onStart and onStop, feeds download progress back into the
 * rows. Buying, favouriting, sharing and comment actions run as ATask subclasses, most of them on
 * the activity's static TaskCollection, and several finish by reloading the first page so the
 * header and lists show the server's new state.
 */
package com.fendabex.langrui.ui.book;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.fendabex.comlib.FXBM;
import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.CollectionHelp;
import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.fendabex.comlib.help.StringUtils;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.comlib.ui.view.ListFooterLoadView;
import com.fendabex.comlib.ui.widget.TitleBarView;
import com.fendabex.frame.task.StopAble;
import com.fendabex.langrui.R;
import com.fendabex.langrui.biz.FavoriteTask;
import com.fendabex.langrui.entity.AccountSimpleEntity;
import com.fendabex.langrui.entity.AddShareCountEntity;
import com.fendabex.langrui.entity.BookSectionEntity;
import com.fendabex.langrui.entity.CommentLikeEntity;
import com.fendabex.langrui.entity.DeleteCommentEntity;
import com.fendabex.langrui.entity.PayNowEntity;
import com.fendabex.langrui.entity.SectionEntity;
import com.fendabex.langrui.help.DateHelp;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.o.ValueKeyImpl;
import com.fendabex.langrui.service.DownLoadManager;
import com.fendabex.langrui.service.PlayService;
import com.fendabex.langrui.to.BookDetailTo;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.BaseFragmentWrapActivity;
import com.fendabex.langrui.ui.BaseView;
import com.fendabex.langrui.ui.LoadListFragmentM;
import com.fendabex.langrui.ui.MainActivity;
import com.fendabex.langrui.ui.MyApplication;
import com.fendabex.langrui.ui.common.ReViewsActivity;
import com.fendabex.langrui.ui.common.ReViewsAdapter;
import com.fendabex.langrui.ui.download.DownLoadInfo;
import com.fendabex.langrui.ui.download.DownloadBiz;
import com.fendabex.langrui.ui.download.SectionTabEntity;
import com.fendabex.langrui.ui.player.PlayerActivity;
import com.fendabex.langrui.ui.widget.ProgressWheel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BookDetailActivity extends BaseFragmentWrapActivity {
    /**
     * Log tag for this screen; PayNowTask also passes it to ViewHelp.disProgressBar, so it serves
     * as a progress-bar key as well as a log tag.
     */
    static final String tag = BookBoundDetailActivity.class.getSimpleName();
    private long bookId;
    /**
     * Static so the nested fragment and its tasks can reach the collection without holding the
     * activity; createFragment replaces it, so tasks built with mCollection register with the
     * collection of the most recently created activity.
     */
    static TaskCollection mCollection;
    @Override
    protected Fragment createFragment(Bundle savedInstanceState) {
        // Built before the fragment is created, so it already exists when any task is constructed;
        // the fragment itself never creates one.
        mCollection = new TaskCollection(this);
        // Missing extras fall back to false and -1; the assignment also stores bookId in the
        // activity field while passing it on, and getInstance puts both values into the fragment's
        // arguments.
        return BookDetailFragment.getInstance(getIntent().getBooleanExtra("is_Bounds",
                false), bookId = getIntent().getLongExtra("bookId", -1));
    }
    /**
     * The generic argument Object[] is the request parameter type: getParam builds {application,
     * pageindex, bookId} and onExecuting reads it back. The fragment implements the radio group,
     * title bar, checkbox and review-adapter callbacks itself, so the header and rows can pass
     * this as the listener.
     */
    public static class BookDetailFragment extends LoadListFragmentM<Object[]>
            implements
            RadioGroup.OnCheckedChangeListener, TitleBarView.TitlebarBC, View.OnClickListener, CompoundButton.OnCheckedChangeListener, ReViewsAdapter.IActivityListener {
        /**
         * Last loaded detail; null until onExecutEndSuccess stores the first result. The adapters,
         * row views, header clicks and the download receiver all read it, and ShareTask updates
         * its share count in place.
         */
        BookDetailTo mBookDetailTo;
        /** 书籍打包的 显示pakeage 目录显示 Section */
        private boolean is_Bounds;
        private ImageViewLoadHelp mImageViewLoadHelp;

        /**
         * Wraps the list header; its rltab row is shown only on the catalog tab of a non-bundle
         * book.
         */
        private HeadView mHeadView;

        private RadioGroup radioGroup;

        /**
         * Batch-selection mode, toggled by the header's btn_choose; when true, catalog rows show a
         * checkbox whose state is kept in chooseSectionMap.
         */
        private boolean isBatchDown;

        /**
         * Local download records for this book, read in onCreate and read again on each
         * FLAG_COMPLETED broadcast; a section whose id appears here counts as already downloaded,
         * which hides its download button.
         */
        private List<SectionTabEntity> sectionTabEntitys;

        /**
         * One cached adapter per tab: 0 description, 1 comments, 2 catalog (sections, or books for
         * a bundle). Entries start null and are created on first selection, so switching back
         * reuses the same adapter and its list.
         */
        private BaseAdapter[] adapter = new BaseAdapter[3];

        /**
         * Index of the tab on screen; onExecutEndSuccess uses it to pick which list a finished
         * load is bound to.
         */
        private int curPos = 0;

        /**
         * Replaced with a new instance in every onStart and unregistered in onStop, so one
         * receiver is live only while the fragment is started.
         */
        private DownLoadBroadcastRecevier downLoadBroadcastRecevier;

        /**
         * Turns the download manager's broadcasts into UI state: progress bytes are copied into
         * the matching section and local records are reloaded on completion, then the catalog rows
         * are redrawn.
         */
        private class DownLoadBroadcastRecevier extends BroadcastReceiver {

            @Override
            public void onReceive(Context context, Intent intent) {
                // Only FLAG_CHANGED (progress, with sectionId and completeSize) and FLAG_COMPLETED
                // change state here. Any other value does nothing.
                int flag = intent.getIntExtra("flag", -1);
                if (flag == DownLoadManager.FLAG_ERROR) {
                } else if (flag == DownLoadManager.FLAG_CHANGED) {
                    // A missing sectionId reads as 0 and a missing completeSize as 0.
                    int sectionId = intent.getIntExtra("sectionId", 0);
                    long completeSize = intent.getLongExtra("completeSize", 0);
                    if (mBookDetailTo != null &&   mBookDetailTo.sections != null ) {
                        // Every section with the matching id gets the new byte count, and the
                        // catalog adapter is notified after each match; bindatas later reads
                        // completeSize to set the progress wheel.
                        for(int i=0;i<mBookDetailTo.sections.size();i++){
                            if (mBookDetailTo.sections.get(i).section.id == sectionId) {
                                mBookDetailTo.sections.get(i).section.completeSize = completeSize;
                                if (sectionAdapter != null)
                                    sectionAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else if (flag == DownLoadManager.FLAG_COMPLETED) {
                    ViewHelp.showTips(getActivity(), "下载完成");
                    // The book id is read from the broadcast extra and narrowed to int for
                    // DownloadBiz; the reloaded records let each rebound row hide the download
                    // control of a finished section.
                    long bookId = intent.getLongExtra("bookId", 0);
                    sectionTabEntitys = DownloadBiz.getSectioByBookID(
                            getActivity(), (int) bookId);
                    if (sectionAdapter != null)
                        sectionAdapter.notifyDataSetChanged();
                } else if (flag == DownLoadManager.FLAG_WAIT) {

                }
            }

        }

        /**
         * Sections ticked in batch mode, keyed by section id so ticking the same row again
         * replaces its entry rather than adding a second one; created on the first checkbox
         * change.
         */
        private SparseArray<BookSectionEntity> chooseSectionMap;
        /**
         * Refreshed at the start of every header click from MyApplication.checkLogin and then read
         * by the like and share branches.
         */
        private boolean isLogin;
        /**
         * Comment-tab adapter, kept apart from the adapter array so onDestroy can release it.
         */
        private ReViewsAdapter  mReViewsAdapter;

        /** 评论Item */
        private final List<Object> reViewList = new ArrayList<Object>();
        /**
         * Backing list of the catalog tab: bundle books when is_Bounds is set, otherwise
         * BookSectionEntity items. It is filled on a description-tab load and bound directly by
         * binDataAuto when the catalog tab is on screen.
         */
        private final List<Object> resoulist = new ArrayList<Object>();

        /**
         * Sets fragment_book_detail as this fragment's layout resource.
         */
        public BookDetailFragment() {
            setlayoutResID(R.layout.fragment_book_detail);
        }
        /**
         * Bundle-books adapter for the catalog tab; kept so onDestroy can release it.
         */
        private  BookAdapter mBookAdapter;
        /**
         * Book whose detail is loaded, read from the arguments in onCreate; getParam sends it with
         * each request and the book purchase dialog uses it as the product id.
         */
        long bookId;

        /**
         * Values go into the arguments Bundle, so they survive the fragment being recreated
         * through its empty constructor.
         */
        public static BookDetailFragment getInstance(boolean is_Bounds,
                                                     long bookId) {
            BookDetailFragment f = new BookDetailFragment();
            Bundle data = new Bundle();
            data.putBoolean("is_Bounds", is_Bounds);
            data.putLong("bookId", bookId);
            f.setArguments(data);
            return f;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Reads the arguments written by getInstance; getLong falls back to 0 if the key is
            // absent.
            bookId = getArguments().getLong("bookId");
            is_Bounds = getArguments().getBoolean("is_Bounds");
            // Cover loader built on the application context, with the dp214px dimension converted
            // to pixels as its size.
            mImageViewLoadHelp = new ImageViewLoadHelp(getActivity()
                    .getApplicationContext(), getResources()
                    .getDimensionPixelSize(R.dimen.dp214px));
            // Reads local records up front so the first bind of catalog rows can already mark
            // downloaded sections; DownloadBiz takes the id as an int.
            sectionTabEntitys = DownloadBiz.getSectioByBookID(getActivity(),
                    (int) bookId);
        }

        /**
         * Input area that setCurAdapterForIndex hides on every tab change.
         */
        private View view_input;

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // The right button gets the player icon and the left one the books label; onClickLeft
            // and onClickRight below handle the two buttons.
            TitleBarView titleBarView = TitleBarView.initfrom(this);
            titleBarView.setBtnRightIc(R.drawable.ic_player_bar_btn);
            titleBarView.setLeftStr(getString(R.string.books));
            view_input = view.findViewById(R.id.view_input);
            // Inflating against mlistView with attachToRoot false gives the header list-view
            // layout params without adding it; removeParentView and addHeaderView then place it as
            // the list header.
            View head = getActivity().getLayoutInflater().inflate(
                    R.layout.view_book_detail_head, mlistView, false);
            mHeadView = new HeadView(getActivity(), head);
            // Stays hidden until onExecutEndSuccess gets a non-null result and binds the header.
            mHeadView.getView().setVisibility(View.GONE);
            ViewHelp.removeParentView(head);
            ViewHelp.addHeaderView(mlistView, head);
            // Must follow the HeadView creation because setCurAdapterForIndex touches
            // mHeadView.rltab; it installs the description adapter as the first tab.
            setCurAdapterForIndex(0);
            radioGroup = (RadioGroup) head.findViewById(R.id.radiogrop);
            radioGroup.setOnCheckedChangeListener(this);
            RadioButton rb_3 = (RadioButton) head.findViewById(R.id.rb_3);
            // The third tab is labelled books for a bundle and catalog otherwise, matching the
            // adapter that slot 2 gets.
            rb_3.setText(is_Bounds ? R.string.books : R.string.catalog);
            getListViewHelp().setNotthings_tipsView(null);
        }
        @Override
        public void onDestroy() {
            // Adapters are released before the base class tears the fragment down; either may
            // still be null if its tab was never opened.
            if(mBookAdapter !=null)
                mBookAdapter.destroy();
            if(mReViewsAdapter !=null)
                mReViewsAdapter.destroy();
            super.onDestroy();
        }

        @Override
        public void onStart() {
            super.onStart();
            // A fresh receiver is registered on each start and matched by the unregister in
            // onStop, so progress updates arrive only while the fragment is started.
            downLoadBroadcastRecevier = new DownLoadBroadcastRecevier();
            getActivity().registerReceiver(downLoadBroadcastRecevier,
                    new IntentFilter("com.fendabex.langrui.download.brocast"));
        }

        @Override
        public void onStop() {
            super.onStop();
            // Undoes the registration made in onStart; unregistering a receiver that is not
            // registered throws IllegalArgumentException, so the two calls must stay paired.
            getActivity().unregisterReceiver(downLoadBroadcastRecevier);
        }

        /**
         * Maps rb_1, rb_2 and rb_3 to adapter slots 0, 1 and 2; for example, checking rb_2 shows
         * the comments tab.
         */
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            int pos = -1;
            switch (checkedId) {
                case R.id.rb_1:
                    pos = 0;
                    break;
                case R.id.rb_2:
                    pos = 1;
                    break;
                case R.id.rb_3:
                    pos = 2;
                    break;
                default:
                    break;
            }
            setCurAdapterForIndex(pos);
        }

        /**
         * Switches the list to one tab: hides the input view, shows the section toolbar rltab only
         * for slot 2 of a non-bundle book, and builds the slot's adapter on first use. For
         * example, the first switch to slot 1 creates a ReViewsAdapter over reViewList with type
         * book and stores it in adapter[1], and later switches reuse it.
         */
        private void setCurAdapterForIndex(int pos) {
            view_input.setVisibility(View.GONE);

            if (is_Bounds) {
                mHeadView.rltab.setVisibility(View.GONE);
            } else {
                mHeadView.rltab.setVisibility(pos == 2 ? View.VISIBLE
                        : View.GONE);
            }
            BaseAdapter adapter = this.adapter[pos];
            // curPos changes before the adapter is attached, so a load that finishes afterwards
            // binds into the list of this tab.
            curPos = pos;
            if (adapter == null) {
                switch (pos) {
                    case 0:
                        adapter = new IntroAdapter();
                        break;
                    case 1:
                        adapter =  mReViewsAdapter = new ReViewsAdapter(getActivity(), reViewList,bookId, "book",this);
                        break;
                    case 2:
                        if (is_Bounds) {
                            adapter =   mBookAdapter= new BookAdapter(resoulist, getActivity(),this);
                        } else {
                            // Also kept in sectionAdapter so the download receiver can notify it.
                            adapter = sectionAdapter = new SectionAdapter();
                        }
                        break;
                    default:
                        break;
                }
                this.adapter[pos] = adapter;
            }
            // setAdapter from the base class replaces whatever adapter the list had.
            setAdapter(adapter);
        }

        /**
         * Returning null leaves the list without a load-more footer; onExecuting ignores the page
         * index, so each load fetches the whole detail.
         */
        @Override
        protected ListFooterLoadView initListFooterLoadView(ListView mListView) {
            return null;
        }

        @Override
        protected ResponEntity<Object> onExecuting(Object[] param, StopAble sa) {
            // param[0] is the application context and param[2] the book id from getParam;
            // param[1], the page index, is not sent. The JSON reply is parsed into a BookDetailTo.
            return ResponEntity.fromJson(Api.getBookDetailTo((Context) param[0],
                    sa, (Long) param[2]), BookDetailTo.class);
        }

        @Override
        protected Object[] getParam(int pageindex) {
            // Passes the application rather than the activity as context, so the request
            // parameters hold no activity reference.
            return new Object[]{getActivity().getApplication(), pageindex,
                    bookId};
        }

        /**
         * Stores the new detail, rebinds the header and routes the data by tab. On the description
         * tab a single placeholder item is bound and the comment and catalog lists are filled
         * directly, after clearing on refresh, so the other tabs already hold data when first
         * opened. On the comment or catalog tab, binDataAuto binds into that tab's list instead.
         */
        @Override
        protected void onExecutEndSuccess(Object r, boolean hasNextPage) {
            if (r != null) {
                mHeadView.getView().setVisibility(View.VISIBLE);
                // Read before binding because the description branch uses it to decide whether to
                // clear the cached lists.
                boolean isRefresh = getListViewHelp().getIsRefresh();
                mBookDetailTo = (BookDetailTo) r;
                Log.d(tag, "size = = =  + " + (mBookDetailTo.sections == null ? 0 : mBookDetailTo.sections.size()));
                mHeadView.binData(mBookDetailTo);
                // Comments become ReViewsAdapter items here for every tab, since more than one
                // branch below may need them.
                List<Object> newls = ReViewsAdapter.getListFor(getActivity(),
                        mBookDetailTo.comments);

                // An empty list replaces null, so SectionAdapter.getCount and the header's isEmpty
                // checks can run without a null test.
                if (mBookDetailTo.sections == null) {
                    mBookDetailTo.sections = new ArrayList<BookSectionEntity>();
                }
                if (curPos == 1) {
                    binDataAuto(reViewList, newls, hasNextPage);
                } else if (curPos == 2) {
                    Log.d(tag, "is_Bounds = " + is_Bounds);
                    if (is_Bounds) {
                        // Bundle books go through binDataAuto into resoulist together with the
                        // hasNextPage flag from the base class.
                        binDataAuto(resoulist, mBookDetailTo.books,
                                hasNextPage);
                    } else {
                        Log.d(tag, "siez === " + mBookDetailTo.sections.size());
                        binDataAuto(resoulist, mBookDetailTo.sections,
                                hasNextPage);
                    }

                } else {
                    List<Object> os = new ArrayList<Object>();
                    // One placeholder item stands for the single description row that IntroAdapter
                    // draws.
                    os.add("");
                    binDataAuto(os, new ArrayList<Object>(), hasNextPage);
                    // Without clearing, each refresh on this tab would append the same comments
                    // and sections again.
                    if (isRefresh) {
                        reViewList.clear();
                        resoulist.clear();
                    }
                    reViewList.addAll(newls);
                    if (is_Bounds) {
                        resoulist.addAll(mBookDetailTo.books);
                    } else {
                        resoulist.addAll(mBookDetailTo.sections);
                    }
                }
            } else {
                // A null result passes nulls on, so the base class handles the failed load.
                binDataAuto(null, null, hasNextPage);
            }
        }

        @Override
        protected boolean getIsNoData(ResponEntity<?> r) {
            // Returns false for every response, so no reply is treated as an empty page.
            FXBM.D();
            return false;
        }

        @Override
        public void onClickLeft(View v) {
            getActivity().onBackPressed();
        }

        /**
         * The player screen is reopened only when PlayService is running; the item it resumes
         * comes from PlayerActivity's static fields.
         */
        @Override
        public void onClickRight(View v) {
            if (!MyApplication.getInstance_2(getActivity()).getRZBridge().isServiceRunning(PlayService.class,getActivity())) {
                ViewHelp.showTips(getActivity(),getResources().getString(R.string.tsg_player_not_start));
            }else{
                MyApplication.getInstance_2(getActivity()).getRZBridge().play(getActivity(),PlayerActivity.type, PlayerActivity.currentId,
                        PlayerActivity.currentTitle, PlayerActivity.currentCover, PlayerActivity.subId);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                default:
                    break;
            }
        }
        /**
         * Called by the catalog checkboxes; each checkbox carries its BookSectionEntity as its
         * tag, set in bindatas before the listener is attached.
         */
        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            if (chooseSectionMap == null) {
                chooseSectionMap = new SparseArray<BookSectionEntity>();
            }
            BookSectionEntity b = (BookSectionEntity) buttonView.getTag();
            if (isChecked) {
                chooseSectionMap.put(b.section.id, b);
            } else {
                chooseSectionMap.remove(b.section.id);
            }
        }

        /**
         * Description tab: always one row, a TextView built on first use and reused afterwards.
         */
        public class IntroAdapter extends BaseAdapter {

            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @SuppressLint("ResourceAsColor")
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) convertView;
                if (tv == null) {
                    // Styling is applied only when the view is created: dp22px padding on all
                    // sides, sp27px text size and 1.5 times line spacing.
                    tv = new TextView(getActivity());
                    int padding = getResources().getDimensionPixelSize(
                            R.dimen.dp22px);
                    tv.setPadding(padding, padding, padding, padding);
                    tv.setTextColor(getResources().getColor(R.color._333));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                            .getDimensionPixelSize(R.dimen.sp27px));
                    tv.setLineSpacing(0, 1.5f);
                }
                // Before the first load the row is left without text.
                if (mBookDetailTo != null) {
                    tv.setText(mBookDetailTo.book.description);
                }
                return tv;
            }

        }

        /**
         * Catalog tab for a non-bundle book. It reads mBookDetailTo.sections directly rather than
         * resoulist, so it relies on a loaded detail whose sections list onExecutEndSuccess has
         * made non-null.
         */
        public class SectionAdapter extends BaseAdapter {

            @Override
            public int getCount() {
                return mBookDetailTo.sections.size();
            }

            @Override
            public Object getItem(int position) {
                return mBookDetailTo.sections.get(position);
            }

            @Override
            public long getItemId(int position) {
                // The position doubles as the item id.
                return position;
            }

            @Override
            public View getView(int pos, View v, ViewGroup parent) {
                Log.d(tag, "call getView");
                // Rows are recycled as SectionHoldView, so bindatas has to set again every view
                // state it changes.
                SectionHoldView sv = (SectionHoldView) v;
                if (sv == null) {
                    sv = new SectionHoldView(getActivity());
                }
                sv.bindatas(mBookDetailTo.sections.get(pos), pos);
                return sv;
            }

        }

        /**
         * One catalog row. All clicks arrive at one listener and are told apart by view id:
         * tv_down starts a download, progress_bar stops a running one, and any other click, that
         * is the row itself, buys or plays the section.
         */
        public class SectionHoldView extends LinearLayout implements
                View.OnClickListener {
            @Override
            public void onClick(View v) {

                // A local record means the section is already stored, so the button is hidden and
                // a tip is shown instead of downloading again.
                if (v.getId() == R.id.tv_down) {
                    SectionTabEntity sectionTabEntity = DownloadBiz
                            .getSectioBySectionID(getActivity(), section.section.id);
                    if (sectionTabEntity != null) {
                        tv_down.setVisibility(View.GONE);
                        ViewHelp.showTips(context, getResources().getString(R.string.section_already_downloaded));
                    } else {
                        // The progress wheel is shown and reset at once, before the download is
                        // queued or its url fetched.
                        tv_down.setVisibility(View.GONE);
                        progress_bar.setVisibility(View.VISIBLE);
                        progress_bar.resetCount();
                        // With a url the section is queued at once; without one, GetDownloadTask
                        // fetches the url first and queues the section in onEnd.
                        if (!StringUtils.isEmpty(section.section.url)) {
                            MainActivity.downLoadManager.add(mBookDetailTo,
                                    section);
                        } else {
                            new GetDownloadTask(getActivity(), mCollection).execTask(new Object[]{
                                    section.section.id, "section"});
                        }
                    }
                } else if (v.getId() == R.id.progress_bar) {
                    // Each queued entry with this section's id is stopped and the row goes back to
                    // its download button; nothing happens when the queue is null or empty.
                    if (MainActivity.downLoadManager.getDownLoadData() != null
                            && MainActivity.downLoadManager.getDownLoadData()
                            .size() != 0) {
                        for (DownLoadInfo loadInfo : MainActivity.downLoadManager
                                .getDownLoadData()) {
                            if (loadInfo.getSectionId() == section.section.id) {
                                MainActivity.downLoadManager
                                        .stop(section.section.id);
                                tv_down.setVisibility(View.VISIBLE);
                                progress_bar.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    // A section that is neither free nor bought asks for confirmation with its
                    // price before PayNowTask buys it with type section; otherwise it is played
                    // through the app bridge under the book's id narrowed to int.
                    if (!section.account.has_purchased
                            && !section.pricing.is_free) {
                        new AlertDialog.Builder(context)
                                .setTitle(
                                        new StringBuilder()
                                                .append(getResources()
                                                        .getString(
                                                                R.string.tips_confim))
                                                .append("花")
                                                .append(section.pricing.price)
                                                .append(getResources().getString(
                                                        R.string.lang_bi))
                                                .append(getResources().getString(
                                                        R.string.buy)).toString())
                                .setPositiveButton(
                                        getResources()
                                                .getString(R.string.confirm),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int which) {

                                                // The section id string is both the task key and
                                                // param[1]; on success PayNowTask reloads the whole
                                                // detail, so the row then shows as purchased.
                                                new PayNowTask(String
                                                        .valueOf(section.section.id),
                                                        context, mCollection).execTask(new Object[]{"section",
                                                        String.valueOf(section.section.id)});
                                            }
                                        }).setNegativeButton(
                                getResources().getString(R.string.cancel),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    } else {
                        MyApplication.getInstance_2(context)
                                .getRZBridge()
                                .play(context, "section",
                                        (int) mBookDetailTo.book.id,
                                        mBookDetailTo.book.title,
                                        mBookDetailTo.book.cover, section.section.id);
                    }

                }
            }

            /**
             * Inflates item_book_sections into this LinearLayout, so the row itself is the list
             * item; tv_down, progress_bar and the row all report to onClick.
             */
            public SectionHoldView(Context context) {
                super(context);
                this.context = context;
                setOrientation(VERTICAL);
                LayoutInflater.from(context).inflate(
                        R.layout.item_book_sections, this);
                tv_title = (TextView) findViewById(R.id.tv_title);
                progress_bar = (ProgressWheel) findViewById(R.id.progress_bar);
                tv_content = (TextView) findViewById(R.id.tv_content);
                tv_tips = (TextView) findViewById(R.id.tv_tips);
                tv_down = (TextView) findViewById(R.id.tv_down);
                cb_choose = (CheckBox) findViewById(R.id.cb_choose);
                progress_bar.setOnClickListener(this);
                tv_down.setOnClickListener(this);
                setClickable(true);
                setOnClickListener(this);
            }

            private TextView tv_title;
            private TextView tv_content;
            private CheckBox cb_choose;
            private TextView tv_tips;
            private TextView tv_down;
            Context context;
            BookSectionEntity section;
            private ProgressWheel progress_bar;

            /**
             * Sets only the title and description; the download controls and the checkbox keep
             * whatever state they had.
             */
            public void bindata(BookSectionEntity bs, int pos) {
                section = bs;
                tv_content.setText(bs.section.description);
                tv_title.setText(bs.section.title);
            }

            /**
             * Binds a recycled row to one section. The checkbox listener is removed before its tag
             * and checked state are set and added again at the end, so restoring a row's state
             * does not call onCheckedChanged and change chooseSectionMap.
             */
            public void bindatas(BookSectionEntity bs, int pos) {
                section = bs;
                cb_choose.setOnCheckedChangeListener(null);
                cb_choose.setTag(bs);
                tv_title.setText(bs.section.title);
                // Converts bytes to megabytes with two decimals: 5,242,880 bytes gives 5.0 and
                // shows as 5.00. The #.00 pattern prints no leading zero, so 524,288 bytes shows
                // as .50.
                double size = (bs.section.file_size / 1024.0) / 1024.0;
                DecimalFormat df = new DecimalFormat("#.00");
                String m = df.format(size);
                System.out.println("ddddddddddddd" + bs.section.file_size);
                tv_content.setText(new StringBuilder()
                        .append(getString(R.string.duration))
                        .append(DateHelp.musicTime(bs.section.length))
                        .append(" 大小：").append(m).append("MB").toString());
                // The checkbox is visible only in batch mode, and its checked state is restored
                // only when batch mode is on, the section id is non-zero and at least one checkbox
                // change has created the map.
                cb_choose.setVisibility(isBatchDown ? View.VISIBLE : View.GONE);
                if (isBatchDown && bs.section.id != 0
                        && chooseSectionMap != null) {
                    cb_choose
                            .setChecked(chooseSectionMap == null ? false
                                    : chooseSectionMap.get(bs.section.id) == null ? false
                                    : true);
                }
                cb_choose.setOnCheckedChangeListener(BookDetailFragment.this);
                boolean isHas = false;
                boolean isLoad = false;
                // Unpaid sections show their price in tv_tips and no download controls.
                if (!bs.pricing.is_free && !bs.account.has_purchased) {
                    tv_down.setVisibility(View.GONE);
                    tv_tips.setVisibility(View.VISIBLE);
                    tv_tips.setText((new StringBuilder().append(bs.pricing.price)
                            .append(
                                    getResources().getString(R.string.lang_bi))
                            .toString()));
                    progress_bar.setVisibility(View.GONE);
                } else {
                    tv_tips.setVisibility(View.GONE);
                    // When the manager holds entries, only whether this section is queued is
                    // checked; local records are checked here only when the queue is null or
                    // empty, and again below when the section is not queued. For example, with
                    // another section downloading and this one stored locally, isHas stays false
                    // and isLoad is false, and the later check still hides tv_down.
                    if (MainActivity.downLoadManager.getDownLoadData() != null
                            && MainActivity.downLoadManager.getDownLoadData()
                            .size() != 0) {
                        for (DownLoadInfo loadInfo : MainActivity.downLoadManager
                                .getDownLoadData()) {
                            if (loadInfo.getSectionId() == section.section.id) {
                                isLoad = true;
                            }
                        }
                    } else if (sectionTabEntitys != null) {
                        for (SectionTabEntity sectTabEntity : sectionTabEntitys) {
                            if (sectTabEntity.getSectionID() == bs.section.id) {
                                isHas = true;
                            }
                        }
                    }

                    // Already downloaded: neither the button nor the wheel is shown.
                    if (isHas) {
                        tv_down.setVisibility(View.GONE);
                        progress_bar.setVisibility(View.GONE);
                    } else {
                        // Queued: the wheel is shown and set from the byte count that the receiver
                        // copies into completeSize.
                        if (isLoad) {
                            tv_down.setVisibility(View.GONE);
                            progress_bar.setVisibility(View.VISIBLE);
                            wheelProgress(section.section.completeSize,
                                    section.section.file_size);
                        } else {
                            boolean ishas = false;
                            if (sectionTabEntitys != null) {
                                for (SectionTabEntity sectTabEntity : sectionTabEntitys) {
                                    if (sectTabEntity.getSectionID() == bs.section.id) {
                                        ishas = true;
                                    }
                                }
                            }
                            if (ishas) {
                                tv_down.setVisibility(View.GONE);
                            } else {
                                tv_down.setVisibility(View.VISIBLE);
                            }
                            progress_bar.setVisibility(View.GONE);
                        }

                    }
                }

            }

            /**
             * Turns bytes into a wheel angle out of 360 using long arithmetic before the cast:
             * 2,621,440 of 5,242,880 bytes gives 180. total must be non-zero for the division.
             */
            public void wheelProgress(long downsize, long total) {
                progress_bar.incrementProgress((int) (360 * downsize / total));
            }

            /**
             * Fetches the download url for the tapped section and then queues that section.
             */
            class GetDownloadTask extends
                    ATask<Object[], Void, ResponEntity<Object>> {
                private Context mContext;
                /**
                 * Initialised from the holder's current section when the task object is built,
                 * before execTask runs.
                 */
                private BookSectionEntity target = section;

                public GetDownloadTask(Context c, TaskCollection mTaskCollection) {
                    super(GetDownloadTask.class.getSimpleName(), c,
                            mTaskCollection);
                    mContext = c;
                }

                @Override
                public ResponEntity<Object> onExecuting(Object[] param) {
                    // param[0] is the section id boxed as Integer and param[1] the type string
                    // section; the reply is parsed into a SectionEntity.
                    return ResponEntity.fromJson(Api.getDownloadUrl(mContext,
                            (Integer) param[0], (String) param[1], this), SectionEntity.class);

                }

                @Override
                public void onEnd(ResponEntity<Object> r, boolean isCancel) {
                    SectionEntity section1 = (SectionEntity) r.getData();
                    // target is the section bound when the task was created, so the url goes to
                    // the row that was tapped. The views change only if this holder still shows it.
                    if (target != null && section1 != null) {
                        target.section.url = section1.url;
                        MainActivity.downLoadManager.add(mBookDetailTo, target);
                        if (section == target) {
                            tv_down.setVisibility(View.GONE);
                            progress_bar.setVisibility(View.VISIBLE);
                            progress_bar.resetCount();
                        }
                    }
                }
            }

        }

        protected void dialog() {
            new AlertDialog.Builder(getActivity())
                    .setTitle(
                            getResources().getString(
                                    R.string.are_you_sure_to_buy))
                    .setPositiveButton(
                            getResources().getString(R.string.confirm),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                }
                            })
                    .setNegativeButton(
                            getResources().getString(R.string.cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).show();
        }

        /**
         * Buys a book or a section. The constructor id becomes the task key, while onExecuting
         * sends param[0] as the product type and param[1] as the product id.
         */
        public class PayNowTask extends ATask<Object[], Void, ResponEntity<Object>> {
            private Context context;
            private String productID;

            public PayNowTask(String id, Context c, TaskCollection mTaskCollection) {
                super(id, c, mTaskCollection);
                context = c;
                productID = id;
            }

            @Override
            public ResponEntity<Object> onExecuting(Object[] param) {
                // This local productID, read from param[1], shadows the field, so the request uses
                // the parameter rather than the constructor value.
                String productID = (String) param[1];
                return ResponEntity.fromJson(
                        Api.buyProduct(context, (String) param[0],
                                String.valueOf(productID), this), PayNowEntity.class);
            }

            @Override
            public void onEnd(ResponEntity<Object> r, boolean isCancel) {
                // A positive id in the reply counts as a purchase: the progress bar keyed by tag
                // is closed, a tip is shown and the first page is reloaded so the header switches
                // to the play state; otherwise the message from the reply is shown.
                PayNowEntity entity = (PayNowEntity) r.getData();
                int code = entity.code;
                long id = entity.id;
                String msg = entity.msg;
                if (id > 0) {
                    ViewHelp.disProgressBar(tag);
                    ViewHelp.showTips(context,
                            getResources().getString(R.string.success_to_buy));
                    getListViewHelp().binDataFail();
                    requestRefresh(getFirstPageIndex());
                } else {
                    ViewHelp.disProgressBar(tag);
                    ViewHelp.showTips(context, msg);
                }
            }
        }



        /**
         * Handles comment actions reported by ReViewsAdapter: like sends type comment with the
         * comment id, cancel sends only the id, and delete asks for confirmation before
         * DeleteCommentTask runs. pos is not used.
         */
        @Override
        public void onQucikBarClick(Integer type, Integer pos, long id) {
            if(type==ReViewsAdapter.ITEM_COMMENT_LIKE){
                new CommentLikeTask(getActivity(), mCollection).execTask(new Object[]{
                        "comment",id });
            }else if(type==ReViewsAdapter.ITEM_COMMENT_LIKE_CANCEL){
                new CommentLikeCancelTask(getActivity(), mCollection).execTask(new Object[]{id});
            }else if(type==ReViewsAdapter.ITEM_COMMENT_DELETE){
                new AlertDialog.Builder(getActivity())
                        .setTitle(new StringBuilder().append(getResources().getString(R.string.tips_confim)).append("?").toString())
                        .setPositiveButton(
                                getResources().getString(R.string.confirm),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {
                                        new DeleteCommentTask(getActivity(), mCollection).execTask(new Object[]{id});
                                    }
                                }).setNegativeButton(getResources().getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        }

        /**
         * List header: binData fills it from one BookDetailTo, and onClick handles like, share,
         * reviews, try-listen, buy or play, batch choice and download-all.
         */
        class HeadView extends BaseView implements View.OnClickListener {
            private TextView btn_1;
            private ImageView img_head;
            private TextView tv_title;
            private TextView tv_content;
            private TextView tv_price;
            private TextView tv_like;
            private TextView tv_share;
            private TextView tv_review;
            private TextView btn_2;
            public TextView btn_choose;
            public RelativeLayout rltab;
            private TextView tv_status;
            public TextView tv_down_all;

            public HeadView(Context context, View v) {
                super(context);
                // mView is inherited; the inflated header is stored in it before its children are
                // looked up.
                mView = v;
                btn_1 = (TextView) mView.findViewById(R.id.btn_1);
                btn_2 = (TextView) mView.findViewById(R.id.btn_2);
                img_head = (ImageView) mView.findViewById(R.id.img_head);
                tv_title = (TextView) v.findViewById(R.id.tv_title);
                tv_content = (TextView) v.findViewById(R.id.tv_content);
                tv_price = (TextView) v.findViewById(R.id.tv_price);
                tv_like = (TextView) v.findViewById(R.id.tv_like);
                tv_share = (TextView) v.findViewById(R.id.tv_share);
                tv_review = (TextView) v.findViewById(R.id.tv_review);
                btn_choose = (TextView) v.findViewById(R.id.btn_choose);
                rltab = (RelativeLayout) v.findViewById(R.id.rl_tab);
                tv_status = (TextView) v.findViewById(R.id.tv_status);
                tv_down_all = (TextView) v.findViewById(R.id.tv_down_all);
                tv_down_all.setOnClickListener(this);
                btn_choose.setOnClickListener(this);
                btn_1.setOnClickListener(this);
                btn_2.setOnClickListener(this);
                tv_share.setOnClickListener(this);
                tv_review.setOnClickListener(this);
                tv_like.setOnClickListener(this);
            }

            /**
             * Shows the favourite state and count. setBounds is needed because
             * setCompoundDrawables draws with the drawable's current bounds, unlike
             * setCompoundDrawablesWithIntrinsicBounds.
             */
            public  void upLike(BookDetailTo mBookDetailTo){
                Drawable d = getResources().getDrawable(
                        mBookDetailTo.account.is_favorite() ? R.drawable.sl_ic_like_book_p : R.drawable.sl_ic_like_book);
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                tv_like.setCompoundDrawables(null, d, null, null);
                // The colour state list is swapped together with the icon, so both follow
                // is_favorite.
                tv_like.setTextColor(getResources().getColorStateList(
                        mBookDetailTo.account.is_favorite() ? R.drawable.sl_textcolor_fa8100_898989 : R.drawable.sl_textcolor_898989_fa8100));
                tv_like.setText(""+ mBookDetailTo.stat.count_of_favorite);
            }

            /**
             * Fills the header from one detail. On each call the buttons are reset to try-listen
             * and buy, then switched to play when the book is purchased; btn_2's tag keeps the
             * string resource id that onClick tests.
             */
            public void binData(BookDetailTo mBookDetailTo) {
                mImageViewLoadHelp.setImage(img_head,

                        mBookDetailTo.book.cover);
                tv_title.setText(mBookDetailTo.book.title);
                // Author, recorder and section count each take one line; total_n_section is a
                // format string filled with the section count.
                tv_content
                        .setText(new StringBuilder()
                                .append(BookDetailFragment.this
                                        .getString(R.string.author))
                                .append(":")
                                .append(mBookDetailTo.book.author.name)
                                .append("\n")
                                .append(BookDetailFragment.this
                                        .getString(R.string.recorder))
                                .append(":")
                                .append(mBookDetailTo.book.recorder.name)
                                .append("\n")
                                .append(String.format(
                                        BookDetailFragment.this
                                                .getString(R.string.total_n_section),
                                        CollectionHelp
                                                .getSize(mBookDetailTo.sections)))
                                .toString());
                // The price is cast to int before display, so 12.8 shows as 12; the number is
                // coloured through an HTML font tag parsed by Html.fromHtml.
                tv_price.setText(Html.fromHtml(new StringBuilder()
                        .append(BookDetailFragment.this
                                .getString(R.string.total_price))
                        .append(":")
                        .append("<font color='#fa8100' >")
                        .append((int) mBookDetailTo.pricing.price)
                        .append(" </font>")
                        .append(BookDetailFragment.this
                                .getString(R.string.lang_bi)).toString()));
               upLike(mBookDetailTo);
                tv_review.setText(mBookDetailTo.stat.count_of_comment + "");
                tv_share.setText(mBookDetailTo.stat.count_of_share + "");
                tv_status.setText(mBookDetailTo.book.status);
                btn_1.setVisibility(View.VISIBLE);
                btn_2.setVisibility(View.VISIBLE);
                btn_1.setText(R.string.try_listen);
                btn_2.setText(R.string.buy);
                btn_2.setTag(R.string.buy);
                // Bought books hide the try-listen button and turn btn_2 into play.
                if (mBookDetailTo.account.has_purchased) {
                    btn_1.setVisibility(View.GONE);
                    btn_2.setVisibility(View.VISIBLE);
                    btn_2.setText(R.string.play);
                    btn_2.setTag(R.string.play);
                }
                // A book whose status text equals the serialize string gets a grey btn_2
                // background; onClick refuses to buy such a book.
                if (mBookDetailTo.book.status.equals(getResources().getString(
                        R.string.serialize))) {
                    btn_2.setBackgroundDrawable(getActivity().getResources()
                            .getDrawable(R.drawable.bg_corners_898989));
                }
            }

            @Override
            public void onClick(View v) {
                // Login is checked again on every click, so a login made on another screen is
                // picked up.
                isLogin = MyApplication.getInstance_2(getActivity()).checkLogin(getActivity());
                switch (v.getId()) {
                    case R.id.tv_like:// 收藏

                        if (isLogin) {
                            // Favourite toggle: cancelling sends the stored favorite id, adding
                            // sends type book with the book id. Both progress bars use key 1,
                            // which the tasks close in onEnd.
                            if (mBookDetailTo.account.is_favorite()) {
                                ViewHelp.showProgressBar(getActivity(), getResources().getString(R.string.tips_collectCanceling), "1");
                                new FavoriteCancelTask(getActivity(), mCollection).execTask(new Object[]{mBookDetailTo.account.favorite.id});

                            } else {
                                ViewHelp.showProgressBar(getActivity(), getResources().getString(R.string.tips_collecting), "1");
                                new LikeTask(getActivity(), mCollection).execTask(new Object[]{"book", mBookDetailTo.book.id});

                            }
                        } else {
                            ViewHelp.showTips(getActivity(), getResources().getString(R.string.tsg_please_registor_or_login));
                        }
                        break;
                    case R.id.tv_share:// 分享
                        if (isLogin) {
                            showShare();
                        } else {
                            ViewHelp.showTips(getActivity(), getResources().getString(R.string.tsg_please_registor_or_login));
                        }
                        break;
                    // The review list opens with or without login.
                    case R.id.tv_review:// 评论
                        ActivityRequest.goReViewCommentsActivity(getActivity()
                                .getApplicationContext(), ReViewsActivity.Type.book,
                                mBookDetailTo.book.id);
                        break;
                    case R.id.btn_1:// 试听
                        // A bundle opens its list of books instead of playing anything.
                        if (mBookDetailTo.book.is_bundle) {
                            ActivityRequest.goEditorPicksListDetailActivity(
                                    getContext(),
                                    mBookDetailTo.book.id,
                                    mBookDetailTo.book.title);
                        } else {
                                // This plays the first section, so nothing is played when
                                // sections is empty.
                                if (!mBookDetailTo.sections.isEmpty())
                                MyApplication
                                        .getInstance_2(getActivity())
                                        .getRZBridge()
                                        .play(getActivity(),
                                                "section",
                                                (int) mBookDetailTo.book.id,
                                                mBookDetailTo.book.title,
                                                mBookDetailTo.book.cover,
                                                mBookDetailTo.sections.get(0).section.id);

                        }
                        break;
                    case R.id.btn_2: {
                        // The tag set in binData decides between playing and buying; comparing the
                        // Integer with the int resource id unboxes it.
                        Integer tag = (Integer) v.getTag();
                        if (tag == R.string.play) {
                            if (!mBookDetailTo.sections.isEmpty())
                            MyApplication.getInstance_2(getActivity())
                                    .getRZBridge()
                                    .play(getActivity(),
                                            "section",
                                            (int) mBookDetailTo.book.id,
                                            mBookDetailTo.book.title,
                                            mBookDetailTo.book.cover,
                                            mBookDetailTo.sections.get(0).section.id);
                        } else {
                            // Books with the serialize status cannot be bought.
                            if (mBookDetailTo.book.status.equals(getResources()
                                    .getString(R.string.serialize))) {
                                ViewHelp.showTips(getActivity(),
                                        getResources().getString(
                                                R.string.can_not_buy));
                            } else {
                                new AlertDialog.Builder(getActivity())
                                        .setTitle(
                                                getActivity()
                                                        .getResources()
                                                        .getString(R.string.buy))
                                        .setMessage(
                                                new StringBuilder()
                                                        .append(
                                                                getActivity()
                                                                        .getResources()
                                                                        .getString(
                                                                                R.string.you_will_buy))
                                                        .append(mBookDetailTo.book.title)
                                                        .append(getActivity()
                                                                .getResources()
                                                                .getString(
                                                                        R.string.are_you_sure))
                                                        .toString())
                                        .setPositiveButton(
                                                getResources().getString(
                                                        R.string.confirm),
                                                new DialogInterface.OnClickListener() {
                                                    // Captured from the fragment's bookId when the
                                                    // listener is built; it is sent as both task key and
                                                    // product id, with type book.
                                                    String id = String.valueOf(bookId);

                                                    @Override
                                                    public void onClick(
                                                            DialogInterface dialog,
                                                            int which) {
                                                        new PayNowTask(id, getActivity(), mCollection).execTask(new Object[]{
                                                                "book", id});
                                                    }
                                                })
                                        .setNegativeButton(
                                                getResources().getString(
                                                        R.string.cancel),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(
                                                            DialogInterface dialog,
                                                            int which) {
                                                        dialog.dismiss();
                                                    }
                                                }).show();
                            }
                        }
                    }
                    break;

                    case R.id.btn_choose:
                        // Toggles batch mode and its button text, then redraws slot 2 so rows show
                        // or hide their checkboxes. That slot is null until the catalog tab is
                        // first opened, and the catch covers the exception this causes.
                        if (isBatchDown) {
                            btn_choose.setText(R.string.batch_choice);
                        } else {
                            btn_choose.setText(new StringBuilder()
                                    .append(getString(R.string.cancel))
                                    .append(getString(R.string.batch_choice))
                                    .toString());
                        }
                        // The flag flips after the text update, so the text set above describes
                        // the mode being entered.
                        isBatchDown = isBatchDown ? false : true;
                        try {
                            adapter[BookDetailFragment.this.adapter.length - 1]
                                    .notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.tv_down_all:
                        // Queues each free or bought section that is neither stored locally nor
                        // already in the download queue; setting the loop variable to null only
                        // skips the remaining checks for that iteration. When the local records
                        // are null, the queue check is not made. A section is queued at once when
                        // it has a url, otherwise after its url is fetched.
                        for (BookSectionEntity section : mBookDetailTo.sections) {
                            if (section.pricing.is_free || section.account.has_purchased) {
                                if (sectionTabEntitys != null) {
                                    for (SectionTabEntity sectionTabEntitie : sectionTabEntitys) {
                                        if (sectionTabEntitie.getSectionID() == section.section.id) {
                                            section = null;
                                            break;
                                        }
                                    }
                                    for (DownLoadInfo downLoadInfo : MainActivity.downLoadManager.getDownLoadData()) {
                                        if (section != null) {
                                            if (section.section != null
                                                    && section.section.id != 0
                                                    && downLoadInfo != null
                                                    && downLoadInfo.getSectionId() != 0
                                                    && downLoadInfo.getSectionId() == section.section.id) {
                                                section = null;
                                                break;
                                            }
                                        }
                                    }
                                    if (section != null) {
                                        if (!StringUtils.isEmpty(section.section.url)) {
                                            MainActivity.downLoadManager.add(mBookDetailTo, section);
                                        } else {
                                            new GetDownloadTask(getActivity(), section, mCollection).execTask(new Object[]{section.section.id, "section"});
                                        }
                                    }
                                } else {
                                    if (!StringUtils.isEmpty(section.section.url)) {
                                        MainActivity.downLoadManager.add(mBookDetailTo,
                                                section);
                                    } else {
                                        new GetDownloadTask(getActivity(), section, mCollection).execTask(new Object[]{section.section.id,
                                                "section"});
                                    }
                                }
                            }
                        }
                        break;

                    default:
                        break;
                }
            }

            /**
             * Opens the one-key share dialog with the book title, a share link built from
             * Api.URLHOST plus share/book/ and the book id, and the cover image. Only onComplete
             * acts: it notifies the app bridge and starts ShareTask to record the share, while
             * errors and cancels are only logged.
             */
            private void showShare() {
                final OnekeyShare oks = new OnekeyShare();
                oks.setTitle(new StringBuilder().append("我在百听，我在听《")
                        .append(mBookDetailTo.book.title).append("》").toString());
                oks.setTitleUrl(new StringBuilder().append(Api.URLHOST).append("share/book/").append(mBookDetailTo.book.id).toString());
                oks.setText(new StringBuilder().append("我在百听，我在听《")
                        .append(mBookDetailTo.book.title).append("》,用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。").append(Api.URLHOST).append("share/book/").append(mBookDetailTo.book.id).toString());
                oks.setUrl(new StringBuilder().append(Api.URLHOST).append("share/book/").append(mBookDetailTo.book.id).toString());
                oks.setComment(new StringBuilder().append("我在百听，我在听《")
                        .append(mBookDetailTo.book.title).append("》,用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。").append(Api.URLHOST).append("share/book/").append(mBookDetailTo.book.id).toString());

                oks.setSite(new StringBuilder().append("我在百听，我在听《")
                        .append(mBookDetailTo.book.title).append("》,用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。").append(Api.URLHOST).append("share/book/").append(mBookDetailTo.book.id).toString());
                oks.setSiteUrl(new StringBuilder().append(Api.URLHOST).append("share/book/").append(mBookDetailTo.book.id).toString());
                oks.setImageUrl(mBookDetailTo.book.cover);
                oks.setCallback(new PlatformActionListener() {
                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        Log.e("BOO", "回调失败");
                    }

                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
						MyApplication.getInstance_2(getActivity()).getRZBridge().goShare(getActivity(),null);
                        // Parameters are the type, book id, platform name and tag, of which
                        // ShareTask sends the first three; this task uses the base class
                        // collection mTaskCollection rather than the static one.
                        new ShareTask(getActivity(), mTaskCollection).execTask(new Object[]{"book", mBookDetailTo.book.id, platform.getName(), tag});
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Log.e("BOO", "分享取消");
                    }
                });
                oks.show(getActivity());
            }

            /**
             * Header variant that takes the section explicitly, so download-all can start one task
             * per section and each fetched url is written into its own section before it is
             * queued.
             */
            class GetDownloadTask extends
                    ATask<Object[], Void, ResponEntity<Object>> {
                private Context mContext;
                private BookSectionEntity section;

                public GetDownloadTask(Context c, BookSectionEntity sectionEntity, TaskCollection mTaskCollection) {
                    super(GetDownloadTask.class.getSimpleName(), c,
                            mTaskCollection);
                    mContext = c;
                    section = sectionEntity;
                }

                @Override
                public ResponEntity<Object> onExecuting(Object[] param) {
                    return ResponEntity.fromJson(Api.getDownloadUrl(mContext,
                            (Integer) param[0], (String) param[1], this), SectionEntity.class);
                }

                @Override
                public void onEnd(ResponEntity<Object> r, boolean isCancel) {
                    SectionEntity section1 = (SectionEntity) r.getData();
                    if (section != null && section1 != null) {
                        section.section.url = section1.url;
                        MainActivity.downLoadManager.add(mBookDetailTo, section);
                    }
                }
            }
        }

        /**
         * Adds the book to favourites with param[0] as type and param[1] as id. onEnd closes the
         * progress bar keyed 1, shows success or failure and reloads the detail in both cases, so
         * the like icon and count follow the server.
         */
        class LikeTask extends ATask<Object[], Void, ResponEntity<Object>> {
            private Context mContext;

            public LikeTask(Context c, TaskCollection mTaskCollection) {
                super(LikeTask.class.getSimpleName(), c, mTaskCollection);
                mContext = c;
            }

            @Override
            public ResponEntity<Object> onExecuting(Object[] param) {
                System.out.println("@@@@@@@@bookId=" + bookId);
                return ResponEntity.fromJson(
                        Api.addCollect(mContext, param[0].toString(),
                                param[1].toString(), this), AccountSimpleEntity.class);
            }

            @Override
            public void onEnd(ResponEntity<Object> r, boolean isCancel) {
                ViewHelp.disProgressBar("1");
                AccountSimpleEntity to = (AccountSimpleEntity) r.getData();
                if (to != null) {
                    ViewHelp.showTipsLong(mContext, getResources().getString(R.string.tips_collect_success));
                    getListViewHelp().binDataFail();
                    requestRefresh(getFirstPageIndex());

                } else {
                    ViewHelp.showTipsLong(mContext, getResources().getString(R.string.tips_collect_fial));
                    getListViewHelp().binDataFail();
                    requestRefresh(getFirstPageIndex());
                }
            }
        }

        /**
         * Removes a favourite by its id, closes the progress bar keyed 1 and reloads the detail,
         * even when the reply has no data.
         */
        class FavoriteCancelTask extends
                ATask<Object[], Void, ResponEntity<Object>> {
            private Context mContext;

            public FavoriteCancelTask(Context c,
                                      TaskCollection mTaskCollection) {
                super(FavoriteCancelTask.class.getSimpleName(), c,
                        mTaskCollection);
                mContext = c;
            }

            @Override
            public ResponEntity<Object> onExecuting(Object[] param) {
                return ResponEntity.fromJson(
                        Api.unCollection(mContext, param[0].toString(), this), AccountSimpleEntity.class);
            }

            @Override
            public void onEnd(ResponEntity<Object> r, boolean isCancel) {
                ViewHelp.disProgressBar("1");
                AccountSimpleEntity to = (AccountSimpleEntity) r.getData();
                // The success tip is shown only when the reply holds data.
                if (to != null) {
                    ViewHelp.showTipsLong(mContext, getResources().getString(R.string.tips_collectCance_success));
                }
                getListViewHelp().binDataFail();
                requestRefresh(getFirstPageIndex());
            }
        }

        /**
         * Records a share on the server, copies the returned count into the detail and rebinds
         * only the header instead of reloading the page.
         */
        class ShareTask extends ATask<Object[], Void, ResponEntity<Object>> {
            private Context mContext;

            public ShareTask(Context c, TaskCollection mTaskCollection) {
                super(ShareTask.class.getSimpleName(), c, mTaskCollection);
                mContext = c;
            }

            @Override
            public ResponEntity<Object> onExecuting(Object[] param) {
                return ResponEntity.fromJson(
                        Api.addShareCount(mContext,
                                param[0].toString(), param[1].toString(),
                                param[2].toString(), this), AddShareCountEntity.class);
            }

            @Override
            public void onEnd(ResponEntity<Object> r, boolean isCancel) {
                AddShareCountEntity addShareCountEntity = (AddShareCountEntity) r.getData();
                if (addShareCountEntity != null) {
                    mBookDetailTo.stat.count_of_share = addShareCountEntity.count_of_share;
                    mHeadView.binData(mBookDetailTo);
                }
            }
        }


        /**
         * Likes a comment: param[0] is the type and param[1] the id, parsed from its string form
         * into a long. Success needs a reply whose like has created_at set, and only then is the
         * detail reloaded.
         */
        class CommentLikeTask extends ATask<Object[], Void, ResponEntity<Object>> {
            private Context mContext;

            public CommentLikeTask(Context c, TaskCollection mTaskCollection) {
                super(CommentLikeTask.class.getSimpleName(), c, mTaskCollection);
                mContext = c;
            }

            @Override
            public ResponEntity<Object> onExecuting(Object[] param) {
                return ResponEntity.fromJson(
                        Api.commentLike(mContext, this, (String) param[0], Long.parseLong(param[1].toString())), CommentLikeEntity.class);

            }

            @Override
            public void onEnd(ResponEntity<Object> r, boolean isCancel) {
                CommentLikeEntity to = (CommentLikeEntity) r.getData();
                if (to != null &&  to.like.created_at != null) {
                    ViewHelp.showTips(mContext, mContext.getString(R.string.tips_favor_success));
                    getListViewHelp().binDataFail();
                    requestRefresh(getFirstPageIndex());
                } else {
                    ViewHelp.showTips(mContext, mContext.getString(R.string.tips_favor_fial));
                }
            }
        }

        // 取消点赞
        class CommentLikeCancelTask extends ATask<Object[], Void, ResponEntity<Object>> {
            private Context mContext;
            public CommentLikeCancelTask(Context c, TaskCollection mTaskCollection) {
                super(CommentLikeCancelTask.class.getSimpleName(), c, mTaskCollection);
                mContext = c;
            }

            /**
             * Cancels a comment like; param[0] must hold a Long, the comment id passed from
             * onQucikBarClick.
             */
            @Override
            public ResponEntity<Object> onExecuting(Object[] param) {
                return ResponEntity.fromJson(
                        Api.likeCancel(mContext, this, (Long) param[0]), CommentLikeEntity.class);

            }

            @Override
            public void onEnd(ResponEntity<Object> r, boolean isCancel) {
                CommentLikeEntity data = (CommentLikeEntity) r.getData();
                ViewHelp.showTips(mContext, mContext.getString(R.string.tips_favorCance_success));
                getListViewHelp().binDataFail();
                requestRefresh(getFirstPageIndex());
            }
        }

        class DeleteCommentTask extends ATask<Object[], Void, ResponEntity<Object>> {

            private Context context;
            public  DeleteCommentTask(Context c, TaskCollection mTaskCollection) {
                super(DeleteCommentTask.class.getSimpleName(), c, mTaskCollection);
                context = c;
            }

            /**
             * Deletes a comment by id; param[0] is cast to long, so it must hold a Long.
             */
            @Override
            public ResponEntity<Object> onExecuting(Object[] param) {
                return ResponEntity.fromJson(
                        Api.deleteComment(context, this, (long) param[0]), DeleteCommentEntity.class);

            }

            @Override
            public void onEnd(ResponEntity<Object> r, boolean isCancel) {
                DeleteCommentEntity entity = (DeleteCommentEntity) r.getData();
                if (entity == null) {
                    ViewHelp.showTips(context, getResources().getString(R.string.success_to_delete));
                    getListViewHelp().binDataFail();
                    requestRefresh(getFirstPageIndex());
                }
            }
        }


        private MFavoriteTask oldMFavoriteTask;


        private class MFavoriteTask extends FavoriteTask {

            @Override
            public void onEnd(ResponEntity<FavoriteTo> r, boolean isCancel) {
                oldMFavoriteTask = null;
                super.onEnd(r, isCancel);
            }

            public MFavoriteTask(long id, boolean mIsCancel, Context c) {
                super(FavoriteTask.Type.book, id, mIsCancel, c,
                        BookDetailFragment.this.mTaskCollection);
            }

            @Override
            protected Fragment getFragment() {
                return BookDetailFragment.this;
            }

            @Override
            protected Activity getActivity() {
                return getFragment().getActivity();
            }

            @Override
            protected void onFavorite(ResponEntity<FavoriteTo> r,
                                      boolean isCancel, int count_of_favorite, long favoriteid) {
                if (mBookDetailTo != null) {
                    mBookDetailTo.account.favorite = new ValueKeyImpl(
                            favoriteid, "");
                    mBookDetailTo.stat.count_of_favorite = count_of_favorite;
                }
            }

            @Override
            protected void onFavoriteCancel(ResponEntity<FavoriteTo> r,
                                            boolean isCancel, int count_of_favorite) {
                if (mBookDetailTo != null) {
                    mBookDetailTo.account.favorite = new ValueKeyImpl(-1, "");
                    mBookDetailTo.stat.count_of_favorite = count_of_favorite;
                }
            }

        }

        /**
         * Same object as slot 2 of the adapter array for a non-bundle book; it stays null until
         * the catalog tab is first opened, which is why the receiver checks it before notifying.
         */
        private SectionAdapter sectionAdapter;
    }

}
