/*
 * Binds a book's sections to RecyclerView rows and drives buying, playing, downloading, pausing
 * and deleting from each row. onBindViewHolder maps the adapter position into mDatas, reversing it
 * when isPositive is false. bindatas then picks what the row shows: the price, the download
 * button, the finished icon or the progress wheel. It decides from pricing and purchase flags, the
 * stored download records in sectionTabEntitys, the subscription expiry checked against
 * curentTime, and the DownloadManager task for the section. Batch mode adds checkboxes whose
 * choices collect in chooseSectionMap for batchDownload and batchDetele. setPresenter and setData
 * must run before downloads or playback, because presenter and bookDetailTo are read there.
 */
package com.garveto.hdbaiting.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.garveto.baitingsdk.BaiTingSDK;
import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.download.BookSectionTabEntity;
import com.garveto.baitingsdk.download.DownloadManager;
import com.garveto.baitingsdk.download.DownloadService;
import com.garveto.baitingsdk.download.GobaitingDownload;
import com.garveto.baitingsdk.download.db.DownloadDBManager;
import com.garveto.baitingsdk.download.db.dao.SectionTabEntityDao;
import com.garveto.baitingsdk.download.db.entity.DownloadInfo;
import com.garveto.baitingsdk.download.db.entity.SectionTabEntity;
import com.garveto.baitingsdk.download.http.request.GetRequest;
import com.garveto.baitingsdk.download.listener.DownloadListener;
import com.garveto.baitingsdk.entity.BookSectionEntity;
import com.garveto.baitingsdk.entity.DownloadEntity;
import com.garveto.baitingsdk.entity.SectionEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.baitingsdk.presenter.SdkPresenter;
import com.garveto.baitingsdk.to.BookDetailTo;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.baitingsdk.util.SPUtils;
import com.garveto.baitingsdk.util.TimeHelper;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.eventBus.PaySectionEvent;
import com.garveto.hdbaiting.eventBus.PlayBarEvent;
import com.garveto.hdbaiting.help.DateHelp;
import com.garveto.hdbaiting.help.NetworkHelper;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.book.BookSEctionFragment;
import com.garveto.hdbaiting.ui.my.change.SettingActivity;
import com.garveto.hdbaiting.utils.AppUtil;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.PermissionsStorageChoose;
import com.garveto.hdbaiting.utils.SnackBarUtil;
import com.garveto.hdbaiting.utils.permission.PermissionsActivity;
import com.garveto.hdbaiting.utils.permission.PermissionsChecker;
import com.garveto.hdbaiting.widget.ProgressWheel;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 作品章节列表
 */

public class MySectionAdapter extends RecyclerView.Adapter<MySectionAdapter.SectionViewHolder> implements BookSEctionFragment.BatchDeleteAndDownloadOnclickListener {
    /**
     * Current time in milliseconds, supplied from outside through setCurentTime. bindatas compares
     * it with the subscription's expired_at after TimeHelper.timeToMillis, and it stays 0 until
     * the setter is called.
     */
    private  long curentTime;
    /**
     * Section rows in server order. This is the very list object passed to the constructor, so
     * setData's clear and addAll also change the caller's list.
     */
    private List<BookSectionEntity> mDatas;
    private String mBookId;//作品ID
    /**
     * True shows sections in list order and false mirrors them. Only onBindViewHolder converts the
     * position, so item ids and view types stay adapter positions.
     */
    private boolean isPositive = true;
    private String tag = "MySectionAdapter";
    private Context mContext;
    /**
     * Reloaded from UserInfoDao on each bind of a downloaded section while logged in, so it always
     * holds the latest stored subscription.
     */
    private LoginTo mUserinfo;    // 用户信息

    private final PermissionsChecker permissionsChecker;

    /**
     * Values 1 and 2 are set only by notifyTotal. Any checkbox change sets 3, after which checkbox
     * leaves the selection map as the user built it.
     */
    private int isTotalCheck = 3;  //是否全选   1  全选  2  全部不选  其他到指定
    /**
     * Batch management mode. When true, free or purchased rows show a checkbox.
     */
    private boolean isBanch = false;


    /**
     * One shared manager, used by every row to look up, add, pause and remove tasks by section id
     * or URL.
     */
    private DownloadManager downloadManager;
    /**
     * Overwritten on every bind with the row just bound, so it holds no lasting per-row state.
     */
    private BookSectionEntity mBookSectionEntity;
    /**
     * Book details from setData. Its id, title, cover, authors and recorders feed playback,
     * deletion reloads and download records, so setData must run before any of those.
     */
    private BookDetailTo bookDetailTo;
    /**
     * Supplies download URLs. batchDownload, pause and goDownload call it, so setPresenter must
     * come first.
     */
    private SdkPresenter presenter;
    /**
     * Selected sections keyed by section_number. Two sections with the same number share one
     * entry, and the later put wins.
     */
    private SparseArray<BookSectionEntity> chooseSectionMap;//选择的章节
    /**
     * Download records for the current book. A section counts as downloaded when one of these has
     * its section id. The list is reloaded after each delete.
     */
    private List<SectionTabEntity> sectionTabEntitys; //已下载列表


    /**
     * 设置页面presenter
     *
     * @param presenter
     */

    public void setPresenter(SdkPresenter presenter) {
        this.presenter = presenter;
    }

    public void setSectionTabEntitys(List<SectionTabEntity> sectionTabEntitys) {
        this.sectionTabEntitys = sectionTabEntitys;
    }

    /**
     * Takes the manager from DownloadService once, so all rows and callbacks of this adapter work
     * on the same task list.
     */
    public MySectionAdapter(Context mContext, List<BookSectionEntity> mData,String mBookId) {
        this.mContext = mContext;
        mDatas = mData;
        this.mBookId=mBookId;
        permissionsChecker = new PermissionsChecker(mContext);

        downloadManager = DownloadService.getDownloadManager();
        chooseSectionMap = new SparseArray<>();

    }


    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SectionViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_book_section, parent, false));
    }

    /**
     * With isPositive false, position p maps to size minus p minus 1. For 10 sections, position 0
     * binds index 9 and position 9 binds index 0.
     */
    @Override
    public void onBindViewHolder(SectionViewHolder holder, int position) {
        if (!isPositive) {
            position = mDatas.size() - position - 1;
        }
        mBookSectionEntity = mDatas.get(position);
        bindatas(mBookSectionEntity, holder, position);

    }

    public void setData(BookDetailTo bookDetailTo) {
        // The records load before notifyDataSetChanged, so the rebind already knows which sections
        // are stored.
        sectionTabEntitys = DownloadDBManager.INSTANCE.getSectionsByBookID(bookDetailTo.book.id);
        this.bookDetailTo = bookDetailTo;
        mDatas.clear();
        mDatas.addAll(bookDetailTo.sections);
        notifyDataSetChanged();
    }


    public void notifyOrder(boolean isPositive) {
        this.isPositive = isPositive;
        notifyDataSetChanged();
    }


    /**
     * 通知全选
     */
    public void notifyTotal(boolean isTotal) {
        if (isTotal) {
            isTotalCheck = 1;
        } else {
            isTotalCheck = 2;
        }
        notifyDataSetChanged();
    }

    /**
     * 是否进入批量管理
     */
    public void notifybatch(boolean isBanch) {
        this.isBanch = isBanch;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView reuses a holder
     * only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound until data arrives.
        return mDatas == null ? 0 : mDatas.size();
    }



    /***
     * 批量删除
     */
    @Override
    public void batchDetele() {

        // Removes each selected section's task by section id, then reloads the book's records and
        // rebinds so rows lose their finished icon or wheel.
        for (int i = 0; i < chooseSectionMap.size(); i++) {
            int key = chooseSectionMap.keyAt(i);
            BookSectionEntity bookSectionEntity = chooseSectionMap.get(key);
            downloadManager.removeASectionTaskBySectionId(bookSectionEntity.section.id);
            sectionTabEntitys = DownloadDBManager.INSTANCE.getSectionsByBookID(bookDetailTo.book.id);
            notifyDataSetChanged();
        }


    }

    /**
     * 批量下载
     */
    @Override
    public void batchDownload() {
        // Sections that already have a download record are skipped. With no task, a URL is
        // requested only for free or purchased sections, and MyDataCallback queues the task when
        // the presenter answers.
        for (int i = 0; i < chooseSectionMap.size(); i++) {
            int key = chooseSectionMap.keyAt(i);
            BookSectionEntity bookSectionEntity = chooseSectionMap.get(key);
            DownloadInfo downloadInfo = downloadManager.getDownloadInfoBySectionId(bookSectionEntity.section.id);
            if (new SectionTabEntityDao().getSectionBySectionID(bookSectionEntity.section.id) == null) {
                if (downloadInfo == null) {
                    if (bookSectionEntity.pricing.is_free || bookSectionEntity.account.has_purchased) {
                        presenter.getDownloadUrl(bookSectionEntity.section.id, "section", new MySectionAdapter.MyDataCallback(bookSectionEntity));
                    }
                } else {
                    // A task already exists. Only NONE, PAUSE, ERROR and STOP are restarted, the same set
                    // that goDownload and pause resume from. Any other state is left as it is.
                    int status = downloadInfo.getState();
                    if (status == DownloadManager.NONE || status == DownloadManager.PAUSE || status == DownloadManager.ERROR || status == DownloadManager.STOP) {

                        downloadManager.addTask(downloadInfo.getUrl(), downloadInfo.getRequest(), downloadInfo.getListener());

                    }

                }
            }
            notifyDataSetChanged();
        }

    }


    public long getCurentTime() {
        return curentTime;
    }

    public void setCurentTime(long curentTime) {
        this.curentTime = curentTime;
    }

    public void setBookId(String mBookId) {
        this.mBookId = mBookId;
    }

    /**
     * Carries the section whose URL was requested, so onNext can build the task for that section
     * once the presenter returns.
     */
    class MyDataCallback extends DataCallback<DownloadEntity> {
        private BookSectionEntity bs;

        MyDataCallback(BookSectionEntity bs) {
            this.bs = bs;
        }


        @Override
        public void onNext(DownloadEntity downloadEntity) {
            // The returned url becomes the task URL. bookDetailTo must still be set when this
            // arrives, since download reads it.
            download(downloadEntity.url, bs);

        }


        /**
         * Builds the record the manager stores with the task: book fields come from bookDetailTo
         * and section fields from bs. No listener is passed here; the next bind attaches a
         * MyDownloadListener through setListener.
         */
        private void download(String url, BookSectionEntity bs) {
            GetRequest request = GobaitingDownload.get(url);
            /**
             * bookId:作品Id
             * author:作者
             * recorder:播讲
             * sectionId：章节Id
             * sectionTitle：章节名
             * file_size：文件大小
             * bookTitle:作品名
             * cover：封面
             * length：时长
             * */
            BookSectionTabEntity bookSectionTabEntity = new BookSectionTabEntity();
            bookSectionTabEntity.setBookId(bookDetailTo.book.id);
            // Names are joined in list order with a full-width comma, so authors A and B give
            // "A，B". An empty list keeps the default string.
            String author = "佚名";
            if (bookDetailTo.book.authors.size() > 0) {
                author = bookDetailTo.book.authors.get(0).name;
                for (int i = 1; i < bookDetailTo.book.authors.size(); i++) {
                    author = author + "，" + bookDetailTo.book.authors.get(i).name;
                }
            }
            String recorder = "佚名";
            if (bookDetailTo.book.recorders.size() > 0) {
                recorder = bookDetailTo.book.recorders.get(0).name;
                for (int i = 1; i < bookDetailTo.book.recorders.size(); i++) {
                    recorder = recorder + "，" + bookDetailTo.book.recorders.get(i).name;
                }
            }
            bookSectionTabEntity.setAuthor(author);
            bookSectionTabEntity.setRecorder(recorder);
            bookSectionTabEntity.setBookTitle(bookDetailTo.book.title);
            bookSectionTabEntity.setCover(bookDetailTo.book.cover);
            bookSectionTabEntity.setSectionId(bs.section.id);
            bookSectionTabEntity.setSectionTitle(bs.section.title);
            bookSectionTabEntity.setLength(bs.section.length);
            bookSectionTabEntity.setFile_size(bs.section.file_size);
            // Passes the URL, the record and the request together so the manager can later find
            // the task by section id.
            downloadManager.addTask(url, bookSectionTabEntity, request, null);
            // Rebinds so the row finds the new task through getDownloadInfoBySectionId and
            // switches to the progress wheel.
            notifyDataSetChanged();


        }
    }

    /**
     * Sets the row's texts and tags, then chooses which of price, download button, finished icon
     * and progress wheel show. An unbought section shows its price. A free or purchased section
     * without a record shows the download button, and one with a record mostly shows the finished
     * icon. The task lookup near the end can then override this through holder.refresh.
     */
    private void bindatas(final BookSectionEntity mBean, final SectionViewHolder holder,final int position) {
        final SectionEntity section = mBean.section;
        holder.tv_title.setText(section.title);
        // Length goes through DateHelp.musicTime and bytes through setSize, which gives megabytes
        // with two decimals.
        holder.tv_time.setText(DateHelp.musicTime(section.length));
        holder.tv_size.setText(setSize(section.file_size));
        // The click handler reads these tags to know which section was tapped. tv_size holds the
        // position instead and gets no click listener.
        holder.tv_tips.setTag(mBean);
        holder.tv_size.setTag(position);
        holder.progress_bar.setTag(mBean);
        holder.ll_item_section.setTag(mBean);

        holder.progress_bar.setOnClickListener(holder);
        holder.tv_tips.setOnClickListener(holder);
        holder.ll_item_section.setOnClickListener(holder);


        // Checkbox visibility and checked state are set before the download state, since they
        // depend only on batch fields.
        checkbox(mBean, holder);

        if (mBean.pricing.is_free || mBean.account.has_purchased) {
            // 作品是否已经购买
            holder.tv_tips.setVisibility(View.GONE);
            holder.progress_bar.setVisibility(View.GONE);
            // A linear scan over the records: isExist turns true if any record has this section
            // id. A null list means nothing is downloaded.
            boolean isExist = false;
            if (sectionTabEntitys != null) {
                for (SectionTabEntity sectionTabEntity : sectionTabEntitys) {
                    if (sectionTabEntity.getSectionID().equals(section.id)) {
                        isExist = true;
                    }
                }
            }
            if (isExist) {
                if (BaiTingSDK.getInstance().checkLogin(mContext)) {
                    mUserinfo = UserInfoDao.getUserData(mContext);
                    if (mUserinfo.subscription != null) {
                        String time = mUserinfo.subscription.expired_at;
                        Log.e(tag, "millistoTime === " + TimeHelper.millistoTime(curentTime));
                        // Both sides are milliseconds, and a current time equal to the expiry
                        // still counts as inside the subscription.
                        if (curentTime <= TimeHelper.timeToMillis(time)) {
                            holder.iv_finish.setVisibility(View.VISIBLE);
                            holder.tv_down.setVisibility(View.GONE);
                        } else {
                            if (mBean.pricing.is_free || mBean.account.has_purchased) {
                                holder.iv_finish.setVisibility(View.VISIBLE);
                                holder.tv_down.setVisibility(View.GONE);
                            } else {
                                holder.iv_finish.setVisibility(View.GONE);
                                holder.tv_down.setVisibility(View.GONE);
                                holder.progress_bar.setVisibility(View.GONE);
                                holder.tv_tips.setVisibility(View.VISIBLE);
                                holder.tv_tips.setText(mBean.pricing.price + mContext.getResources().getString(R.string.lang_bi));
                            }
                        }
                    } else {
                        holder.iv_finish.setVisibility(View.VISIBLE);
                        holder.tv_down.setVisibility(View.GONE);
                    }

                } else {
                    holder.iv_finish.setVisibility(View.VISIBLE);
                    holder.tv_down.setVisibility(View.GONE);
                }
            } else {
                holder.iv_finish.setVisibility(View.GONE);
                holder.tv_down.setVisibility(View.VISIBLE);

            }

        } else {
            // 作品未购买
            holder.tv_tips.setVisibility(View.VISIBLE);
            holder.progress_bar.setVisibility(View.GONE);
            holder.tv_down.setVisibility(View.GONE);
            // Price followed by the lang_bi string, so a price of 5 shows 5 then that string.
            holder.tv_tips.setText(mBean.pricing.price + mContext.getResources().getString(R.string.lang_bi));
            holder.iv_finish.setVisibility(View.GONE);

        }
        // Must be set before holder.refresh below, because refresh reads this tag when the section
        // has no task.
        holder.tv_down.setTag(mBean);
        // The manager's task for this section, or null when there is none.
        final DownloadInfo downloadInfo = downloadManager.getDownloadInfoBySectionId(section.id);

        // A fresh listener on each bind, tagged with this holder, so progress reaches the holder
        // now showing the section even after recycling.
        DownloadListener downloadListener = new MyDownloadListener();
        downloadListener.setUserTag(holder);
        // With a task and access to the section, refresh sets the views from the task state, and
        // the new listener replaces the task's old one.
        if (downloadInfo != null && (mBean.pricing.is_free || mBean.account.has_purchased)) {
            holder.refresh(downloadInfo);
            downloadInfo.setListener(downloadListener);
        } else {
            // refresh(null) clears the holder's stored task and shows the button from the tv_down
            // tag. The same rules as above then set the final visibility.
            holder.refresh(downloadInfo);

            if (mBean.pricing.is_free || mBean.account.has_purchased) {
                holder.tv_tips.setVisibility(View.GONE);

                holder.progress_bar.setVisibility(View.GONE);
                boolean isExist = false;
                if (sectionTabEntitys != null) {
                    for (SectionTabEntity sectionTabEntity : sectionTabEntitys) {
                        if (sectionTabEntity.getSectionID().equals(section.id)) {
                            isExist = true;
                        }
                    }
                }
                if (isExist) {
                    if (BaiTingSDK.getInstance().checkLogin(mContext)) {
                        mUserinfo = UserInfoDao.getUserData(mContext);

                        if (mUserinfo.subscription != null) {
                            String time = mUserinfo.subscription.expired_at;

                            if (curentTime <=  TimeHelper.timeToMillis(time)) {
                                holder.iv_finish.setVisibility(View.VISIBLE);
                                holder.tv_down.setVisibility(View.GONE);
                            } else {
                                if (mBean.pricing.is_free || mBean.account.has_purchased) {
                                    holder.iv_finish.setVisibility(View.VISIBLE);
                                    holder.tv_down.setVisibility(View.GONE);
                                } else {
                                    holder.iv_finish.setVisibility(View.GONE);
                                    holder.tv_down.setVisibility(View.GONE);
                                    holder.progress_bar.setVisibility(View.GONE);
                                    holder.tv_tips.setVisibility(View.VISIBLE);
                                    holder.tv_tips.setText(mBean.pricing.price + mContext.getResources().getString(R.string.lang_bi));
                                }
                            }
                        } else {
                            holder.iv_finish.setVisibility(View.VISIBLE);
                            holder.tv_down.setVisibility(View.GONE);
                        }

                    } else {
                        holder.iv_finish.setVisibility(View.VISIBLE);
                        holder.tv_down.setVisibility(View.GONE);
                    }
                } else {
                    holder.iv_finish.setVisibility(View.GONE);
                    holder.tv_down.setVisibility(View.VISIBLE);
                }
            } else {
                holder.tv_tips.setVisibility(View.VISIBLE);
                holder.progress_bar.setVisibility(View.GONE);
                holder.tv_down.setVisibility(View.GONE);
                holder.tv_tips.setText(mBean.pricing.price + mContext.getResources().getString(R.string.lang_bi));
                holder.iv_finish.setVisibility(View.GONE);

            }

        }
    }

    /**
     * Finds the row views once and handles clicks and long presses for the row. It keeps the last
     * DownloadInfo given to refresh(DownloadInfo), which pause, goDownload and the listener's
     * progress callback all read.
     */
    public class SectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public ImageView tv_down;
        public TextView tv_time, tv_size, tv_title;
        private LinearLayout ll_item_section;
        public ProgressWheel progress_bar;
        public ImageView iv_finish;   //完成图标
        public TextView tv_tips;

        public CheckBox cb_choose;
        private DownloadInfo downloadInfo;


        public SectionViewHolder(View itemView) {
            super(itemView);
            cb_choose = itemView.findViewById(R.id.cb_choose);

            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_size = itemView.findViewById(R.id.tv_size);
            tv_tips = itemView.findViewById(R.id.tv_tips);
            tv_down = itemView.findViewById(R.id.tv_down);
            iv_finish = itemView.findViewById(R.id.iv_finish);
            ll_item_section = itemView.findViewById(R.id.ll_item_section);
            // Long presses go to onLongClick for deletion. The second lookup of ll_item_section
            // below returns the same view.
            ll_item_section.setOnLongClickListener(this);
            progress_bar = itemView.findViewById(R.id.progress_bar);
            ll_item_section = itemView.findViewById(R.id.ll_item_section);
            // tv_down and the row get listeners here. bindatas adds listeners for progress_bar and
            // tv_tips on each bind.
            tv_down.setOnClickListener(this);
            ll_item_section.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Every view routed here carries the BookSectionEntity tag set in bindatas, and this
            // cast relies on it.
            final BookSectionEntity bookSectionEntity = (BookSectionEntity) v.getTag();

            switch (v.getId()) {
                case R.id.ll_item_section://播放或购买
                    if (bookSectionEntity.account.has_purchased || bookSectionEntity.pricing.is_free) {//免费或者已购买
                        LogUtil.e(tag, "免费或已购买");
                        // With the SettingActivity.tag preference false and no Wi-Fi, goPlay runs
                        // only from the dialog's confirm action. The cancel action is passed as
                        // null.
                        if (!mContext.getSharedPreferences(SettingActivity.tag, Context.MODE_PRIVATE).getBoolean(SettingActivity.tag, true) && !AppUtil.isWifi(mContext)) {//非wifi下先提示
                            ViewHelp.showAlertDialog(mContext,
                                    mContext.getString(R.string.not_wifi_now),
                                    mContext.getString(R.string.confirm),
                                    mContext.getString(R.string.cancel),
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            LogUtil.e(tag, "dakai ====");
                                            goPlay(bookSectionEntity);
                                        }
                                    }, null);

                        } else {
                            LogUtil.e(tag, "wifi或者允许流量播放");
                            goPlay(bookSectionEntity);

                        }
                    } else {
                        // 购买章节
                        if (SPUtils.getInstance(mContext).getBoolean("underage", false)) {//未成年人
                            ViewHelp.showTips(mContext, mContext.getString(R.string.underage_no_use));
                        } else {
                            ViewHelp.showAlertDialog(mContext,
                                    mContext.getResources().getString(R.string.tips_confim) + "花" + bookSectionEntity.pricing.price + mContext.getResources().getString(R.string.lang_bi) + mContext.getResources().getString(R.string.buy),
                                    mContext.getResources().getString(R.string.confirm),
                                    mContext.getResources().getString(R.string.cancel),
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            EventBus.getDefault().post(new PaySectionEvent("section", bookSectionEntity.section.id,mBookId));
                                        }
                                    }, null);

                        }

                    }
                    break;
                case R.id.progress_bar:
                    // Tapping the wheel pauses or resumes the task; see pause.
                    pause(bookSectionEntity);
                    break;
                case R.id.tv_down:
                    String[] Permissions_Read = PermissionsStorageChoose.getPermissionsRead();
                    // Without storage read permission the click only shows an explanation and
                    // starts the permission request with request code 0. The download starts on a
                    // later tap. Both calls cast mContext to Activity, so the adapter needs an
                    // Activity context.
                    if (permissionsChecker.lacksPermissions(Permissions_Read)) {
                        SnackBarUtil.show((Activity) mContext, tv_down, mContext.getString(R.string.storage_instructions), mContext.getString(R.string.storage_down));

                        PermissionsActivity.startActivityForResult((Activity) mContext, 0,
                                Permissions_Read);
                    } else {
                        // This check tests NetworkHelper's MOBILE status, while the play branch
                        // tests AppUtil.isWifi instead.
                        if (!mContext.getSharedPreferences(SettingActivity.tag, Context.MODE_PRIVATE).getBoolean(SettingActivity.tag, true) && NetworkHelper.getInstance(mContext).getStatus() == NetworkHelper.MOBILE) {//非wifi
                            ViewHelp.showAlertDialog(mContext,
                                    mContext.getString(R.string.tip_2g),
                                    mContext.getString(R.string.confirm),
                                    mContext.getString(R.string.cancel),
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            goDownload(bookSectionEntity);
                                        }
                                    }, null);
                        } else {
                            goDownload(bookSectionEntity);
                        }
                    }
                    break;

                case R.id.tv_tips:
                    // Same underage check and purchase confirmation as buying by tapping the row.
                    if (SPUtils.getInstance(mContext).getBoolean("underage", false)) {
                        ViewHelp.showTips(mContext, mContext.getString(R.string.underage_no_use));
                    } else {
                        ViewHelp.showAlertDialog(mContext,
                                mContext.getResources().getString(R.string.tips_confim) + "花" + bookSectionEntity.pricing.price + mContext.getResources().getString(R.string.lang_bi)
                                        + mContext.getResources().getString(R.string.buy),
                                mContext.getResources().getString(R.string.confirm),
                                mContext.getResources().getString(R.string.cancel),
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        EventBus.getDefault().post(new PaySectionEvent("section", bookSectionEntity.section.id,mBookId));
                                    }
                                }, null);

                    }

                    break;
                default:
                    // Views without a listed id are only logged.
                    LogUtil.e(tag, "点击item");

            }

        }

        /**
         * 播放本章节
         *
         * @param bookSectionEntity
         */
        private void goPlay(BookSectionEntity bookSectionEntity) {
            // On phones playback opens the play activity starting at 0. Otherwise a PlayBarEvent
            // with the titles and length is posted and PlayManager starts the section directly.
            if (MyApplication.getIsPhone(mContext)) {
                ActivityRequest.goPlayActivity(mContext, bookDetailTo.book.id, bookSectionEntity.section.id, 0);
            } else {
                EventBus.getDefault().post(new PlayBarEvent(bookDetailTo.book.title, bookSectionEntity.section.title, bookSectionEntity.section.length));
                PlayManager.getInstance().playSection(bookDetailTo.book.id, bookSectionEntity.section.id);
            }
        }

        /**
         * 暂停或继续下载
         *
         * @param bookSectionEntity
         */
        private void pause(BookSectionEntity bookSectionEntity) {
            // With no task yet, a free or purchased section requests a URL and MyDataCallback
            // queues the task. An unbought section does nothing.
            if (downloadManager.getDownloadInfoBySectionId(bookSectionEntity.section.id) == null) {
                if (bookSectionEntity.pricing.is_free || bookSectionEntity.account.has_purchased) {
                    presenter.getDownloadUrl(bookSectionEntity.section.id, "section", new MyDataCallback(bookSectionEntity));
                }
            } else {
                // Pausing or resuming reads the DownloadInfo stored on this holder by
                // refresh(downloadInfo), not the one looked up by section id above. DOWNLOADING is
                // paused, and NONE, PAUSE, ERROR and STOP are resumed.
                int state = downloadInfo.getState();
                if (state == DownloadManager.DOWNLOADING) {
                    // Tasks are paused by their URL.
                    downloadManager.pauseTask(downloadInfo.getUrl());
                } else if (state == DownloadManager.NONE || state == DownloadManager.PAUSE || state == DownloadManager.ERROR || state == DownloadManager.STOP) {
                    // The SettingActivity.tag preference defaults to true. Only when it is false
                    // and the network status is MOBILE does the user have to confirm before the task
                    // resumes.
                    if (!mContext.getSharedPreferences(SettingActivity.tag, Context.MODE_PRIVATE).getBoolean(SettingActivity.tag, true) && NetworkHelper.getInstance(mContext).getStatus() == NetworkHelper.MOBILE) {//非wifi
                        ViewHelp.showAlertDialog(mContext,
                                mContext.getString(R.string.tip_2g),
                                mContext.getString(R.string.confirm),
                                mContext.getString(R.string.cancel),
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        downloadManager.addTask(downloadInfo.getUrl(), downloadInfo.getRequest(), downloadInfo.getListener());
                                    }
                                }, null);
                    } else {
                        downloadManager.addTask(downloadInfo.getUrl(), downloadInfo.getRequest(), downloadInfo.getListener());
                    }
                }
                // Redraws the row from the holder's stored task after the state change.
                refresh();
            }
        }

        /**
         * 下载本章节
         *
         * @param bookSectionEntity
         */
        private void goDownload(BookSectionEntity bookSectionEntity) {
            // Uses the same lookup as pause but never pauses. States outside the restartable set,
            // such as DOWNLOADING, WAITING or FINISH, only refresh the row.
            if (downloadManager.getDownloadInfoBySectionId(bookSectionEntity.section.id) == null) {
                if (bookSectionEntity.pricing.is_free || bookSectionEntity.account.has_purchased) {
                    presenter.getDownloadUrl(bookSectionEntity.section.id, "section", new MyDataCallback(bookSectionEntity));
                }
            } else if (downloadInfo != null) {
                int state = downloadInfo.getState();
                if (state == DownloadManager.NONE || state == DownloadManager.PAUSE || state == DownloadManager.ERROR || state == DownloadManager.STOP) {
                    downloadManager.addTask(downloadInfo.getUrl(), downloadInfo.getRequest(), downloadInfo.getListener());
                }
                refresh();
            }
        }


        @Override
        public boolean onLongClick(View view) {

            // Returning true below consumes the long press, so the row's click does not also fire.
            if (view.getId() == R.id.ll_item_section) {//进行删除这个条目
                String[] Permissions_Read = PermissionsStorageChoose.getPermissionsRead();
                if (permissionsChecker.lacksPermissions(Permissions_Read)) {
                    SnackBarUtil.show((Activity) mContext, tv_down, mContext.getString(R.string.storage_instructions), mContext.getString(R.string.storage_delete));
                    PermissionsActivity.startActivityForResult((Activity) mContext, 0,
                            Permissions_Read);
                } else {
                   // The row tag is the section bound last, so deletion targets the section now
                   // shown.
                   deleteSection((BookSectionEntity) ll_item_section.getTag());

                }
            }
            return true;
        }

        /**
         * 删除章节
         * @param bs
         */
        private void deleteSection(final BookSectionEntity bs) {
            // The dialog appears only when the section has a task or a download record. Otherwise
            // the long press does nothing visible.
            if (downloadManager.getDownloadInfoBySectionId(bs.section.id) != null || new SectionTabEntityDao().getSectionBySectionID(bs.section.id) != null) {
                ViewHelp.showAlertDialog(mContext,
                        mContext.getResources().getString(R.string.tips_confim_del) + "?",
                        mContext.getResources().getString(R.string.confirm),
                        mContext.getResources().getString(R.string.cancel),
                        new Runnable() {
                            @Override
                            public void run() {
                                // Removes the task by section id, then reloads the records from
                                // the database so every row rebinds without its finished icon.
                                downloadManager.removeASectionTaskBySectionId(bs.section.id);
                                sectionTabEntitys = DownloadDBManager.INSTANCE.getSectionsByBookID(bookDetailTo.book.id);
                                notifyDataSetChanged();
                            }
                        }, null);
            }
        }

        /**
         * Stores the task for later pause, resume and progress calls, then redraws the row. Null
         * means the section has no task.
         */
        public void refresh(DownloadInfo downloadInfo) {
            this.downloadInfo = downloadInfo;
            refresh();
        }


        private void refresh() {
            // FINISH shows the finish icon. Every other state shows the progress wheel.
            // With no task, the download button shows only for free or purchased sections.
            if (downloadInfo != null) {
                tv_tips.setVisibility(View.GONE);
                if (downloadInfo.getState() == DownloadManager.NONE) {
                    tv_down.setVisibility(View.GONE);
                    iv_finish.setVisibility(View.GONE);
                    progress_bar.setVisibility(View.VISIBLE);
                } else if (downloadInfo.getState() == DownloadManager.ERROR) {
                    tv_down.setVisibility(View.GONE);
                    iv_finish.setVisibility(View.GONE);
                    progress_bar.setVisibility(View.VISIBLE);
                } else if (downloadInfo.getState() == DownloadManager.PAUSE) {
                    tv_down.setVisibility(View.GONE);
                    iv_finish.setVisibility(View.GONE);
                    progress_bar.setVisibility(View.VISIBLE);
                    LogUtil.e("PAUSE", downloadInfo.getFileName() + "");
                } else if (downloadInfo.getState() == DownloadManager.WAITING) {
                    tv_down.setVisibility(View.GONE);
                    iv_finish.setVisibility(View.GONE);
                    progress_bar.setVisibility(View.VISIBLE);
                } else if (downloadInfo.getState() == DownloadManager.FINISH) {
                    LogUtil.e("FINISH", downloadInfo.getFileName() + "");
                    tv_down.setVisibility(View.GONE);
                    iv_finish.setVisibility(View.VISIBLE);
                    progress_bar.setVisibility(View.GONE);
                    tv_tips.setVisibility(View.GONE);

                } else if (downloadInfo.getState() == DownloadManager.DOWNLOADING || downloadInfo.getState() == DownloadManager.STOP) {
                    tv_down.setVisibility(View.GONE);
                    iv_finish.setVisibility(View.GONE);
                    progress_bar.setVisibility(View.VISIBLE);

                    LogUtil.e("DOWNLOADING", downloadInfo.getFileName() + "");
                }
                // Progress is scaled to 360, so a progress of 0.25 gives 90 and 1 gives 360.
                progress_bar.incrementProgress((int) (360 * downloadInfo.getProgress()));

            } else {
                // Reads the tag bindatas puts on tv_down before it calls refresh.
                BookSectionEntity bs = (BookSectionEntity) tv_down.getTag();
                if (bs.pricing.is_free || bs.account.has_purchased) {
                    tv_down.setVisibility(View.VISIBLE);
                } else {
                    tv_down.setVisibility(View.GONE);
                }

                iv_finish.setVisibility(View.GONE);
                progress_bar.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Shows the checkbox only in batch mode for free or purchased sections, and keeps its checked
     * state in step with chooseSectionMap. User changes update the map, which is keyed by
     * section_number.
     */
    private void checkbox(final BookSectionEntity mBean, final SectionViewHolder holder) {

        holder.cb_choose.setTag(mBean);

        if (isBanch && (mBean.pricing.is_free || mBean.account.has_purchased)) {
            holder.cb_choose.setVisibility(View.VISIBLE);
        } else {
            holder.cb_choose.setVisibility(View.GONE);

        }

        // Select all fills the map keyed by section number. Select none empties it.
        if (isTotalCheck == 1) {
            holder.cb_choose.setChecked(true);
            for (int i = 0; i < mDatas.size(); i++) {
                if (mBean.pricing.is_free || mBean.account.has_purchased) {
                    chooseSectionMap.put(mDatas.get(i).section.section_number, mDatas.get(i));

                }
            }
        } else if (isTotalCheck == 2) {
            holder.cb_choose.setChecked(false);
            if (chooseSectionMap != null) {
                chooseSectionMap.clear();
            }
        }

        // In batch mode the box shows whether the section is in the map, overriding the state set
        // just above.
        if (isBanch) {
            if (!"".equals(mBean.section.id) && chooseSectionMap != null) {
                holder.cb_choose.setChecked(chooseSectionMap != null && chooseSectionMap.get(mBean.section.section_number) != null);
            }
        }


        // A new listener replaces the previous one on each bind. It reads the section from the
        // button tag set at the start of this method, not from a captured variable.
        holder.cb_choose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (chooseSectionMap == null) {
                    chooseSectionMap = new SparseArray<>();

                }
                // Any change leaves all-or-none mode, so later binds keep the user's own choices.
                isTotalCheck = 3;

                BookSectionEntity chooseBean = (BookSectionEntity) buttonView.getTag();
                if (isChecked) {
                    chooseSectionMap.put(chooseBean.section.section_number, chooseBean);
                } else {
                    chooseSectionMap.remove(chooseBean.section.section_number);
                }

            }
        });

    }


    /**
     * Divides bytes by 1048576 (1024 times 1024) and formats with two decimals plus "MB". 3145728
     * bytes gives "3.00MB" and 0 gives "0.00MB".
     */
    public String setSize(long total) {
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        float size = (float) total / 1048576;
        String s = df.format(size);//返回的是String类型
        return s + "MB";
    }


    /**
     * Tied to one holder through its user tag. bindatas installs a fresh one on the task each time
     * the row is bound.
     */
    private class MyDownloadListener extends DownloadListener {

        @Override
        public void onProgress(DownloadInfo downloadInfo) {
            // Without a holder tag there is nothing to redraw.
            if (getUserTag() == null) return;
            SectionViewHolder holder = (SectionViewHolder) getUserTag();
            // Redraws from the holder's stored DownloadInfo, which bindatas set to this same task,
            // rather than from the argument.
            holder.refresh();

        }

        @Override
        public void onFinish(DownloadInfo downloadInfo) {

        }

        @Override
        public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
            // Shows the error text as a short toast. A null message shows nothing.
            if (errorMsg != null)
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Multiplies by 360 in long arithmetic before dividing, so 5 MB of 10 MB gives 180.
     * totalLength must be nonzero.
     */
    public void wheelProgress(MySectionAdapter.SectionViewHolder holder, long downloadLength, long totalLength) {
        holder.progress_bar.incrementProgress((int) (360 * downloadLength / totalLength));
    }


}
