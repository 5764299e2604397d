/*
 * Downloads files in the background, with one instance per application kept in the app's object
 * store. startDown removes duplicate requests by a url+dir+name key, wraps a Run in an MFutureTask
 * and runs it on the given executor. Run writes to name+".tmp", resumes from that file's length
 * and renames it on success. Each outcome goes to the main-thread InternalHandler, which drops the
 * key and then calls the callback, while stopDown sets the task's stop flag and cancels it with
 * interruption.
 */
package com.fendabex.comlib.down;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AndroidRuntimeException;

import com.fendabex.comlib.MyApplicationL;
import com.fendabex.comlib.net.http.OkHttpDownload;
import com.fendabex.frame.exception.FileDownloadException;
import com.fendabex.frame.exception.NotHaveMemoryException;
import com.fendabex.frame.net.Download;
import com.fendabex.frame.task.ProgressUpAble;
import com.fendabex.frame.task.StopAble;
import com.fendabex.frame.util.ThreadHelp;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 异步文件下载器
 * 控制异步下载
 * 
 */
public class AsyncDownloader {

	/**
	 * Key for the shared instance in MyApplicationL's object map.
	 */
	private static final String OBJ_TAG = AsyncDownloader.class.getName()+".obj" ;
	
	/**
	 * 得到一个在UI线程中的AsyncDownloader 对象
	 * @param c
	 * @return
	 */
	public static AsyncDownloader getInstance(Context c){
		
		// The check-then-store on the map and the creation of the Handler both depend on running
		// on the UI thread.
		if(!ThreadHelp.checkIsUiThread()){
			throw new AndroidRuntimeException("你他妈的，请在UI线程中") ;
		}
		Context con = c.getApplicationContext() ;
		AsyncDownloader a = MyApplicationL.getInstance(con).getObj(OBJ_TAG);
		if(a==null){
			a = new AsyncDownloader(con) ;
			MyApplicationL.getInstance(con).setObj(OBJ_TAG, a);
		}
		return a ;
	}
	
	/**
	 * 缓存临时文件的后缀
	 */
	private static final String tmpSuffix = ".tmp" ;
	/**
	 * Made in the constructor, which getInstance only runs on the UI thread, so callbacks are
	 * delivered on the main looper.
	 */
	private final InternalHandler sHandler = new InternalHandler();
	
	/**
	 * 正在下载的任务队列
	 */
	private final Map<String, MFutureTask<Void>> dowsTasks ;
	private Context context;
	
	private AsyncDownloader(Context context){
		this.context = context ;
		dowsTasks = new HashMap<String, AsyncDownloader.MFutureTask<Void>>() ;
	}

	/**
	 * 每个任务的唯一标识
	 * @param fileUrl
	 * @param saveDic
	 * @param saveName
	 * @return
	 */
	private static String createDonwingKey(String fileUrl , String saveDic , String saveName){
		// Plain concatenation with no separator, for example url "u" + dir "/sd/dl" + name "a.apk"
		// gives "u/sd/dla.apk".
		return fileUrl+saveDic+saveName ;
	}
	
	/**
	 * 开始下载文件
	 * @param fileUrl 文件地址
	 * @param saveDic 保存的路径
	 * @param saveName 保存的名字
	 * @param bc  返回结果的接口
	 * @param pu 下载的进度显示之
	 * @param es 线程池执行下载
	 * @return
	 */
	public int startDown(String fileUrl , String saveDic ,  String saveName ,DownloadBackCall bc ,ProgressUpAble<Download.ProgressData> pu,ThreadPoolExecutor es){
		String donwingKey = createDonwingKey(fileUrl, saveDic, saveName);
		// Returns 0 when the same key is already queued or running, and 1 when a new download was
		// submitted.
		if(dowsTasks.containsKey(donwingKey)){
			return 0 ;
		}
		Run r = new Run(new OkHttpDownload(context,2048),fileUrl,saveDic,saveName,bc,pu);
		MFutureTask<Void> f =new MFutureTask<Void>(r, null);
		// The future acts as the downloader's stop flag, so cancel() on it stops the transfer
		// loop.
		r.setStopAble(f);
		// The key is stored before execute so that an immediate repeat call is rejected; only the
		// handler removes it when the download ends.
		dowsTasks.put(donwingKey, f) ;
		es.execute(f);
		return 1 ;
	}
	
	/**
	 * 停止下载
	 * @param fileUrl 文件的路径
	 * @return
	 */
	public boolean stopDown(String fileUrl){
		 // Looks up the map with the given string as the key; cancel() clears the continue flag
		 // and cancel(true) interrupts the future. Always returns true.
		 MFutureTask<Void> f = dowsTasks.remove(fileUrl) ;
		 if(f!=null){
			 f.cancel();
			 f.cancel(true);
		 }
		 return true ;
	}
	
	private class MFutureTask<V> extends FutureTask<V> implements StopAble{
		/**
		 * 是否继续下载
		 */
		private volatile boolean isContinue = true ;
		
		public MFutureTask(Runnable runnable,V result){
			super(runnable, result) ;
		}
		
		@Override
		public boolean getIsContinue() {
			return isContinue ;
		}

		@Override
		public void cancel() {
			isContinue = false;
		}

		@Override
		@Deprecated
		public void setCancelObserver(Runnable run) {
		}

		@Override
		@Deprecated
		public Runnable getCancelObserver() {
			return null ;
		}
	}

	private class Run implements Runnable{
		final String fileUrl;
		final String saveName ;
		final String saveDic ;
		final Download downloader;
		
		StopAble stopAble ;
		
		final DownloadBackCall bc ;
		final ProgressUpAble<Download.ProgressData> mProgressUpAble;
		
		
		public Run(Download downloader,String fileUrl ,String saveDic,String saveName , DownloadBackCall bc ,ProgressUpAble<Download.ProgressData> pu){
			this.fileUrl = fileUrl ;
			this.saveName = saveName ;
			this.saveDic = saveDic ;
			this.bc = bc  ;
			this.mProgressUpAble = pu ;
			this.downloader = downloader ;
		}

		public void setStopAble(StopAble stopAble) {
			this.stopAble = stopAble;
		}

		@Override
		public void run() {
			// Example: dir "/sd/dl" and name "a.apk" give "/sd/dl/a.apk", with the partial data in
			// "/sd/dl/a.apk.tmp".
			String fileDN = saveDic+File.separator+saveName;
			String fileDNtemp = fileDN +tmpSuffix ;
			File  f =  new File(fileDN) ;
			boolean issuccess = false;
			// An existing final file is reported as success without any network access.
			if(f.exists()){
				String savepath = f.getAbsolutePath() ;
				succeed();
			}else{
				String savepath = null;
				File f1 = new File(fileDNtemp);
				if(f1!=null){
					savepath = f1.getAbsolutePath() ;
				}
				long startPos = 0;
				if(savepath == null){
					savepath = new File(fileDNtemp)
							.getAbsolutePath();
				}else{
					// Resumes from the temp file's current length; a missing temp file has length
					// 0, so the download starts from the beginning.
					startPos = new File(savepath).length(); 
				}
				try {
					// FileDownloadException and IOException leave issuccess false, so fail()
					// reports isNotStore false; NotHaveMemoryException reports true and returns at
					// once.
					issuccess = downloader.download(fileUrl,startPos,0,savepath,mProgressUpAble,stopAble);
				} catch (FileDownloadException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (NotHaveMemoryException e) {
					fail(true);
					return ;
				}
				if(issuccess){
					String savepathY = savepath;
					// Strips the 4-character ".tmp" suffix; a failed rename also counts as
					// failure.
					savepath =  savepath.substring(0,savepath.length()-tmpSuffix.length());
					issuccess =new File(savepathY).renameTo(new File(savepath)) ;
				}
				if(issuccess){
					succeed();
				}else{
					fail();
				}
			}
		}
		
		/**
		 * 成功
		 */
		private void succeed(){
			Message message = sHandler.obtainMessage(MESSAGE_POST_Succeed,new Result(AsyncDownloader.this,fileUrl,saveDic,saveName,bc));
			sHandler.sendMessage(message);
		}
		
		private void fail(boolean isNotStore){
			Message message = sHandler.obtainMessage(AsyncDownloader.MESSAGE_POST_Fail,new Result(AsyncDownloader.this,fileUrl,saveDic,saveName,bc));
			// arg1 is 1 only for the storage-shortage case, and the handler turns it back into the
			// boolean.
			message.arg1=isNotStore?1:0 ;
			sHandler.sendMessage(message);
		}
		
		private void fail(){
			fail(false);
		}
	}

	class Result{
		public String fileUrl , saveDic , saveName  ;
		public AsyncDownloader mAsyncDownloader ;
		DownloadBackCall bc ;
		public Result(AsyncDownloader asyncDownloader, String fileUrl, String saveDic,
				String saveName, DownloadBackCall bc) {
			this.fileUrl = fileUrl ;
			this.saveDic = saveDic ;
			this.saveName = saveName ;
			this.mAsyncDownloader = asyncDownloader ;

			this.bc = bc ;
		}
	}
	
	public interface DownloadBackCall{
		/**
		 * 当加载成功之后调用次方法
		 * @param fileUrl
		 * @param savePath
		 */
		void onDownloadSucceed(String fileUrl,String savePath);
		
		/**
		 * 当加载失败时调用该方法
		 */
		void onDownloadFail(String fileUrl ,boolean isNotStore);
	}
	
    /**
     * 下载失败的消息
     */
    private static final int MESSAGE_POST_Fail = -1;
    /**
     * 下载成功的消息
     */
    private static final int MESSAGE_POST_Succeed = 1;
	
	/**
	 * Static, so it holds no downloader reference itself; each Result carries its downloader so
	 * the task map can be reached.
	 */
	private  static class  InternalHandler extends  Handler{
		@Override
		public void handleMessage(Message msg) {
			Result result = (Result)msg.obj ;
			switch (msg.what) {
			case MESSAGE_POST_Succeed: {
				// The key is removed before the callback runs, so the callback can start the same
				// download again.
				result.mAsyncDownloader.dowsTasks.remove(AsyncDownloader.createDonwingKey(result.fileUrl, result.saveDic, result.saveName));
				// Reports the path as dir + separator + name, built the same way as the final file
				// in Run.
				result.bc.onDownloadSucceed(result.fileUrl, result.saveDic+File.separator+result.saveName);
				break;
			}
			case MESSAGE_POST_Fail: {
				result.mAsyncDownloader.dowsTasks.remove(AsyncDownloader.createDonwingKey(result.fileUrl, result.saveDic, result.saveName));
				result.bc.onDownloadFail(result.fileUrl,msg.arg1==1);
				break;
			}
		}
	  }
	}
}
