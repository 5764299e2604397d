/*
 * Downloads an APK in the background, shows a notification with a progress bar, and opens the
 * package installer when the file is ready. downAPK first checks whether the file is already on
 * disk. If it is, the installer opens at once. If not, the URL goes to AsyncDownloader, with this
 * object acting as both the result callback and the progress sink, and the notification appears
 * only when startDown returns 1. Progress reports are throttled and posted through a Handler to
 * onProgressUpdate, which redraws the notification. Success cancels the notification and opens the
 * installer; failure rewrites its tip text.
 */
package com.fendabex.comlib.down;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.fendabex.comlib.Config;
import com.fendabex.comlib.R;
import com.fendabex.frame.net.Download;
import com.fendabex.frame.task.ProgressUpAble;

import java.io.File;
import java.util.concurrent.ThreadPoolExecutor;

public class DownApkHelp implements AsyncDownloader.DownloadBackCall, ProgressUpAble<Download.ProgressData>{
	/**
	 * Minimum rise in percentage points between posted updates; progressUpdate posts only when
	 * progress has grown by at least this much since the last post.
	 */
	private static final int Progress_PrecisionOfUI = 8;
	/**
	 * Used as both the notification id and the PendingIntent request code, so one helper always
	 * updates and cancels the same notification.
	 */
	private int notificationId = hashCode();
	
	/**
	 * Last percentage posted to the handler; it is updated inside the message construction in
	 * progressUpdate.
	 */
	int lastProgress = 0;
	private final Handler sHandler = new InternalHandler();
	
	/**
	 * Static, so it holds no implicit outer reference; the helper travels in msg.obj as element 0,
	 * followed by the percent, the URL and the save path.
	 */
	private static class InternalHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Object[] os = (Object[]) msg.obj;
			DownApkHelp tmp = (DownApkHelp) os[0];
			tmp.onProgressUpdate((Integer) os[1], (String) os[2], (String) os[3]);
		}
	}

	private Download.ProgressData pd;

	/**
	 * Hands out one reused ProgressData unless isNew asks for a fresh one.
	 */
	@Override
	public Download.ProgressData getDataInstance(boolean isNew) {
		if (pd == null || isNew) {
			pd = new Download.ProgressData();
		}
		return pd;
	}
	
	@Override
	public void progressUpdate(Download.ProgressData data) {
		// Worked example: 3,000,000 of 10,000,000 bytes gives 300,000,000 / 10,000,000 = 30. The
		// long cast keeps downsize*100 from overflowing int on large files.
		int cp = 0;
		if(data.total != 0){
			cp = (int) (((long)data.downsize*100)/data.total);
		}
		
		// Starting from 0, cp 8 posts and cp 7 does not; total and downsize both 0 also posts a 0%
		// update.
		if((cp - lastProgress) >= Progress_PrecisionOfUI 
				|| (data.total == 0 && data.downsize == 0)){ //UI最高精度
			Message message = sHandler.obtainMessage(1, new Object[]{this ,lastProgress = cp, data.url, data.savepath });
			sHandler.sendMessage(message);
		}
	}
	/**
	 * Runs on the handler's Looper thread; does nothing until showDownNotification has created the
	 * notification.
	 */
	public void onProgressUpdate(int progre, String imageUrl, String savePath) {
		if(notify!=null){
			notify.contentView.setProgressBar(R.id.progressBar1, 100, progre, false);
			notify.contentView.setTextViewText(R.id.tv_tips, "已下载"+progre+"%");
			manager.notify(notificationId,notify);
		}
	}
	
	@Override
	public void onDownloadSucceed(String fileUrl, String savePath) {
		if(manager!=null){
			manager.cancel(notificationId);
		}
		// The APK MIME type makes ACTION_VIEW open the installer; NEW_TASK is needed because the
		// stored context may not be an Activity.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(new File(savePath)), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}
	
	@Override
	public void onDownloadFail(String fileUrl, boolean isNotStore) {
		if(manager!=null){
			if(isNotStore){
				notify.contentView.setTextViewText(R.id.tv_tips, "您的存储卡容量不足！！");
			}else{
				notify.contentView.setTextViewText(R.id.tv_tips, "下载失败！请重新检查更新");
			}
			manager.notify(notificationId,notify);
		}
	}
	
	NotificationManager manager;
	private Notification notify;
	private Context context;
	
	public DownApkHelp(Context context){
		this.context = context;
	}

	/**
	 * An existing file at saveDic/saveName skips the download and goes straight to the installer.
	 */
	public void downAPK(Context c,String apkurl,String saveDic,String saveName) {
		String savePath = saveDic + File.separator + saveName;
		File file = new File(savePath);
		if(file.exists()){// 如果文件存在,则直接打开
			onDownloadSucceed(apkurl, savePath);
		}else{
			int res = AsyncDownloader.getInstance(context).startDown(apkurl, saveDic, saveName, this, this,
					(ThreadPoolExecutor) Config.getTaskExecutor());
			// Any other return value leaves no notification, so later progress and failure
			// callbacks change nothing on screen.
			if(res == 1){
				showDownNotification(apkurl);
			}
		}
	}

	private void showDownNotification(String fileurl) {
		Intent notifyIntent = new Intent();
		// The content intent is an empty broadcast; with auto-cancel, a tap just dismisses the
		// notification.
		PendingIntent appIntent = PendingIntent.getBroadcast(context, notificationId, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		notify = new NotificationCompat.Builder(context)
		.setContentIntent(appIntent)
		.setTicker("" + context.getString(R.string.app_name) + "更新")// 设置状态栏中的   滚动文字提示
		.setSmallIcon(R.drawable.ic_logo)
		.setAutoCancel(true)
		.setWhen(System.currentTimeMillis())
		.build();
		manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The custom layout replaces the default content view and starts at 0% so later updates
		// only change the bar and the text.
		notify.contentView = new RemoteViews(context.getPackageName(), R.layout.notif_down);
		notify.contentView.setProgressBar(R.id.progressBar1, 100, 0, false);
		notify.contentView.setTextViewText(R.id.tv_tips, "已下载0%");
		manager.notify(notificationId, notify);
	}

}
