/*
 * Lists a book's sections in a pull-to-refresh XRecyclerView and drives the adapter's ordering,
 * batch selection, batch download and batch delete. Book data reaches setBookData along one of
 * three paths: a JSON entry read from a zip in the no-network pad flavor, a cached copy from
 * SharedPreferences or a cache file, or the presenter's getBookDetails call, whose result is
 * written to the cache file first. setBookData passes the data and a current time to the adapter
 * and shows the summed file size. EventBus subscriptions, registered in initView and dropped in
 * onDestroy, keep mBookId current, trigger refreshes and run section payments.
 */
package com.garveto.hdbaiting.ui.book;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.baitingsdk.entity.BookPurchaseEntity;
import com.garveto.baitingsdk.entity.BookSectionEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.baitingsdk.to.BookDetailTo;
import com.garveto.baitingsdk.util.CacheFileHelp;
import com.garveto.baitingsdk.util.GetNetTimeCallBack;
import com.garveto.baitingsdk.util.SPUtils;
import com.garveto.baitingsdk.util.TimeHelper;
import com.garveto.hdbaiting.Constant;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.MySectionAdapter;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.eventBus.BookDetailsIdEvent;
import com.garveto.hdbaiting.eventBus.PaySectionEvent;
import com.garveto.hdbaiting.eventBus.RefreshBookEvent;
import com.garveto.hdbaiting.help.NetworkHelper;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.my.change.SettingActivity;
import com.garveto.hdbaiting.utils.FlavorUtil;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.PermissionPageUtils;
import com.garveto.hdbaiting.utils.PermissionsStorageChoose;
import com.garveto.hdbaiting.utils.SnackBarUtil;
import com.garveto.hdbaiting.utils.StringUtils;
import com.garveto.hdbaiting.utils.permission.PermissionsActivity;
import com.garveto.hdbaiting.utils.permission.PermissionsChecker;
import com.garveto.hdbaiting.utils.zip.ZipUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.FileNotFoundException;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the checked-change listener for the select-all box, and
 * BookFragmentHD.DestroyFragment so its holder can run this fragment's onDestroy teardown through
 * destroyFragment.
 */
@RuntimePermissions
public class BookSEctionFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, BookFragmentHD.DestroyFragment {

    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.book_section_order)
    TextView book_section_order;
    @BindView(R.id.tv_download)
    TextView tv_download;
    @BindView(R.id.book_section_total)
    TextView book_section_total;
    @BindView(R.id.book_section_batch)
    TextView book_section_batch;
    @BindView(R.id.book_section_xrecycler)
    XRecyclerView book_section_xrecycler;
    @BindView(R.id.check_total)
    LinearLayout check_total;
    @BindView(R.id.book_section_download)
    LinearLayout book_section_download;
    @BindView(R.id.book_section_delete)
    LinearLayout book_section_delete;
    @BindView(R.id.cbox_total)
    CheckBox cbox_total;
    @BindView(R.id.section_bottom_menu)
    LinearLayout section_bottom_menu;

    /**
     * Owns what the list shows: it receives the book data in setData and carries out ordering,
     * select-all, batch mode, download and delete.
     */
    private MySectionAdapter mysectionAdapter;
    private PermissionsChecker permissionsChecker; // 读写存储卡的权限
    /**
     * Starts as the empty list handed to the adapter; setBookData later points this field at
     * bookDetailTo.sections without changing the list the adapter was built with.
     */
    private List<BookSectionEntity> sectionList;
    /**
     * Last copy read from a cache. It is kept between refreshes, so an offline refresh that finds
     * neither cache entry shows this earlier value again.
     */
    BookDetailTo mBookDetailTo;

    /**
     * Serves as cache key, adapter key and event filter; holds "-1" until the arguments, an event
     * or setBookId supply an id.
     */
    private String mBookId = "-1";
    private String tag = "BookSEctionFragment";;
    /**
     * Makes the first onResume refresh the list even when BookDetailsActivity.isReuse is false;
     * later resumes refresh only when that flag is set.
     */
    private boolean isFirst = true;
    /** 是否是下载页面的跳转过来 */
    private boolean isFromDownload = false;
    @Override
    public int onSetLayoutId() {
        return R.layout.book_section;
    }

    /**
     * Registration in initView happens before the arguments are read, so a sticky event delivered
     * at registration is overwritten by the bookId argument; only events posted later keep their
     * id.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onBookDetailsIdEvent(BookDetailsIdEvent event){
        mBookId = event.getBookId();
    }
    /**
     * Ignores events for other books. refresh() goes through the loading listener's onRefresh, and
     * does nothing once pull refresh is disabled on the zip path.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRefreshBookEvent(RefreshBookEvent refreshBookEvent){
        if(mBookId.equals(refreshBookEvent.getI())) {{
            LogUtil.e("onRefreshBookEvent", "mBookId === " + mBookId);
            book_section_xrecycler.refresh();
        }
        }
    }
    /**
     * Only a matching book id starts the payment. On success the tip is shown, a RefreshBookEvent
     * for this book reloads the list here and in other subscribers, and the player reloads its
     * data only when its current book is this one.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPaySectionEvent(PaySectionEvent paySectionEvent){
        if(mBookId.equals(paySectionEvent.getBookId())) {
            LogUtil.e(tag,"支付章节");
            mSdkPresenter.paySection(paySectionEvent.getId(), new DataCallback<BookPurchaseEntity>() {

                @Override
                public void onNext(BookPurchaseEntity bookPurchaseEntity) {
                    LogUtil.e(tag, "支付成功toast =============");
                    ViewHelp.showTips(mContext, getResources().getString(R.string.success_to_buy));
                    EventBus.getDefault().post(new RefreshBookEvent(mBookId));
                    if (PlayManager.getInstance().getBookId().equals(mBookId)) {
                        PlayManager.getInstance().refreshData(false);
                    }
                }
            });
        }
    }

    /**
     * Packs the book id and the download-page flag into arguments that initView reads back; a
     * missing bookId reads as "-1".
     */
    public static BookSEctionFragment newInstance(String bookId, boolean isFromDownload) {
        BookSEctionFragment fragment = new BookSEctionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bookId", bookId);
        bundle.putBoolean("isFromDownload", isFromDownload);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onResume() {
        super.onResume();
        if (BookDetailsActivity.isReuse || isFirst) {
            LogUtil.e(tag, "onResume ====");
            isFirst = false;
            book_section_xrecycler.refresh();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.e(tag, "onStart ============");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.e(tag, "onStop ============");
    }
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        Bundle args = getArguments();
        mBookId  = args.getString("bookId","-1");
        isFromDownload = args.getBoolean("isFromDownload");

        sectionList = new ArrayList<>();

        permissionsChecker = new PermissionsChecker(mContext);
        mysectionAdapter = new MySectionAdapter(mContext, sectionList, mBookId);
        book_section_xrecycler.setAdapter(mysectionAdapter);
        book_section_xrecycler.setLayoutManager(new LinearLayoutManager(mContext));
        book_section_xrecycler.setRefreshProgressStyle(18);
        book_section_xrecycler.setLoadingMoreEnabled(false);
        mysectionAdapter.setPresenter(mSdkPresenter);
        // The zip path runs only in the no-network pad flavor and when not opened from the
        // download page. It completes the refresh header and disables pull refresh, so later
        // refresh() calls do nothing; an empty read shows nothing, a missing zip entry gives the
        // long not-found tip and any other failure the short failure tip.
        if (FlavorUtil.isNoNetPadSP(mContext) && !isFromDownload) {
            // 通过zip包读取数据
            try {
                String str = ZipUtil.readZipFile(Constant.ZIP_BOOK + mBookId + ".json");
                if (!StringUtils.isEmpty(str)) {
                    Gson gson = new Gson();
                    BookDetailTo bookDetailTo = gson.fromJson(str, BookDetailTo.class);
                    book_section_xrecycler.refreshComplete();
                    book_section_xrecycler.setPullRefreshEnabled(false);
                    setBookData(bookDetailTo);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                if (exception instanceof FileNotFoundException) {
                    ViewHelp.showTipsLong(mContext, getString(R.string.res_not_found));
                } else {
                    ViewHelp.showTips(mContext, getString(R.string.res_fail));
                }
            }
        } else {

            // "null" is the sentinel default for a missing entry. Both caches are read in turn, so
            // when both exist the cache file, read second, decides mBookDetailTo.
            String response = SPUtils.getInstance(mContext).getString(mBookId, "null");
            if (!"null".equals(response))
                mBookDetailTo = new Gson().fromJson(response, BookDetailTo.class);

            String json1ZJ = CacheFileHelp.getCacheInFileAtPhone(mContext, mBookId + "_bookdetailto");
            if (json1ZJ != null) {
                mBookDetailTo = new Gson().fromJson(json1ZJ, BookDetailTo.class);
            }
            // With no cached copy the list stays empty until getData's callback arrives.
            if(mBookDetailTo != null) {
                LogUtil.e(tag,"mBookDetailTo != null");
                LogUtil.e(tag,"mBookDetailTo == "+mBookDetailTo.sections.size());
                book_section_xrecycler.refreshComplete();
                setBookData(mBookDetailTo);
            }else{
                LogUtil.e(tag,"mBookDetailTo等于null====getData");
                getData();
            }

        }
        // onRefresh fires on a pull gesture and on refresh() calls while pull refresh is enabled.
        book_section_xrecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // NOT_NETWORK is treated as offline. The cached copies are then tried in the same
                // order as in initView.
                if (NetworkHelper.getInstance(mContext).getStatus() != NetworkHelper.NOT_NETWORK) {
                    getData();
                } else {
                    String response = SPUtils.getInstance(mContext).getString(mBookId, "null");
                    if (!"null".equals(response))
                        mBookDetailTo = new Gson().fromJson(response, BookDetailTo.class);

                    String json1ZJ = CacheFileHelp.getCacheInFileAtPhone(mContext, mBookId + "_bookdetailto");
                    if (json1ZJ != null) {
                        mBookDetailTo = new Gson().fromJson(json1ZJ, BookDetailTo.class);
                    }
                    // If both caches miss and no earlier copy exists, nothing is set and
                    // refreshComplete is not called here.
                    if(mBookDetailTo != null) {
                        LogUtil.e(tag,"mBookDetailTo != null");
                        book_section_xrecycler.refreshComplete();
                        setBookData(mBookDetailTo);
                    }
                }
            }
            @Override
            public void onLoadMore() {
            }
        });
    }
    /**
     * The result is cached under its own book.id plus "_bookdetailto", the key initView and
     * onRefresh read, before it is shown; only onNext is overridden here.
     */
    private void getData(){
        mSdkPresenter.getBookDetails(mBookId, new DataCallback<BookDetailTo>() {

            @Override
            public void onNext(BookDetailTo bookDetailTo) {
                String strJson = new Gson().toJson(bookDetailTo);
                CacheFileHelp.saveCacheInFileAtPhone(mContext, bookDetailTo.book.id + "_bookdetailto",
                        strJson);
                book_section_xrecycler.refreshComplete();
                setBookData(bookDetailTo);
            }
        });
    }


    private void setBookData(final BookDetailTo bookDetailTo) {
        // The no-network flavor and offline state use device time, other cases wait for network
        // time; the adapter gets that time before the data, and both branches then run the same
        // steps.
        if (FlavorUtil.isNoNetPadSP(mContext) || NetworkHelper.getInstance(mContext).getStatus() == NetworkHelper.NOT_NETWORK) {
            mysectionAdapter.setCurentTime(TimeHelper.getSystemTime());
            mysectionAdapter.setData(bookDetailTo);
            sectionList = bookDetailTo.sections;
            long totalSize = 0;
            for (BookSectionEntity sectionEntity : sectionList) {
                totalSize += sectionEntity.section.file_size;
            }
            // Bytes are summed in a long and converted to megabytes. Example: sections of 1048576
            // and 524288 bytes give 1572864 / 1024 / 1024 = 1.5, formatted by "#.00" as "1.50", so
            // the label reads 共1.50MB; 0.5 would format as ".50".
            double sMB = (double) totalSize / 1024 / 1024;
            DecimalFormat df = new DecimalFormat("#.00");
            String format = df.format(sMB);
            if (book_section_total != null)
                book_section_total.setText("共" + format + "MB");
        } else {
            TimeHelper.getNetTime(new GetNetTimeCallBack() {
                @Override
                public void setTime(long l) {
                    mysectionAdapter.setCurentTime(l);
                    mysectionAdapter.setData(bookDetailTo);
                    sectionList = bookDetailTo.sections;
                    long totalSize = 0;
                    for (BookSectionEntity sectionEntity : sectionList) {
                        totalSize += sectionEntity.section.file_size;
                    }
                    double sMB = (double) totalSize / 1024 / 1024;
                    DecimalFormat df = new DecimalFormat("#.00");
                    String format = df.format(sMB);
                    if (book_section_total != null)
                        book_section_total.setText("共" + format + "MB");
                }
            });
        }
    }

    @Override
    public void bindEvent() {
        // Every control routes to onClick, and the select-all box to onCheckedChanged.
        book_section_order.setOnClickListener(this);
        book_section_batch.setOnClickListener(this);
        check_total.setOnClickListener(this);
        book_section_download.setOnClickListener(this);
        book_section_delete.setOnClickListener(this);
        cbox_total.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_total:
                // Tapping the row flips the box, which fires onCheckedChanged and so reaches the
                // adapter the same way as a tap on the box.
                cbox_total.setChecked(!cbox_total.isChecked());
                break;
            case R.id.book_section_order:
                setOrder();
                break;
            case R.id.book_section_batch:
                setBatch();

                break;
            case R.id.book_section_download:
                goDownload();
                break;
            case R.id.book_section_delete:
                goDelete();
                break;

        }
    }

    /**
     * Annotated wrappers for PermissionsDispatcher; each calls the same method as the direct click
     * path, which runs its own permission check again.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void showDownLoad() {
        goDownload();
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void showDelete() {
        goDelete();
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void showDeniedForWRStorage() {
        ViewHelp.showTips(mContext, getString(R.string.storage_down));
    }

    /**
     * After a permanent denial the user is sent to a permission settings page instead of a tip.
     */
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void showNeverAskForWRStorage() {
        new PermissionPageUtils(mContext).jumpPermissionPage();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results so the dispatcher can call the annotated denied and never-ask methods.
        BookSEctionFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Checks the storage permissions first; when they are missing it shows a snackbar, starts
     * PermissionsActivity with request code 0 and deletes nothing in this call. Otherwise the
     * adapter's batch delete runs only after the user confirms; cancel passes no action.
     */
    private void goDelete() {
        // 删除 权限的判断
        String[] mPermissionList = PermissionsStorageChoose.getPermissionsRead();
        if (permissionsChecker.lacksPermissions(mPermissionList)) {
            // 跳转到权限申请的页面
            SnackBarUtil.show(mContext, tv_download, getString(R.string.storage_instructions), getString(R.string.storage_delete));
            PermissionsActivity.startActivityForResult(mContext, 0, mPermissionList);
        } else {
            ViewHelp.showAlertDialog(mContext, mContext.getString(R.string.confirm_delete),
                    mContext.getString(R.string.confirm),
                    mContext.getString(R.string.cancel), new Runnable() {
                        @Override
                        public void run() {
                            mysectionAdapter.batchDetele();
                        }
                    }, null);
        }
    }

    /**
     * Same permission gate as goDelete; nothing downloads in this call while permissions are
     * missing.
     */
    private void goDownload() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(SettingActivity.tag, Context.MODE_PRIVATE);
        // 存储卡权限的判断
        final String[] mPermissionList = PermissionsStorageChoose.getPermissionsRead();
        // The setting defaults to true, so without a stored value downloads start with no prompt
        // on any network.
        boolean is2g = sharedPreferences.getBoolean(SettingActivity.tag, true);
        if (permissionsChecker.lacksPermissions(mPermissionList)) {
            // 跳转到权限申请的页面
            SnackBarUtil.show(mContext, tv_download, getString(R.string.storage_instructions), getString(R.string.storage_down));
            PermissionsActivity.startActivityForResult(mContext, 0, mPermissionList);
        } else {
            // With the setting off and network status MOBILE, the download waits for the user to
            // confirm the dialog.
            if (!is2g && NetworkHelper.getInstance(mContext).getStatus() == NetworkHelper.MOBILE) {
                ViewHelp.showAlertDialog(mContext, mContext.getString(R.string.tip_2g), mContext.getString(R.string.confirm), mContext.getString(R.string.cancel), new Runnable() {
                    @Override
                    public void run() {
                        mysectionAdapter.batchDownload();
                    }
                }, null);
            } else {// 直接下载
                mysectionAdapter.batchDownload();
            }
        }
    }

    /**
     * The button's label is the batch-mode state: "batch" enters the mode and "finish" leaves it,
     * and any other text does nothing. Entering shows the bottom menu and clears the icon; leaving
     * hides the menu and restores it.
     */
    private void setBatch() {

        if (getString(R.string.batch).equals(book_section_batch.getText().toString())) {
            section_bottom_menu.setVisibility(View.VISIBLE);
            book_section_batch.setText(getString(R.string.finish));
            book_section_batch.setTextColor(getResources().getColor(R.color._ff865f));
            // 设置属性 前 先释放图片资源
            book_section_batch.setCompoundDrawables(null, null, null, null);
            mysectionAdapter.notifybatch(true);

        } else if (getString(R.string.finish).equals(book_section_batch.getText().toString())) {
            section_bottom_menu.setVisibility(View.GONE);
            book_section_batch.setText(getString(R.string.batch));
            book_section_batch.setTextColor(getResources().getColor(R.color._898989));
            Drawable drawable = getResources().getDrawable(R.drawable.currency_quantity);
            // setCompoundDrawables draws using the drawable's bounds, so they are set from its
            // minimum size first; the same holds in setOrder.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            book_section_batch.setCompoundDrawables(drawable, null, null, null);
            mysectionAdapter.notifybatch(false);

        }

    }

    /**
     * The label text holds the sort state: 正序 switches to 倒序 with notifyOrder(false), and any
     * other text, 倒序 included, switches to 正序 with notifyOrder(true).
     */
    private void setOrder() {
        Drawable drawable;
        if ("正序".equals(book_section_order.getText().toString())) {
            mysectionAdapter.notifyOrder(false);
            book_section_order.setText("倒序");
            drawable = getResources().getDrawable(R.drawable.currency_negative);

        } else {
            mysectionAdapter.notifyOrder(true);
            book_section_order.setText("正序");
            drawable = getResources().getDrawable(R.drawable.currency_positive);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        book_section_order.setCompoundDrawables(null, null, drawable, null);
    }

    // 全选
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs for taps on the box, for the row toggle in onClick and for any programmatic
        // setChecked that changes the state.
        mysectionAdapter.notifyTotal(isChecked);
    }

    /**
     * Removes the sticky BookDetailsIdEvent so a fragment registered later is not handed this
     * book's id, then unregisters; destroyFragment runs the same steps outside the lifecycle.
     */
    @Override
    public void onDestroy() {
        LogUtil.e(tag, "onDestroy============================");
        BookDetailsIdEvent removeStickyEvent = EventBus.getDefault().
                getStickyEvent(BookDetailsIdEvent.class);
        if (removeStickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(removeStickyEvent);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    /**
     * Declares the two batch actions under the names the fragment calls on its adapter.
     */
    public interface BatchDeleteAndDownloadOnclickListener{
        void batchDetele();
        void batchDownload();
    }

    /**
     * Can be called before initView: the adapter and list are null-checked, and then only the id
     * is stored. Once the list exists, refresh() reloads through onRefresh using the new id as
     * cache key.
     */
    public void setBookId(String bookId){
        mBookId = bookId;
        if(mysectionAdapter != null)
            mysectionAdapter.setBookId(mBookId);
        if(book_section_xrecycler != null){
            LogUtil.e(tag,"book_section_xrecycler.refresh() = = = = ");
            book_section_xrecycler.refresh();
        }
    }

    @Override
    public void destroyFragment() {
        onDestroy();
    }
}
