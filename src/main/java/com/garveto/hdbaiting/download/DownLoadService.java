/*
 * Runs as a bound service that keeps this process's downloads of book section audio, lyric or text
 * files, book covers and app update packages, all handed to the AsyncDownloader singleton on the
 * shared task executor. Section downloads are tracked in downLoadMap by section id. An entry lasts
 * from add until the download fails, is stopped, or is encrypted and recorded. stop and
 * stopUpdateApk mark a download as abandoned before asking the downloader to stop, so a success
 * that still arrives renames the file to .tmp instead of using it. Progress, completion and
 * failure reach other components as broadcasts, and finished lyric or text files arrive as
 * EventBus events. Clients reach these methods through the binder's getService.
 */
package com.garveto.hdbaiting.download;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.garveto.baitingsdk.util.FileUtil;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.entity.BookSectionEntity;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.to.BookDetailTo;
import com.garveto.hdbaiting.eventBus.DownUrlSucsEvent;
import com.garveto.hdbaiting.ui.my.UpdateApkActivity;
import com.garveto.hdbaiting.utils.LogUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

public class DownLoadService extends Service {

    /**
     * One binder per service instance; onBind hands the same object to every client.
     */
    private final IBinder mBinder = new DownLoadBinder();
    /**
     * Holds section downloads in progress, keyed by section id. Whether an entry is present is
     * what the success callback checks to decide if the file is still wanted.
     */
    private Hashtable<Integer, DownLoadInfo> downLoadMap = null;

    private int taskCount = 0;
    private boolean isStop = false;
    /**
     * Temporary folder for section audio and APK downloads: the disk cache dir plus /temp/, with a
     * trailing slash. downLrc, downTxt and downBookCover use their own local folders instead.
     */
    private String path;
    private boolean isError = false;
    private MyApplication app = null;
    private ComparatorDownLoadInfo comparatorDownLoadInfo;
    /**
     * True once downApk has registered the receiver. onDestroy unregisters only then, since
     * unregistering a receiver that was never registered throws.
     */
    private boolean mReceiverTag = false;
    DownLoadBroadcastRecevier downLoadBroadcastRecevier = new DownLoadBroadcastRecevier();

    public boolean isApkIsDownloading() {
        return apkIsDownloading;
    }

    /**
     * Set by downApk and cleared by stopUpdateApk or by a failure. The APK success callback
     * installs only while it is true.
     */
    private boolean apkIsDownloading = false;

    @Override
    public void onCreate() {
        super.onCreate();
        downLoadMap = new Hashtable<Integer, DownLoadInfo>();
        app = (MyApplication) getApplication();
        path = FileUtil.getDiskCacheDir(app) + "/temp/";//临时文件路径
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        isStop = false;
    }

    public List<DownLoadInfo> getDownLoadData() {
        // Copies the map's values into a new list, so callers get a snapshot of the current
        // entries. The order follows Hashtable key iteration, not insertion.
        List<DownLoadInfo> list = new ArrayList<>();
        Set<Integer> set = downLoadMap.keySet();
        for (Integer key : set) {
            list.add(downLoadMap.get(key));
        }
        return list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mReceiverTag && downLoadBroadcastRecevier != null) {
            unregisterReceiver(downLoadBroadcastRecevier);
            downLoadBroadcastRecevier = null;
            mReceiverTag = false;
        }
    }

    public void stop(Integer downId) {
        DownLoadInfo downLoadInfo = downLoadMap.get(downId);
        if (downLoadInfo == null) {
            return;
        }
        // Built from the URL, the temporary folder and the MD5 of book title plus section title,
        // which are the same pieces add passes to startDown for this section.
        String key = downLoadInfo.getUrl()+path + MD5Utils.string2MD5(downLoadInfo.getTitle() + downLoadInfo.getSectionTitle());
        // Removed before stopping so that, if the download finishes anyway, onDownloadSucceed
        // finds no entry and parks the file as .tmp.
        downLoadMap.remove(downId);
        AsyncDownloader.getInstance(app).stopDown(key);
    }

    /**
     * Downloads a section's audio into the temporary folder, under the MD5 of book title plus
     * section title; the arrived file is encrypted and the book and section are recorded for the
     * download list. Progress, the end and a failure go out as download broadcasts.
     */
    public void add(final BookDetailTo mBookDetailTo, final BookSectionEntity section) {
        DownLoadInfo downLoadInfo = new DownLoadInfo();
        downLoadInfo.setId(section.section.id);
        downLoadInfo.setBookId((int) mBookDetailTo.book.id);
        downLoadInfo.setTitle(mBookDetailTo.book.title);
        downLoadInfo.setCover(mBookDetailTo.book.cover);
        downLoadInfo.setAuthor(mBookDetailTo.book.author.name);
        downLoadInfo.setRecorder(mBookDetailTo.book.recorder.name);
        downLoadInfo.setSectionId(section.section.id);
        downLoadInfo.setSectionTitle(section.section.title);
        downLoadInfo.setFileSize(section.section.file_size);
        downLoadInfo.setLength(section.section.length);
        downLoadInfo.setUrl(section.section.url);
        downLoadInfo.setCompleteSize(0L);
        // A second add for the same section id replaces the earlier entry rather than adding a
        // duplicate.
        downLoadMap.put(section.section.id, downLoadInfo);
        // Announces the queued state with a completeSize of 0; no sectionId is sent with it.
        sendBroadcast(new Intent(DownLoadManager.BROADCASTRECEVIER_ACTON).putExtra("flag", DownLoadManager.FLAG_WAIT).putExtra("completeSize", downLoadInfo.getCompleteSize()));
        AsyncDownloader.getInstance(app).startDown(section.section.url, path, MD5Utils.string2MD5(mBookDetailTo.book.title + section.section.title), new AsyncDownloader.DownloadBackCall() {
            @Override
            public void onDownloadSucceed(String fileUrl, String savePath) {
                if (!downLoadMap.containsKey(section.section.id)) {
                    // stopped meanwhile: the file stays as a temporary one
                    new File(savePath).renameTo(new File(savePath + ".tmp"));
                    return;
                }
                AESFileUtils.AESEncrypt(savePath, app, new AESFileUtils.GetJiaListCallback() {
                    @Override
                    public void getList(final List<String> ls) {
                        // Posting to the main Looper makes recordSection, with its tips and
                        // database writes, run on the main thread rather than on the thread that
                        // delivered the list.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                recordSection(mBookDetailTo, section, ls);
                            }
                        });
                    }
                });
            }

            @Override
            public void onDownloadFail(String fileUrl, boolean isNotStore) {
                ViewHelp.showTips(app, getResources().getString(R.string.already_download_fail));
                // Dropping the entry lets a later add of the same section start fresh. The error
                // broadcast carries only the flag.
                downLoadMap.remove(section.section.id);
                sendBroadcast(new Intent(DownLoadManager.BROADCASTRECEVIER_ACTON).putExtra("flag", DownLoadManager.FLAG_ERROR));
            }
        }, new ProgressUpAble<Download.ProgressData>() {
            // Last percentage stepped to, from 0 up to 100. It rises by at most one per callback,
            // so a jump to 40 percent sends one update now and catches up over later callbacks; at
            // most 100 updates go out.
            long wheelProgress = 0L;
            Download.ProgressData pd = null;

            @Override
            public void progressUpdate(Download.ProgressData data) {
                // A total of 0 skips the step and avoids division by zero, and multiplying by 100L
                // makes the product a long, so large int sizes do not overflow. Example: downsize
                // 30000 of total 200000 gives 15, so while wheelProgress is below 15 each call
                // sends one update carrying the byte count.
                if (data.total != 0 && wheelProgress < data.downsize * 100L / data.total) {
                    wheelProgress++;
                    sendBroadcast(new Intent(DownLoadManager.BROADCASTRECEVIER_ACTON).putExtra("flag", DownLoadManager.FLAG_CHANGED).putExtra("completeSize", (long) data.downsize).putExtra("sectionId", section.section.id));
                }
            }

            @Override
            public Download.ProgressData getDataInstance(boolean isNew) {
                // Hands the downloader one reused ProgressData and replaces it only when a fresh
                // one is asked for.
                if (pd == null || isNew)
                    pd = new Download.ProgressData();
                return pd;
            }
        }, (ThreadPoolExecutor) Config.getTaskExecutor());
    }

    /**
     * ls is [key, encrypted path], empty when the arrived file could not be read.
     */
    private void recordSection(BookDetailTo mBookDetailTo, BookSectionEntity section, List<String> ls) {
        // The entry is removed first on both paths, so the section no longer counts as downloading
        // even when encryption failed.
        downLoadMap.remove(section.section.id);
        if (ls.size() < 2) {
            ViewHelp.showTips(app, getResources().getString(R.string.already_download_fail));
            sendBroadcast(new Intent(DownLoadManager.BROADCASTRECEVIER_ACTON).putExtra("flag", DownLoadManager.FLAG_ERROR));
            return;
        }
        ViewHelp.showTips(app, getResources().getString(R.string.already_download_success));
        // A book row is created only the first time one of its sections completes; later sections
        // add only section rows.
        if (DownloadBiz.getBookByBookID(app, (int) mBookDetailTo.book.id) == null) {
            BookTabEntity bookTabEntity = new BookTabEntity();
            bookTabEntity.setBookID((int) mBookDetailTo.book.id);
            bookTabEntity.setTitle(mBookDetailTo.book.title);
            bookTabEntity.setCover(mBookDetailTo.book.cover);
            bookTabEntity.setAuthor(mBookDetailTo.book.author.name);
            bookTabEntity.setRecorder(mBookDetailTo.book.recorder.name);
            DownloadBiz.addBookTab(bookTabEntity, app);
        }
        SectionTabEntity sectionTabEntity = new SectionTabEntity();
        sectionTabEntity.setSectionID(section.section.id);
        sectionTabEntity.setTitle(section.section.title);
        sectionTabEntity.setFile_size(section.section.file_size);
        sectionTabEntity.setLength(section.section.length);
        // Stores the key and then the encrypted file's path, taken from the list in that order.
        sectionTabEntity.setSecKey(ls.get(0));
        sectionTabEntity.setLocPath(ls.get(1));
        sectionTabEntity.setBookID((int) mBookDetailTo.book.id);
        DownloadBiz.addSection(sectionTabEntity, app);
        // Completion carries the book id, not the section id.
        sendBroadcast(new Intent(DownLoadManager.BROADCASTRECEVIER_ACTON).putExtra("flag", DownLoadManager.FLAG_COMPLETED).putExtra("bookId", mBookDetailTo.book.id));
    }

    public void stopUpdateApk(String key) {
        // Cleared before stopping, so a success that still arrives is renamed to .tmp instead of
        // installed.
        apkIsDownloading = false;
        AsyncDownloader.getInstance(app).stopDown(key);
    }

    public void downLrc(String url, String shName){
        // A local path under the disk file dir that shadows the temporary-folder field; downTxt
        // saves into this same lrc folder.
        String path = FileUtil.getDiskFileDir(app) + "/lrc";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        String fileName = shName + ".lrc";
        // .lrc is tested first, so a URL containing both .lrc and .txt saves as .lrc, and any
        // other URL keeps the .lrc default. Example: shName abc with a URL ending in .txt gives
        // abc.txt.
        if (url.contains(".lrc")){
            LogUtil.e("test","lrc =    ==== ");
            fileName = shName + ".lrc";
        }else if (url.contains(".txt")){
            LogUtil.e("test","txt =    ==== ");
            fileName = shName + ".txt";
        }
        String filePath = path + "/" + fileName;
        File lrcFile = new File(filePath);
        // An existing file is not downloaded again, and in that case no DownUrlSucsEvent is
        // posted.
        if (!lrcFile.exists()) {
            AsyncDownloader.getInstance(app).startDown(url, path, fileName,new AsyncDownloader.DownloadBackCall() {
                @Override
                public void onDownloadFail(String key, boolean isAutoRetry) {
                    LogUtil.e("lrc/txt没有下载,下载失败",key);
                }

                @Override
                public void onDownloadSucceed(String key, String currentHash) {
                    LogUtil.e("lrc/txt没有下载,下载成功",currentHash);
                    // Posts the local path built before the download started, not the values the
                    // downloader passes back.
                    EventBus.getDefault().post(new DownUrlSucsEvent(filePath));
                }
            },null,(ThreadPoolExecutor) Config.getTaskExecutor());
        }else {
            LogUtil.e("lrc/txt已存在",filePath);
        }
    }

    public void downTxt(String url, long bookId){
        String path = FileUtil.getDiskFileDir(app) + "/lrc";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Named by book id alone, so it is the same file as a downLrc result whose shName is that
        // id and whose URL contains .txt.
        String fileName = bookId + ".txt";
        String filePath = path + "/" + fileName;
        File lrcFile = new File(filePath);
        if (!lrcFile.exists()) {
            AsyncDownloader.getInstance(app).startDown(url, path, fileName,new AsyncDownloader.DownloadBackCall() {
                @Override
                public void onDownloadFail(String key, boolean isAutoRetry) {
                    LogUtil.e("txt没有下载,下载失败",key);
                }

                @Override
                public void onDownloadSucceed(String key, String currentHash) {
                    LogUtil.e("txt没有下载,下载成功",currentHash);
                    EventBus.getDefault().post(new DownUrlSucsEvent(filePath));
                }
            },null,(ThreadPoolExecutor) Config.getTaskExecutor());
        }else {
            LogUtil.e("txt已存在",filePath);
        }
    }

    public void downBookCover(String url, long bookId) {
        String path = FileUtil.getDiskFileDir(app) + "/bookcover";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        String fileName = bookId + ".png";
        String key = path + "/" + fileName;
        File coverFile = new File(key);
        // The old cover is deleted first, so every call downloads afresh. Both callbacks are
        // empty, so the outcome is not reported.
        if (coverFile.exists()) {
            coverFile.delete();
        }
        AsyncDownloader.getInstance(app).startDown(url, path, fileName,new AsyncDownloader.DownloadBackCall() {
            @Override
            public void onDownloadFail(String key, boolean isAutoRetry) {

            }

            @Override
            public void onDownloadSucceed(String key, String currentHash) {

            }
        },null,(ThreadPoolExecutor) Config.getTaskExecutor());

    }

    public void downApk(String url, String fileName) {
        Intent intent = new Intent(DownLoadService.this, UpdateApkActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Registered on each call. The RECEIVER_NOT_EXPORTED flag, on Android 13 and later, keeps
        // the receiver to broadcasts from this app.
        mReceiverTag = true; //标记注册
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(downLoadBroadcastRecevier, new IntentFilter((DownLoadManager.BROADCASTRECEVIER_ACTON_DOWNLOAD_APK)), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(downLoadBroadcastRecevier, new IntentFilter((DownLoadManager.BROADCASTRECEVIER_ACTON_DOWNLOAD_APK)));
        }
        apkIsDownloading=true;
        // Saved into the same temporary folder as section audio, under the caller's file name.
        AsyncDownloader.getInstance(app).startDown(url, path, fileName, new AsyncDownloader.DownloadBackCall() {
            @Override
            public void onDownloadSucceed(String key, String currentHash) {
                if (apkIsDownloading){
                    // The second callback argument is taken as the saved file's path; it gains
                    // .apk so the installer sees a package file.
                    String filePath=currentHash;
                    currentHash+=".apk";
                    File oldFile = new File(filePath);
                    File newFile = new File(currentHash);
                    boolean rename = oldFile.renameTo(newFile);
                    // If the rename fails, nothing is installed and no finish broadcast is sent.
                    if (rename) {
                        File apkfile = new File(currentHash);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri data;
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  //判断版本大于等于7.0
                            data = FileProvider.getUriForFile(DownLoadService.this, getPackageName() + ".update.fileprovider", apkfile);
                            // 给目标应用一个临时授权
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {  //小于7.0
                            data = Uri.fromFile(apkfile);
                        }
                        intent.setDataAndType(data, "application/vnd.android.package-archive");
                        startActivity(intent); //自动安装
                        // flag 1 marks the finished APK download; flag 0 broadcasts carry progress
                        // in wheelProgress.
                        sendBroadcast(new Intent(DownLoadManager.BROADCASTRECEVIER_ACTON_DOWNLOAD_APK).putExtra("flag", 1));
                    }
                }else {
                    // Stopped meanwhile: the file is kept as .tmp and nothing is installed.
                    String filePath=currentHash;
                    currentHash+=".tmp";
                    File oldFile = new File(filePath);
                    File newFile = new File(currentHash);
                    boolean rename = oldFile.renameTo(newFile);
                }
            }

            @Override
            public void onDownloadFail(String key, boolean isAutoRetry) {
                // Only the flag is cleared; no broadcast reports the failure.
                apkIsDownloading=false;
            }
        }, new ProgressUpAble<Download.ProgressData>() {
            long temp = 0;
            Download.ProgressData pd = null;

            @Override
            public void progressUpdate(Download.ProgressData data) {
                // Same stepping as in add, but the broadcast carries the stepped percentage in
                // temp rather than the byte count.
                if (data.total != 0 && temp < (data.downsize * 100L / data.total)) {
                    temp += 1;
                    sendBroadcast(new Intent(DownLoadManager.BROADCASTRECEVIER_ACTON_DOWNLOAD_APK)
                            .putExtra("flag", 0).putExtra("wheelProgress", temp));
                }
            }

            @Override
            public Download.ProgressData getDataInstance(boolean checkConfig) {
                if (pd == null || checkConfig) pd = new Download.ProgressData();
                return pd;
            }
        },(ThreadPoolExecutor) Config.getTaskExecutor());
    }

    private class DownLoadBroadcastRecevier extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            int flag = intent.getIntExtra("flag", -1);
            switch (flag) {
                case 0: // apk 下载进度
                    long progress = intent.getLongExtra("wheelProgress", 0);

                    break;
            }
        }
    }

    public IBinder getBinder() {
        return mBinder;
    }

    public class DownLoadBinder extends Binder {
        /**
         * Lets a bound client in the same process call this service's methods directly.
         */
        public DownLoadService getService() {
            return DownLoadService.this;
        }
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return getBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
