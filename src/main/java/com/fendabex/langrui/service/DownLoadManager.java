/*
 * Gives a component a handle on the download service. It starts and binds the service through an
 * action intent, keeps the service reference once connected, and forwards add, stop and data
 * queries to it. Calls made before the connection arrives, or after unbinding or disconnection, do
 * nothing, and getDownLoadData then returns null. Callers should call startAndBindService first
 * and wait for the connection.
 */
package com.fendabex.langrui.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.fendabex.langrui.entity.BookSectionEntity;
import com.fendabex.langrui.to.BookDetailTo;
import com.fendabex.langrui.ui.download.DownLoadInfo;

import java.util.List;

public class DownLoadManager {

    /**
     * These are values for the "flag" extra of broadcasts on BROADCASTRECEVIER_ACTON.
     * DownLoadService sends FLAG_WAIT, FLAG_CHANGED, FLAG_COMPLETED and FLAG_ERROR.
     */
    public static final int FLAG_CHANGED = 0;
    public static final int FLAG_COMPLETED = 1;// 完成下载
    public static final int FLAG_FAILED = 2; // 失败
    public static final int FLAG_WAIT = 3; // 等待中
    public static final int FLAG_TIMEOUT = 4;
    public static final int FLAG_ERROR = 5;//下载失败
    public static final int FLAG_COMMON = 6;

    public static final int STATE_DOWNLOADING = 0;//下载中
    public static final int STATE_PAUSE = 1;//暂停
    public static final int STATE_WAIT = 2;//等待
    public static final int STATE_DELETE = 3;//删除
    public static final int STATE_FAILED = 4;//失败
    public static final int STATE_PAUSEING = 5; //停止中
    public static final int STATE_CONNECTION = 6;//连接服务
    public static final int STATE_ERROR = 7;//服务异常

    public static final int SERVICE_DOWNLOAD_STOP = 0;//停止服务

    public static final String SERVICE_ACTION = "com.fendabex.langrui.service.download";// 启动下载服务的aciton
    public static final String BROADCASTRECEVIER_ACTON = "com.fendabex.langrui.download.brocast";// 接收服务发送过来的广播更新下载UI的aciton

    private ContextWrapper mContextWrapper;
    /**
     * Set only in onServiceConnected and cleared on disconnect or unbind. Every forwarding method
     * checks it for null.
     */
    private DownLoadService mDownLoadService;
    private boolean mBound;

    public DownLoadManager(ContextWrapper cw) {
        mContextWrapper = cw;
    }

    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            mDownLoadService = ((DownLoadService.DownLoadBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            mDownLoadService = null;
        }
    };

    public void add(BookDetailTo mBookDetailTo, BookSectionEntity section){
        if (mDownLoadService != null){
            mDownLoadService.add(mBookDetailTo, section);
        }
    }

    public void stop(Integer id){
        if (mDownLoadService != null){
            mDownLoadService.stop(id);
        }
    }

    public List<DownLoadInfo> getDownLoadData(){
        return mDownLoadService!=null?mDownLoadService.getDownLoadData():null;
    }

    public void startAndBindService(){
        // The service is started as well as bound, so it keeps running after unbindService drops
        // the binding.
        mContextWrapper.startService(new Intent(SERVICE_ACTION));
        mContextWrapper.bindService(new Intent(SERVICE_ACTION), mServiceConnection, Context.BIND_AUTO_CREATE);
        // Set as soon as bindService is called, not when the connection arrives, which lets
        // unbindService release a binding that has not yet connected.
        mBound = true;
    }

    /**
     * Unbinds whenever startAndBindService bound the connection, whether or not it has connected
     * yet or was since disconnected.
     */
    public void unbindService(){
        if(mBound) {
            mContextWrapper.unbindService(mServiceConnection);
            mBound = false;
            mDownLoadService = null;
        }
    }
}
