/*
 * Binds to DownLoadService and forwards download requests to it. Call startAndBindService first.
 * The service reference is set only when onServiceConnected delivers the binder, and it is cleared
 * on disconnect. Until then every forwarding method does nothing: apkIsDownloading returns false
 * and getDownLoadData returns null, so early calls are dropped rather than queued. unbindService
 * ends the binding.
 */
package com.garveto.hdbaiting.download;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.garveto.hdbaiting.entity.BookSectionEntity;
import com.garveto.hdbaiting.to.BookDetailTo;

import java.util.List;

public class DownLoadManager {
    private ContextWrapper mContextWrapper;
    private DownLoadService mDownLoadService;
    private boolean mIsBindService = false;
    private ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentname, IBinder ibinder) {
            // The cast assumes the service hands back its DownLoadBinder; any other binder type
            // fails here with a ClassCastException.
            mDownLoadService = ((DownLoadService.DownLoadBinder) ibinder).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentname) {
            // Called when the service connection is lost; forwarding calls then go quiet until a
            // reconnect delivers a new binder.
            mDownLoadService = null;
        }
    };

    /**
     * 下载标志
     */
    public static final int FLAG_CHANGED = 0;//0：有修改
    public static final int FLAG_COMPLETED = 1;//1：已完成
    public static final int FLAG_FAILED = 2;//2：失败,没有断点续传功能
    public static final int FLAG_WAIT = 3;//3：等待中
    public static final int FLAG_TIMEOUT = 4;//4：超时，有断点续传功能
    public static final int FLAG_ERROR = 5;//5：其它错误
    public static final int FLAG_COMMON = 6;//6：普通修改，不提示

    public static final int STATE_DOWNLOADING = 0;//下载中
    public static final int STATE_PAUSE = 1;//暂停
    public static final int STATE_WAIT = 2;//等待中
    public static final int STATE_DELETE = 3;//已经被取消
    public static final int STATE_FAILED = 4;//失败
    public static final int STATE_PAUSEING = 5;//正在暂停
    public static final int STATE_CONNECTION = 6;//重新连接中
    public static final int STATE_ERROR = 7;//错误

    public static final String BROADCASTRECEVIER_ACTON = "com.garveto.hdbaiting.download.brocast";
    public static final String BROADCASTRECEVIER_ACTON_DOWNLOAD_APK = "com.garveto.hdbaiting.downloadapk.brocast";

    public DownLoadManager(ContextWrapper contextwrapper) {
        mContextWrapper = contextwrapper;
    }

    public static final String SERVICE_ACTION = "com.garveto.hdbaiting.service.download";
    public static final int SERVICE_DOWNLOAD_STOP = 0;
    public static final int ENCRYPT=7;

    public void add(BookDetailTo mBookDetailTo, BookSectionEntity section) {
        // Dropped silently while not connected; nothing is retried after the binder arrives.
        if (mDownLoadService != null) {
            mDownLoadService.add(mBookDetailTo, section);
        }
    }

    public void downLrc(String url, String bookname) {
        if (mDownLoadService != null) {
            mDownLoadService.downLrc(url, bookname);
        }
    }

    public void downBookCover(String url, long bookId) {
        if (mDownLoadService != null) {
            mDownLoadService.downBookCover(url, bookId);
        }
    }

    public void downApk(String url, String saveName) {
        if (mDownLoadService != null) {
            mDownLoadService.downApk(url, saveName);
        }
    }

    public void stop(Integer bookId) {
        if (mDownLoadService != null) {
            mDownLoadService.stop(bookId);
        }
    }

    public void stopUpdateApk(String key) {
        if (mDownLoadService != null) {
            mDownLoadService.stopUpdateApk(key);
        }
    }

    public boolean apkIsDownloading() {
        if (mDownLoadService != null) {
          return   mDownLoadService.isApkIsDownloading();
        }
        // False also when the service is not connected, so it cannot distinguish "idle" from
        // "unknown".
        return false;
    }

    public List<DownLoadInfo> getDownLoadData() {
        if (mDownLoadService != null) {
          return   mDownLoadService.getDownLoadData();
        }
        // Null here means "not connected", not an empty list, so callers must check for it.
        return null;
    }

    public void startAndBindService() {
        Intent intent = new Intent();
        intent.setAction(SERVICE_ACTION);
        // Setting the package makes the intent explicit, which Android 5.0 and later require for
        // binding a service.
        intent.setPackage(mContextWrapper.getPackageName());
        // Starting the service first keeps it running after unbind. bindService with
        // BIND_AUTO_CREATE then connects to it, and its result decides whether unbindService will
        // unbind.
        mContextWrapper.startService(intent);
        mIsBindService = mContextWrapper.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    public void unbindService() {
        // Unbinding happens whenever bindService returned true, even before the binder has
        // arrived.
        if (mIsBindService) {
            mContextWrapper.unbindService(mServiceConnection);
            // Reset so a second call does not unbind an already released connection, which Android
            // rejects with IllegalArgumentException.
            mIsBindService = false;
        }
    }


}
