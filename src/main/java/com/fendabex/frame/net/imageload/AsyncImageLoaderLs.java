package com.fendabex.frame.net.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import com.fendabex.frame.file.FileSystem;
import com.fendabex.frame.net.Download;
import com.fendabex.frame.task.ProgressUpAble;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Loads images by URL (or local file path) in the background: a web image is downloaded once into
 * a folder of the given place and kept there; the decoded image, scaled down to the size asked
 * for, stays in a memory cache. Callers get the cached image at once, or null and later a call back
 * on the main thread.
 */
public class AsyncImageLoaderLs {

	/**
	 * Told on the main thread when an image has loaded or failed.
	 */
	public interface BackCall {
		void fail(String imageUrl);

		void succeed(Drawable imageDrawable, String imageUrl, String savePath);
	}

	/**
	 * A BackCall that also gives the largest size the image is shown at (-1: full size).
	 */
	public interface BackCallBinSize extends BackCall {
		int getHeight();

		int getWidth();
	}

	private static class Cached {
		final Drawable drawable;
		final int w;
		final int h;
		final int bytes;

		Cached(BitmapDrawable drawable, int w, int h) {
			this.drawable = drawable;
			this.w = w;
			this.h = h;
			this.bytes = drawable.getBitmap().getByteCount();
		}
	}

	private final Context context;
	private final Download download;
	private final Executor executor;
	private final FileSystem.FileLocal fileLocal;
	private final String dirName;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final LruCache<String, Cached> imageCache;
	/** the call backs waiting on each URL and size that is loading */
	private final Map<String, List<BackCall>> waiting = new HashMap<String, List<BackCall>>();

	public AsyncImageLoaderLs(Context context, Download download, Executor executor,
			FileSystem.FileLocal fileLocal, String dirName) {
		this.context = context.getApplicationContext();
		this.download = download;
		this.executor = executor;
		this.fileLocal = fileLocal;
		this.dirName = dirName;
		int cacheSize = (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE);
		imageCache = new LruCache<String, Cached>(cacheSize) {
			@Override
			protected int sizeOf(String key, Cached value) {
				return value.bytes;
			}
		};
	}

	public Drawable loadDrawable(String imageUrl, int maxw, int maxh, BackCall bc) {
		return loadDrawable(imageUrl, maxw, maxh, bc, null);
	}

	/**
	 * The image when it is in the memory cache at this size; otherwise null, and bc is told when
	 * it has loaded. Must be called on the main thread.
	 */
	public Drawable loadDrawable(final String imageUrl, final int maxw, final int maxh, BackCall bc,
			final ProgressUpAble<Download.ProgressData> pu) {
		if (imageUrl == null || imageUrl.length() == 0) {
			return null;
		}
		Cached c = imageCache.get(imageUrl);
		if (c != null && c.w == maxw && c.h == maxh) {
			return c.drawable;
		}
		List<BackCall> bcs = waiting.get(waitKey(imageUrl, maxw, maxh));
		boolean started = bcs != null;
		if (bcs == null) {
			bcs = new ArrayList<BackCall>();
			waiting.put(waitKey(imageUrl, maxw, maxh), bcs);
		}
		if (bc != null && !bcs.contains(bc)) {
			bcs.add(bc);
		}
		if (!started) {
			executor.execute(new Runnable() {
				@Override
				public void run() {
					String path = null;
					Bitmap bitmap = null;
					try {
						path = getFile(imageUrl, pu);
						bitmap = path == null ? null : decode(path, maxw, maxh);
					} catch (Exception e) {
						e.printStackTrace();
					}
					final String savePath = path;
					final Bitmap result = bitmap;
					handler.post(new Runnable() {
						@Override
						public void run() {
							end(imageUrl, result, savePath, maxw, maxh);
						}
					});
				}
			});
		}
		return null;
	}

	private static String waitKey(String imageUrl, int maxw, int maxh) {
		return imageUrl + "|" + maxw + "|" + maxh;
	}

	private void end(String imageUrl, Bitmap bitmap, String savePath, int maxw, int maxh) {
		List<BackCall> bcs = waiting.remove(waitKey(imageUrl, maxw, maxh));
		BitmapDrawable d = null;
		if (bitmap != null) {
			d = new BitmapDrawable(context.getResources(), bitmap);
			imageCache.put(imageUrl, new Cached(d, maxw, maxh));
		}
		if (bcs != null) {
			for (BackCall bc : bcs) {
				if (d != null) {
					bc.succeed(d, imageUrl, savePath);
				} else {
					bc.fail(imageUrl);
				}
			}
		}
	}

	/**
	 * The local file of the image: the path itself for a local image, else the file in the cache
	 * folder, downloaded first when missing.
	 */
	private String getFile(String imageUrl, ProgressUpAble<Download.ProgressData> pu) throws Exception {
		if (!imageUrl.startsWith("http://") && !imageUrl.startsWith("https://")) {
			return imageUrl.startsWith("file://") ? imageUrl.substring("file://".length()) : imageUrl;
		}
		String dir = FileSystem.getDir(context, fileLocal, dirName);
		File file = new File(dir + Integer.toHexString(imageUrl.hashCode()) + "_" + imageUrl.length());
		// Loads of one URL at two sizes may run at once: one at a time per file, so they never
		// share the part file, and the second finds the file the first has saved.
		synchronized (file.getPath().intern()) {
			if (!file.exists()) {
				File part = new File(file.getPath() + ".part");
				part.delete();
				download.download(imageUrl, part.getPath(), pu, null);
				if (!part.exists() || part.length() == 0 || !part.renameTo(file)) {
					part.delete();
					return null;
				}
			}
		}
		return file.getPath();
	}

	/**
	 * Decodes the file, sampled down so that it is not much larger than maxw x maxh (a size of 0 or
	 * less leaves that side unbounded).
	 */
	private static Bitmap decode(String path, int maxw, int maxh) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, o);
		if (o.outWidth <= 0 || o.outHeight <= 0) {
			return null;
		}
		int sample = 1;
		if (maxw > 0 || maxh > 0) {
			while ((maxw <= 0 || o.outWidth / (sample * 2) >= maxw)
					&& (maxh <= 0 || o.outHeight / (sample * 2) >= maxh)) {
				sample *= 2;
			}
		}
		o = new BitmapFactory.Options();
		o.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, o);
	}

	/**
	 * The image of the URL in the memory cache, whatever its size, or null.
	 */
	public Drawable getCacheImage(String imageUrl) {
		Cached c = imageUrl == null ? null : imageCache.get(imageUrl);
		return c == null ? null : c.drawable;
	}

	/**
	 * Drops the image of the URL at this size from the memory cache, so the next load reads it
	 * again.
	 */
	public void removeImageCache(String imageUrl, int maxw, int maxh) {
		Cached c = imageCache.get(imageUrl);
		if (c != null && c.w == maxw && c.h == maxh) {
			imageCache.remove(imageUrl);
		}
	}

	public void clearImageCache() {
		imageCache.evictAll();
	}

	/**
	 * Stops telling bc about the loads it waits on.
	 */
	public void destroy(BackCall bc) {
		Iterator<List<BackCall>> it = waiting.values().iterator();
		while (it.hasNext()) {
			it.next().remove(bc);
		}
	}
}
