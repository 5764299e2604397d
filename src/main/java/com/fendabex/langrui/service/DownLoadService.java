/*
 * Runs section audio downloads in the background and reports on them through broadcasts. Each add
 * records a DownLoadInfo in downLoadMap under the section id and hands the URL to AsyncDownloader.
 * Its callbacks later either store the finished file as book and section rows through DownloadBiz,
 * or drop the entry on failure. downLoadMap is the shared record of work in progress: stop removes
 * an entry before cancelling, and the success callback checks for the entry to tell a finished
 * download from a stopped one. Progress, completion and errors reach the UI as broadcasts on
 * DownLoadManager's action, each with a flag extra.
 */
package com.fendabex.langrui.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;

import com.fendabex.comlib.Config;
import com.fendabex.comlib.down.AESFileUtils;
import com.fendabex.comlib.down.AsyncDownloader;
import com.fendabex.comlib.down.MD5Utils;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.frame.net.Download;
import com.fendabex.frame.task.ProgressUpAble;
import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.BookSectionEntity;
import com.fendabex.langrui.to.BookDetailTo;
import com.fendabex.langrui.ui.MyApplication;
import com.fendabex.langrui.ui.download.BookTabEntity;
import com.fendabex.langrui.ui.download.ComparatorDownLoadInfo;
import com.fendabex.langrui.ui.download.DownLoadInfo;
import com.fendabex.langrui.ui.download.DownloadBiz;
import com.fendabex.langrui.ui.download.SectionTabEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public class DownLoadService extends Service {

    private final IBinder mBinder = new DownLoadBinder();
    /**
     * Keyed by section id, so adding the same section again replaces its entry; getDownLoadData
     * lists its values.
     */
    private Hashtable<Integer, DownLoadInfo> downLoadMap = null;//总下载集合
    private String path;//下载
    private ComparatorDownLoadInfo comparatorDownLoadInfo;

    private int taskCount = 0;
    private boolean isStop = false;
    private boolean isError = false;
    private MyApplication app = null;

    @Override
    public void onCreate() {
        super.onCreate();
        downLoadMap = new Hashtable<>();
        app = (MyApplication) getApplication();
        // Downloads go under the app's directory on external storage, ending in
        // /Android/data/<package>/cache/temp/. mkdirs creates any missing parent directories.
        path = Environment.getExternalStorageDirectory() + "/Android/data/" + app.getPackageName() + "/cache/temp/";
        File fp = new File(path);
        if (!fp.exists()) {
            fp.mkdirs();
        }
        isStop = false;
    }

    /**
     * Returns a fresh list on each call, so callers can change it without touching the map. Its
     * order follows the Hashtable's key iteration, not insertion order.
     */
    public List<DownLoadInfo> getDownLoadData() {
        List<DownLoadInfo> list = new ArrayList<>();
        for (Integer key : downLoadMap.keySet()) {
            list.add(downLoadMap.get(key));
        }
        return list;
    }

    public class DownLoadBinder extends Binder {
        public DownLoadService getService() {
            return DownLoadService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return getBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    public IBinder getBinder() {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void add(final BookDetailTo mBookDetailTo, final BookSectionEntity section){
        DownLoadInfo downLoadInfo = new DownLoadInfo();
        downLoadInfo.setId(section.section.id);
        downLoadInfo.setBookId((int)mBookDetailTo.book.id);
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
        // Stored before the download starts, so the success callback finds it unless stop removed
        // it meanwhile.
        downLoadMap.put(section.section.id, downLoadInfo);
        sendBroadcast(new Intent(DownLoadManager.BROADCASTRECEVIER_ACTON).putExtra("flag", DownLoadManager.FLAG_WAIT).putExtra("completeSize", downLoadInfo.getCompleteSize()));
        // The saved file is named by the MD5 of book title plus section title. stop rebuilds this
        // same name, so both must change together.
        AsyncDownloader.getInstance(app).startDown(section.section.url, path, MD5Utils.string2MD5(mBookDetailTo.book.title + section.section.title), new AsyncDownloader.DownloadBackCall() {
            @Override
            public void onDownloadSucceed(String fileUrl, String savePath) {
                if(downLoadMap.containsKey(section.section.id)) {
                    ViewHelp.showTips(app, getResources().getString(R.string.already_download_success));
                    // The first element of the returned list is kept as the section key and the
                    // second as its local path.
                    List<String> ls = AESFileUtils.testAESJia(savePath, app);
                    BookTabEntity bookTabEntity = new BookTabEntity();
                    bookTabEntity.setBookID((int) mBookDetailTo.book.id);
                    bookTabEntity.setTitle(mBookDetailTo.book.title);
                    bookTabEntity.setCover(mBookDetailTo.book.cover);
                    bookTabEntity.setAuthor(mBookDetailTo.book.author.name);
                    bookTabEntity.setRecorder(mBookDetailTo.book.recorder.name);
                    // The book row is added only for the first section downloaded from that book;
                    // later sections reuse it.
                    if (DownloadBiz.getBookByBookID(app, (int) mBookDetailTo.book.id) == null) {
                        DownloadBiz.addBookTab(bookTabEntity, app);
                    }
                    SectionTabEntity sectionTabEntity = new SectionTabEntity();
                    sectionTabEntity.setSectionID(section.section.id);
                    sectionTabEntity.setTitle(section.section.title);
                    sectionTabEntity.setFile_size(section.section.file_size);
                    sectionTabEntity.setLength(section.section.length);
                    sectionTabEntity.setSecKey(ls.get(0));
                    sectionTabEntity.setLocPath(ls.get(1));
                    sectionTabEntity.setBookID((int) mBookDetailTo.book.id);
                    DownloadBiz.addSection(sectionTabEntity, app);
                    // The entry is removed only after the rows are written. The completed
                    // broadcast then carries the book id.
                    downLoadMap.remove(section.section.id);
                    sendBroadcast(new Intent(DownLoadManager.BROADCASTRECEVIER_ACTON).putExtra("flag", DownLoadManager.FLAG_COMPLETED).putExtra("bookId", mBookDetailTo.book.id));
                } else{
                    // the download was stopped meanwhile: mark the file as temporary
                    String savepathY = savePath + ".tmp";
                    File file = new File(savePath);
                    file.renameTo(new File(savepathY));
                }
            }

            @Override
            public void onDownloadFail(String fileUrl, boolean isNotStore) {
                ViewHelp.showTips(app, getResources().getString(R.string.already_download_fail));
                // The entry is dropped, so the section no longer shows in getDownLoadData. The
                // error broadcast carries no section id.
                downLoadMap.remove(section.section.id);
                sendBroadcast(new Intent(DownLoadManager.BROADCASTRECEVIER_ACTON).putExtra("flag", DownLoadManager.FLAG_ERROR));
            }
        }, new ProgressUpAble<Download.ProgressData>() {
            long wheelProgress = 0L;
            Download.ProgressData pd = null;

            @Override
            public void progressUpdate(Download.ProgressData data) {
                // wheelProgress steps up by one per update while it is below the percentage, so at
                // most 100 change broadcasts go out. For example, a first update at 40 of 100
                // bytes (40%) raises it from 0 to 1 and broadcasts. Updates with a zero total are
                // skipped, which avoids dividing by zero.
                if (data.total != 0 && wheelProgress < data.downsize * 100L / data.total) {
                    wheelProgress++;
                    sendBroadcast(new Intent(DownLoadManager.BROADCASTRECEVIER_ACTON).putExtra("flag", DownLoadManager.FLAG_CHANGED).putExtra("completeSize", (long) data.downsize).putExtra("sectionId", section.section.id));
                }
            }

            @Override
            public Download.ProgressData getDataInstance(boolean isNew) {
                // Reuses one ProgressData object unless the downloader asks for a new one.
                if (pd == null || isNew)
                    pd = new Download.ProgressData();
                return pd;
            }
        },
        (ThreadPoolExecutor)Config.getTaskExecutor());
    }

    public void stop(Integer id){
        DownLoadInfo info = downLoadMap.get(id);
        if (info != null) {
            // Built from the same URL, directory and MD5 file name that add passed to startDown.
            String donwingKey = info.getUrl() + path + MD5Utils.string2MD5(info.getTitle() + info.getSectionTitle());
            // Removing the entry before stopping means a success callback that still arrives takes
            // the .tmp rename branch instead of saving the section.
            downLoadMap.remove(id);
            AsyncDownloader.getInstance(app).stopDown(donwingKey);
        }
    }
}
