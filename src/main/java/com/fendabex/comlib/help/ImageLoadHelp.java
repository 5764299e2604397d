/*
 * Base helper for loading an image with download progress through the application-wide
 * AsyncImageLoaderLs; subclasses override the empty hooks onProgressUpdate, onSucceed and onFail.
 * setImage passes this object to the loader as both the result callback and the progress sink.
 * fail and succeed forward to the hooks, while progressUpdate throttles percentages and posts them
 * through a Handler to onProgressUpdate. destroy detaches this object from the shared loader.
 */
package com.fendabex.comlib.help;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import com.fendabex.comlib.MyApplicationL;
import com.fendabex.frame.net.Download;
import com.fendabex.frame.net.imageload.AsyncImageLoaderLs;
import com.fendabex.frame.task.ProgressUpAble;

public class ImageLoadHelp implements AsyncImageLoaderLs.BackCallBinSize,ProgressUpAble<Download.ProgressData> {
	private static final int Progress_PrecisionOfUI = 8;
	
	private AsyncImageLoaderLs mAsyncImageLoaderLs;
	
	public AsyncImageLoaderLs getAsyncImageLoaderLs() {
		return mAsyncImageLoaderLs;
	}

	public ImageLoadHelp(Context context){
		mAsyncImageLoaderLs = MyApplicationL.getInstance(context).getAsyncImageLoaderLs();
	}
	
	public void destroy(){
		if(mAsyncImageLoaderLs!=null){
			mAsyncImageLoaderLs.destroy(this);
		}
	}
	
	/**
	 * A non-null drawable means the loader returned it at once; that cache entry for this URL and
	 * size is removed and the load is requested again.
	 */
	public void setImage(String imageUrl) {
		Drawable d = mAsyncImageLoaderLs.loadDrawable(imageUrl, getWidth(),getHeight(),  this, this);
		if (d != null) {
        	mAsyncImageLoaderLs.removeImageCache(imageUrl, getWidth(),getHeight());
            mAsyncImageLoaderLs.loadDrawable(imageUrl, getWidth(),getHeight(), this , this);
		}
	}
	

	@Override
	public void fail(String imageUrl) {
		onFail(imageUrl);
	}
	
	@Override
	public void succeed(Drawable imageDrawable, String imageUrl,String savePath) {
		onSucceed(imageUrl, savePath);
	}
	

	public void onProgressUpdate(int progre, String imageUrl, String savePath) {}
	
	public void onSucceed(String imageUrl,String savePath){}

	public void onFail(String imageUrl){}
	
	int lastProgress = 0;
	private final Handler sHandler = new InternalHandler();
	
	/**
	 * Same message layout as its producer: helper, percent, URL, save path.
	 */
	private static class InternalHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Object[] os = (Object[]) msg.obj;
			ImageLoadHelp tmp = (ImageLoadHelp) os[0];
			tmp.onProgressUpdate((Integer) os[1], (String) os[2], (String) os[3]);
		}
	}

	Download.ProgressData pd = null;

	@Override
	public void progressUpdate(Download.ProgressData data) {
		int cp = 0;
		if(data.total != 0){
			cp = (int) (((long)data.downsize*100)/data.total);
		}
		
		// Strictly greater here: starting from 0, cp 9 posts and cp 8 does not.
		if((cp - lastProgress) > Progress_PrecisionOfUI 
				|| (data.total == 0 && data.downsize == 0)){ //UI最高精度
			Message message = sHandler.obtainMessage(1, new Object[]{this ,lastProgress = cp, data.url, data.savepath });
			sHandler.sendMessage(message);
		}
	}

	@Override
	public int getHeight() {
		// Both size getters return -1, and these are the sizes passed to the loader for loading
		// and cache removal; subclasses may override them.
		return -1;
	}

	@Override
	public int getWidth() {
		return -1;
	}

	@Override
	public Download.ProgressData getDataInstance(boolean isNew) {
		if (pd == null || isNew) {
			pd = new Download.ProgressData();
		}
		return pd;
	}

	
}
