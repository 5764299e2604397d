/*
 * Holds app-wide constants and factories: the charset, image limits, date formats built fresh on
 * each call, cache paths under external storage, and lazily created thread pools. The task
 * executor reuses AsyncTask's shared pool on Honeycomb and later and otherwise builds its own pool
 * once. The image download pool is built once on first use, with named threads from
 * DefaultThreadFactory.
 */
package com.fendabex.comlib;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.TextView;

import com.fendabex.frame.net.imageload.AsyncImageLoaderLs;

import java.io.File;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class Config {

	private static final int CORE_POOL_SIZE = 5;

	private static final int MAXIMUM_POOL_SIZE = 128;

	private static final int KEEP_ALIVE = 1;
	public static final String charsetName = "UTF-8";
	public static final Charset charset = Charset.forName(charsetName);

	public static final int IMG_release_max_quality = 100;
	public static final int IMG_release_max_w = 640;
	public static final int IMG_release_max_h = 640;

	public static final float Goods_wh_scale = 1f;
	public static int getFaceSize(TextView tv) {
		int faceSize;
		// Face size is 1.3 times the line height, rounded: a 20 px line gives 26.
		faceSize = (int)Math.round(tv.getLineHeight() * 1.3);
		return faceSize;
	}

	public static final Locale getLocale() {
		return Locale.getDefault();
	}

	/**
	 * A new SimpleDateFormat is returned on each call because instances keep parse state and are
	 * not thread-safe, so callers need not share one.
	 */
	public static SimpleDateFormat getSimpleDateFormatSource() {
		return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", getLocale());
	}

	public static SimpleDateFormat getSimpleDateFormatTarget() {
		return new SimpleDateFormat("yyyy-MM-dd", getLocale());
	}
	public static SimpleDateFormat getSimpleDateFormatTargetDetail() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", getLocale());
	}
	
	/**
	 * 图片缓存目录
	 */
	public static final String getImageFileCache(Context cxt) {
		String path="";
		// If the external cache dir is unavailable, getExternalCacheDir returns null, the
		// exception is swallowed and callers get "".
		try {
			path=new StringBuilder(cxt.getExternalCacheDir().getAbsolutePath()).append(File.separator).append("imgs").append(File.separator).toString();
		} catch (Exception e) {
		}
		return path;
	}
	
	/**
	 * apk存储文件
	 * @param cxt
	 * @return
	 */
	public static final String getApkFileCache(Context cxt) {
		// Like the image path, an unavailable external files dir gives "".
		File dir = cxt.getExternalFilesDir("apk");
		if (dir == null) {
			return "";
		}
		return new StringBuilder(dir.getAbsolutePath()).append(File.separator).toString();
	}

	public static AsyncImageLoaderLs getAsyncImageLoaderLs(Context cxt) {
		return MyApplicationL.getInstance(cxt).getAsyncImageLoaderLs();
	}

	public static final int DEFAULT_THREAD_PRIORITY = 3;

	private static ThreadPoolExecutor THREAD_POOL_EXECUTOR;
	private static final Integer lock_task_executor = new Integer(1);

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static Executor getTaskExecutor() {
		// Honeycomb and later reuse AsyncTask's shared pool; older versions get a private pool
		// created once under double-checked locking.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			return AsyncTask.THREAD_POOL_EXECUTOR;
		} else {
			if (THREAD_POOL_EXECUTOR == null) {
				synchronized (lock_task_executor) {
					if (THREAD_POOL_EXECUTOR == null) {
						// A SynchronousQueue holds no tasks, so each submission needs a free or
						// new thread, up to 128; past that, CallerRunsPolicy runs the task on the
						// submitting thread instead of rejecting it.
						final BlockingQueue<Runnable> sPoolWorkQueue = new SynchronousQueue<Runnable>();
						THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE,
								TimeUnit.SECONDS, sPoolWorkQueue, Executors.defaultThreadFactory(),
								new ThreadPoolExecutor.CallerRunsPolicy());

					}
				}
			}
			return THREAD_POOL_EXECUTOR;
		}
	}

	private static volatile ThreadPoolExecutor ImageThreadPoolExecutor;

	private final static Integer lock_img_down_executor = new Integer(1);

	public static ThreadPoolExecutor getImageDownExecutor() {

		if (ImageThreadPoolExecutor == null) {
			synchronized (lock_img_down_executor) {
				if (ImageThreadPoolExecutor == null) {
					// The LinkedBlockingQueue is unbounded and never fills, so the pool never
					// grows past its four core threads and extra downloads wait in the queue.
					ImageThreadPoolExecutor = new ThreadPoolExecutor(4, 50, 0L, TimeUnit.MILLISECONDS,
							new LinkedBlockingQueue<Runnable>(), createThreadFactory(DEFAULT_THREAD_PRIORITY,
									"iamge-load-pool-"));
				}
			}
		}
		return ImageThreadPoolExecutor;
	}

	private static ThreadFactory createThreadFactory(int threadPriority, String threadNamePrefix) {
		return new DefaultThreadFactory(threadPriority, threadNamePrefix);
	}

	private static class DefaultThreadFactory implements ThreadFactory {
		/**
		 * Shared by all factories so each pool gets its own number in thread names, e.g. the first
		 * image pool names threads "iamge-load-pool-1-thread-1", then "-2", and so on.
		 */
		private static final AtomicInteger poolNumber = new AtomicInteger(1);

		private final ThreadGroup group;

		private final AtomicInteger threadNumber = new AtomicInteger(1);

		private final String namePrefix;

		private final int threadPriority;

		DefaultThreadFactory(int threadPriority, String threadNamePrefix) {
			this.threadPriority = threadPriority;
			group = Thread.currentThread().getThreadGroup();
			namePrefix = threadNamePrefix + poolNumber.getAndIncrement() + "-thread-";
		}

		@Override
		public Thread newThread(Runnable r) {
			// A stack size of 0 lets the VM choose; threads are forced non-daemon and given the
			// configured priority, 3 for the image pool, below the normal 5.
			Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
			if (t.isDaemon()) t.setDaemon(false);
			t.setPriority(threadPriority);
			return t;
		}
	}

}
