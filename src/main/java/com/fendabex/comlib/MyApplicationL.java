/*
 * Base Application that holds a partial wake lock while global or "final" tasks run, and delays
 * the real app exit until tracked user tasks and final tasks are done. It also provides a
 * synchronized key-to-object store, a lazily built image loader, connectivity listeners and
 * starting or stopping of the push service. onCreate checks the process name: only a process whose
 * name does not end in ":pushservice" stops push, starts the 12-second launch check and registers
 * the connectivity receiver. Wake lock and listener methods throw unless called on the UI thread,
 * so task counts and listener lists are only touched from there.
 */
package com.fendabex.comlib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.PowerManager;

import com.tornenix.hospital.push.OnReceiverPushListener;
import com.tornenix.hospital.push.PushManage;
import com.fendabex.comlib.cache.UserInfoCacheL;
import com.fendabex.comlib.net.http.OkHttpDownload;
import com.fendabex.comlib.push.ClientIDChangeBroadcastReceiver;
import com.fendabex.comlib.task.UserTask;
import com.fendabex.comlib.ui.ExitActivity;
import com.fendabex.frame.IApplication;
import com.fendabex.frame.Init;
import com.fendabex.frame.P;
import com.fendabex.frame.file.FileSystem;
import com.fendabex.frame.net.imageload.AsyncImageLoaderLs;
import com.fendabex.frame.task.Task;
import com.fendabex.frame.task.TaskManager;
import com.fendabex.frame.task.TaskManagerImple;
import com.fendabex.frame.util.ThreadHelp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MyApplicationL extends Application implements
		OnReceiverPushListener, IApplication {
	/**
	 * Created with the Application, so it uses that thread's looper; the delayed wake lock
	 * releases are posted through it.
	 */
	private final Handler mHandler = new Handler();

	private PowerManager.WakeLock wakeLock;

	/**
	 * Throws off the UI thread. The lock is created once, tagged with the runtime class's
	 * canonical name, and is not reference counted, so repeated acquires need only one release. It
	 * is acquired only when not already held.
	 */
	private void acquireWakeLock() {
		if (!ThreadHelp.checkIsUiThread()) {
			throw new RuntimeException("请在主线程中");
		}
		if (wakeLock == null) {
			PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, this
					.getClass().getCanonicalName());
			wakeLock.setReferenceCounted(false);
		}
		if (!wakeLock.isHeld()) {
			wakeLock.acquire();
		}
	}

	/**
	 * 申请唤醒锁，timeout毫秒后尝试释放
	 * 
	 * @param timeout
	 */
	public void acquireWakeLock(long timeout) {
		acquireWakeLock();
		// When the timeout ends, release is only tried: if any task is still counted, the lock
		// stays held. For example, acquireWakeLock(60000) while one final task is open keeps the
		// lock past 60 s.
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				releaseWakeLock();
			}
		}, timeout);
	}

	/**
	 * Releases only when getAllTaskCount() is zero or less; otherwise the lock stays until a later
	 * call finds no tasks.
	 */
	private void releaseWakeLock() {
		if (!ThreadHelp.checkIsUiThread()) {
			throw new RuntimeException("请在主线程中");
		}
		if (getAllTaskCount() <= 0) {
			if (wakeLock != null && wakeLock.isHeld()) {
				wakeLock.release();
			}
		}
	}

	/**
	 * Global task manager whose start and end hooks drive the wake lock. On end, the release check
	 * runs before super.onEndTask.
	 */
	private TaskManager _TaskManager = new TaskManagerImple() {
		/**
		 * 开始一个任务
		 */
		protected boolean onStartTask(Task<?, ?, ?> task) {
			acquireWakeLock();
			return super.onStartTask(task);
		};

		/**
		 * 结束一个任务
		 */
		protected void onEndTask(Task<?, ?, ?> task, boolean isCancel) {
			releaseWakeLock();
			super.onEndTask(task, isCancel);
		};
	};

	/**
	 * Changed only by addFinalTask and removeFinalTask, with no lower bound; exitReallyIfAble and
	 * exitApp treat values of zero or less as idle.
	 */
	private int finalTaskCount = 0;

	/**
	 * 就是当前任务总数
	 * 
	 * @return
	 */
	private int getAllTaskCount() {
		// Example: 2 open final tasks plus 1 running global task gives 3, so the wake lock is
		// kept.
		return finalTaskCount + _TaskManager.getRunTaskSize();
	}

	public static MyApplicationL getInstance(Context c) {
		// Precondition: the app's Application class must extend this class, or the cast throws
		// ClassCastException.
		return (MyApplicationL) c.getApplicationContext();
	}

	/**
	 * 用户只要操作UI的线程UserTask就会添加到改线路之中，当exitapp的时候，
	 * 如果有UserTask正在运行就等待该用户task最后一个活去之后在exit
	 */
	private List<UserTask<?, ?, ?>> userTasks = new ArrayList<UserTask<?, ?, ?>>();

	/**
	 * Synchronized so callers on any thread can use it; null is never stored because setObj
	 * removes instead.
	 */
	private Map<String, Object> objectMap = Collections
			.synchronizedMap(new HashMap<String, Object>());

	
	/**
	 * 通过Key获取Object
	 * @param key
	 * @return
	 */
	public <T> T getObj(String key) {
		// Unchecked cast: if the caller's target type differs from the stored value, the
		// ClassCastException appears at the caller's assignment.
		return (T) objectMap.get(key);
	}

	/**
	 * 设置变量之，obj为null时删除该变量
	 * 
	 * @param key
	 * @param obj
	 */
	public void setObj(String key, Object obj) {
		// Because null means removal, getObj returning null always means the key is absent.
		if (obj == null) {
			objectMap.remove(key);
		} else {
			objectMap.put(key, obj);
		}
	}

	/**
	 * 删除这个变量然后之
	 * 
	 * @param key
	 * @return 该变量的值
	 */
	public <T> T removeObj(String key) {
		return (T) objectMap.remove(key);
	}

	private AsyncImageLoaderLs mAsyncImageLoaderLs;

	public AsyncImageLoaderLs getAsyncImageLoaderLs() {
		// Built on first use only, caching under the external cache dir in "imgs". Until then, the
		// memory callbacks below have nothing to clear.
		if (mAsyncImageLoaderLs == null) {
			mAsyncImageLoaderLs = new AsyncImageLoaderLs(
					getApplicationContext(), new OkHttpDownload(
							getApplicationContext()),
					Config.getImageDownExecutor(),
					FileSystem.FileLocal.ExternalCacheDir,"imgs");
		}
		return mAsyncImageLoaderLs;
	}

	@SuppressLint("NewApi")
	public void onTrimMemory(int level) {
		if(mAsyncImageLoaderLs!=null){
			mAsyncImageLoaderLs.clearImageCache();
		}
		super.onTrimMemory(level);
	}

	public void onLowMemory() {
		if(mAsyncImageLoaderLs!=null){
			mAsyncImageLoaderLs.clearImageCache();
		}
		super.onLowMemory();
	}

	public void onLauncActivity() {
		// Stores a non-null marker that the 12-second timer in onCreate checks and removes, and
		// clears any earlier exit request.
		setObj("app.OnLauncActivity", "");
		this.isexit = false;
	}

	public void onCreate() {
		super.onCreate();

		boolean isMainProcess;

		String curProcessName = getCurProcessName(this);
		// A null name (process list unavailable or pid not found) counts as the main process.
		if (curProcessName != null && curProcessName.endsWith(":pushservice")) {
			isMainProcess = false;
		} else {
			isMainProcess = true;
		}

		if (isMainProcess) {
			// Push starts out stopped. It is restarted later by the timer when no launch activity
			// appeared and the user is logged in, or by a push payload in onReceiverPush.
			PushManage.destory(this);
			this.setObj("app.OnLauncActivity", null);

			// Fires onFinish once, 12000 ms after start; the 1000 ms ticks do nothing.
			new CountDownTimer(12000, 1000) {

				@Override
				public void onTick(long millisUntilFinished) {
				}

				@Override
				public void onFinish() {
					if (!getIsExit()) {
						// removeObj both tests and clears the marker: null means onLauncActivity
						// was not called within 12 s, so push is started here for a logged-in
						// user.
						if (removeObj("app.OnLauncActivity") == null) {
							if (getUserInfoCache().IsLogin()) {
								getUserInfoCache().islocalLogin = false;
								PushManage.init(
										MyApplicationL.this,
										getAppBridge().getPushTypes());
							}
							System.out.println("=====没进入到启动页");
						} else {
							System.out.println("=====有进入到启动页");
						}
					}
				}
			}.start();

			Init init = new Init();
			init.setSDRootDir("jimei");
			// isNetworkOK starts false and changes only when this receiver runs.
			this.registerReceiver(mReceiver, new IntentFilter(
					ConnectivityManager.CONNECTIVITY_ACTION));
		}

	}

	/**
	 * Finds this pid in the running process list; returns null if the list is null or has no
	 * match.
	 */
	private String getCurProcessName(Context context) {
		int pid = android.os.Process.myPid();
		ActivityManager mActivityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = mActivityManager
				.getRunningAppProcesses();
		if (processes == null) {
			return null;
		}
		for (ActivityManager.RunningAppProcessInfo appProcess : processes) {
			if (appProcess.pid == pid) {
				return appProcess.processName;
			}
		}
		return null;
	}

	/**
	 * 返回全局使用的SinTaskManager
	 * 
	 * @return
	 */
	public TaskManager getGlobalTaskManager() {
		return _TaskManager;
	}

	/**
	 * 增加一个final任务
	 */
	public void addFinalTask() {
		// Counts up and holds the wake lock; this must be called on the UI thread, since
		// acquireWakeLock throws otherwise.
		finalTaskCount++;
		acquireWakeLock();
	}

	/**
	 * 删除一个final任务
	 */
	public void removeFinalTask() {
		// After the count drops, a pending exit is checked first, and then the wake lock release
		// is tried.
		finalTaskCount--;
		exitReallyIfAble();
		releaseWakeLock();
	}

	/**
	 * 增加一个userTask
	 * 
	 * @param t
	 */
	public void addUserTask(UserTask<?, ?, ?> t) {
		// Plain list, not synchronized; remove uses equals and drops the first match.
		userTasks.add(t);
		P.p("=================add userTasks " + userTasks.size());
	}

	public void removeUserTask(UserTask<?, ?, ?> t) {
		userTasks.remove(t);
		P.p("=================rm userTasks " + userTasks.size());
		exitReallyIfAble();
	}

	/**
	 * Acts only after exitApp has set isexit, and finishes the exit once no user tasks remain and
	 * the final count is zero or less.
	 */
	private void exitReallyIfAble() {
		if (isexit) {
			if (userTasks.size() == 0 && finalTaskCount <= 0) {
				ExitActivity.exitReally(this);
			}
		}
	}

	/**
	 * 表示是否已经点了退出应用程序
	 */
	private boolean isexit = false;

	/**
	 * 判断退出界面状态
	 * 
	 * @return
	 */
	public boolean getIsExit() {
		return isexit;
	}

	/**
	 * Sets the exit flag first, so that removeUserTask and removeFinalTask can finish a deferred
	 * exit later.
	 */
	public void exitApp() {
		isexit = true;
		PushManage.destory(this);

		Collection<Task<?, ?, ?>> ts = getGlobalTaskManager().getAllTask();
		if (ts != null) {
			// Each non-null global task is cancelled; user tasks and final tasks are not cancelled
			// here, and they decide whether the exit is immediate.
			for (Task<?, ?, ?> t : ts) {
				if (t != null) {
					t.cancel();
				}
			}
		}
		getUserInfoCache().loginOut(this);
		if (userTasks.size() == 0 && finalTaskCount <= 0) {
			ExitActivity.exitReally(this);
		} else {
			// Work is still pending, so exit is deferred; exitReallyIfAble completes it when the
			// last tracked task is removed.
			ExitActivity.exit(this);
		}
	}

	@Override
	public boolean onReceiverPush(Bundle bundle) {
		// Only action 10001 is handled, and the method returns false in every case.
		switch (bundle.getInt("action")) {
		case 10001: {
			// 在收到消息，可以申请一分钟的线程，防止点理应程序
			acquireWakeLock(1000 * 60);
			// Push is restarted only when it was destroyed and the message carries a payload;
			// clearing isexit then stops a deferred exit from completing.
			if (PushManage.isCallDestory(MyApplicationL.this)) {
				if (bundle.getByteArray("payload") != null) {
					PushManage.init(MyApplicationL.this,
							getAppBridge().getPushTypes());
					getUserInfoCache().islocalLogin = false;
					isexit = false;
				}
			}
			break;
		}
		}
		return false;
	}

	@Override
	public void onReceiverPushClientID(String clientid) {
		new ClientIDChangeBroadcastReceiver().onReceive(this, clientid);
	}

	/**
	 * 登出之
	 * 
	 * @param c
	 *            上次Activity
	 */
	public void loginOut(Activity c) {
		// Push is stopped before the cached user state is cleared, and the bridge handles the UI
		// side of the logout with the given Activity.
		PushManage.destory(this);
		getUserInfoCache().loginOut(this);
		getAppBridge().loginOut(c);
	}

	public abstract UserInfoCacheL getUserInfoCache();

	/**
	 * 得到跟theme包交交换数据的类
	 * 
	 * @return
	 */
	public abstract AppBridge getAppBridge();


	/**
	 * Created on first registration; it is read and changed only on the UI thread.
	 */
	private List<NetworkStateListener> mNetworkStateListeners;

	public void registerNetworkStateListener(NetworkStateListener l) {
		if (!ThreadHelp.checkIsUiThread()) {
			throw new RuntimeException("请在主线程中注册");
		}
		if (mNetworkStateListeners == null) {
			mNetworkStateListeners = new ArrayList<NetworkStateListener>();
		}
		mNetworkStateListeners.add(l);
		// A new listener gets the current state at once, without waiting for the next change.
		l.onNetworkStateChange(isNetworkOK);
	}

	public void unRegisterNetworkStateListener(NetworkStateListener l) {
		if (!ThreadHelp.checkIsUiThread()) {
			throw new RuntimeException("请在主线程中取消注册");
		}
		if (mNetworkStateListeners != null) {
			mNetworkStateListeners.remove(l);
		}
	}

	private boolean isNetworkOK = false ;
	
	public boolean getIsNetworkOK(){
		return isNetworkOK ;
	}
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(
					ConnectivityManager.CONNECTIVITY_ACTION)) {
				// Defaults to false, so a missing active network or an exception from the lookup
				// counts as disconnected.
				boolean isNetworkOKTemp =false;
				try{
					ConnectivityManager cm = (ConnectivityManager) context
							.getSystemService(Context.CONNECTIVITY_SERVICE);
					NetworkInfo info = cm.getActiveNetworkInfo();
					if (info != null) {
						 isNetworkOKTemp =info.isConnected();
					}
				}catch(Exception ex){
					ex.printStackTrace();
				}
				// Listeners are called only on a change: for example, two "connected" broadcasts
				// in a row notify once.
				if (isNetworkOK != isNetworkOKTemp) {
					isNetworkOK = isNetworkOKTemp;
					if (mNetworkStateListeners != null) {
						for (NetworkStateListener l : mNetworkStateListeners) {
							if (l != null) {
								l.onNetworkStateChange(isNetworkOK);
							}
						}
					}
				}
			}
		}
	};
}
