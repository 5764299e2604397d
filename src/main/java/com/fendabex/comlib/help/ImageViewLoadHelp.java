/*
 * Binds images from an AsyncImageLoaderLs to ImageViews, showing a loading drawable while a URL is
 * pending, an error drawable on failure and a fade-in on success. On a cache miss, setImage queues
 * the view under its URL by weak reference and records in viewValidMap, keyed by the view's
 * hashCode, which URL that view last requested. When the loader calls succeed or fail, end drains
 * the queue for that URL and updates only views whose latest request still matches. This way a
 * recycled list view never shows an older image. Registered BackCall listeners are told first, and
 * destroy detaches this helper from the loader and clears both maps.
 */
package com.fendabex.comlib.help;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.fendabex.comlib.MyApplicationL;
import com.fendabex.comlib.R;
import com.fendabex.frame.net.imageload.AsyncImageLoaderLs;
import com.fendabex.frame.net.imageload.AsyncImageLoaderLs.BackCall;
import com.fendabex.frame.net.imageload.AsyncImageLoaderLs.BackCallBinSize;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageViewLoadHelp implements BackCallBinSize {


    /**
     * Maps a URL to the views waiting for it. Weak references keep queued views collectable.
     */
    private final Map<String, List<WeakReference<View>>> viewCache = new HashMap<String, List<WeakReference<View>>>();
    /**
     * Maps a view's hashCode to the URL it is still waiting for. The entry is removed once the
     * view is served or gets a synchronous hit.
     */
    private final SparseArray<String> viewValidMap = new SparseArray<>();
    private AsyncImageLoaderLs mAsyncImageLoaderLs;
    private boolean isPauseNotice = false;
    /**
     * Resource ids; a value of zero or less means a null drawable is shown instead.
     */
    protected int ic_bitmap_loading = R.drawable.ic_bitmap_loading;
    protected int ic_bitmap_err = R.drawable.ic_bitmap_load_err;
    /**
     * Size bounds passed to loadDrawable on every request and reported back through getWidth and
     * getHeight.
     */
    protected int maxw;
    protected int maxh;
    private boolean isShowLoading = true;
    private boolean isDisplayedAnimate = true;
    private ScaleType loadingImagScaleType;
    private ScaleType hasImagScaleType;
    private ScaleType notImagScaleType;
    /**
     * Drawables loaded lazily from the resource ids and reused. The setters reset them to null so
     * the next use reloads.
     */
    protected Drawable loadingD;
    protected Drawable errorD;

    private List<BackCall> bcs = null;

    public void addBC(BackCall bc) {
        if (bc != null) {
            if (bcs == null) {
                bcs = new ArrayList<>();
            }
            bcs.add(bc);
        }
    }

    public void removeBC(BackCall bc) {
        if (bcs != null) {
            bcs.remove(bc);
        }
    }

    public AsyncImageLoaderLs getAsyncImageLoaderLs() {
        return mAsyncImageLoaderLs;
    }

    public ImageViewLoadHelp(Context c, int maxw, int maxh) {
        this(c, MyApplicationL.getInstance(c).getAsyncImageLoaderLs(), maxw, maxh);
    }

    public ImageViewLoadHelp(Context c, int maxw) {
        this(c, MyApplicationL.getInstance(c).getAsyncImageLoaderLs(), maxw, maxw);
    }

    public ImageViewLoadHelp(Context c, AsyncImageLoaderLs ma, int maxw) {
        this(c, ma, maxw, maxw);
    }

    /**
     * By default a loaded image is center-cropped and the placeholders are shown center-inside.
     */
    public ImageViewLoadHelp(Context c, AsyncImageLoaderLs ma, int maxw, int maxh) {
        this.mAsyncImageLoaderLs = ma;
        setHasImagScaleType(ScaleType.CENTER_CROP);
        setLoadingImagScaleType(ScaleType.CENTER_INSIDE);
        setNotImagScaleType(ScaleType.CENTER_INSIDE);
        this.maxw = maxw;
        this.maxh = maxh;
    }

    /**
     * 停止图片加载,清除保存图片的集合
     */
    public void destroy() {
        if (mAsyncImageLoaderLs != null) {
            mAsyncImageLoaderLs.destroy(this);
        }
        viewCache.clear();
        viewValidMap.clear();
    }

    @Deprecated
    public void pauseNotice() {
        // While paused, succeed and fail skip both the listeners and end(), so queued views keep
        // their placeholder. resumeNotice refreshes the adapter so its views call setImage again.
        isPauseNotice = true;
    }

    @Deprecated
    public void resumeNotice(BaseAdapter ba) {
        if (ba != null) {
            ba.notifyDataSetChanged();
        }
        isPauseNotice = false;
    }

    /**
     * 设置正在读取时显示的图片 0则不显示
     */
    public void setLoadingImg(int rid) {
        this.ic_bitmap_loading = rid;
        loadingD = null;
    }

    /**
     * 设置读取错误时显示的图片 0则不显示
     */
    public void setErrorImg(int rid) {
        ic_bitmap_err = rid;
        errorD = null;
    }


    public void setLoadingImagScaleType(ScaleType loadingImagScaleType) {
        this.loadingImagScaleType = loadingImagScaleType;
    }

    public void setHasImagScaleType(ScaleType hasImagScaleType) {
        this.hasImagScaleType = hasImagScaleType;
    }

    public void setNotImagScaleType(ScaleType notImagScaleType) {
        this.notImagScaleType = notImagScaleType;
    }

    /**
     * 设置是否显示正在读取
     */
    public void setIsShowLoading(boolean is) {
        isShowLoading = is;
        if (!is) {
            loadingD = null;
        }
    }


    /**
     * 设置图片大小
     */
    public void binWH(int w, int h) {
        maxw = w;
        maxh = h;
    }

    /**
     * A synchronous hit deletes the view's pending URL, so a slower earlier request can't
     * overwrite it later.
     */
    public void setImage(ImageView iv, String imageUrl) {
        Drawable d = mAsyncImageLoaderLs.loadDrawable(imageUrl, maxw, maxh, this);
        if (d == null) {
            List<WeakReference<View>> ls = viewCache.get(imageUrl);
            if (ls == null) {
                ls = new ArrayList<WeakReference<View>>();
                viewCache.put(imageUrl, ls);
            }
            WeakReference<View> rv = new WeakReference<View>(iv);
            ls.add(rv);
            // Example: a view asks for A, is recycled, then asks for B. The map now holds B, so
            // end(A) skips this view.
            viewValidMap.put(iv.hashCode(), imageUrl);
        } else {
            viewValidMap.delete(iv.hashCode());
        }
        setImage(iv, d, true, imageUrl);
    }

    /**
     * isdowning true with a non-empty URL means a load is pending and the loading drawable is
     * shown. Any other null case shows the error drawable. When loading display is off, the view
     * keeps its current content.
     */
    protected void setImage(ImageView iv, Drawable d, boolean isdowning, String imageUrl) {
        if (d == null) {
            if (!isdowning || imageUrl == null || imageUrl.length() <= 0) {
                if (ic_bitmap_err > 0) {
                    if (errorD == null) {
                        errorD = iv.getResources().getDrawable(ic_bitmap_err);
                    }
                    if (notImagScaleType != null) {
                        iv.setScaleType(notImagScaleType);
                    }
                    iv.setImageDrawable(errorD);
                } else {
                    iv.setImageDrawable(null);
                }
            } else {
                if (isShowLoading) {
                    if (ic_bitmap_loading > 0) {
                        if (loadingD == null) {
                            loadingD = iv.getResources().getDrawable(ic_bitmap_loading);
                        }
                        if (loadingImagScaleType != null) {
                            iv.setScaleType(loadingImagScaleType);
                        }
                        iv.setImageDrawable(loadingD);
                    } else {
                        iv.setImageDrawable(null);
                    }
                }
            }
        } else {
            if (hasImagScaleType != null) {
                iv.setScaleType(hasImagScaleType);
            }
            iv.setImageDrawable(d);
            if (isDisplayedAnimate) {
                onAnimate(iv);
            }
        }
    }

    protected void onAnimate(View imageView) {
        if (imageView != null) {
            // Fades from fully transparent to opaque over 500 ms, slowing toward the end.
            AlphaAnimation fadeImage = new AlphaAnimation(0, 1);
            fadeImage.setDuration(500);
            fadeImage.setInterpolator(new DecelerateInterpolator());
            imageView.startAnimation(fadeImage);
        }
    }

    /**
     * 是否需要显示动画，每次有新数据加载完毕都会执行一次
     */
    public void setIsDisplayedAnimate(boolean is) {
        isDisplayedAnimate = is;
    }

    public void restartDisplayedAnimate() {
        if (isDisplayedAnimate) {
            setIsDisplayedAnimate(!isDisplayedAnimate);
            setIsDisplayedAnimate(!isDisplayedAnimate);
        }
    }

    @Override
    public void fail(String imageUrl) {
        if (!isPauseNotice) {
            if (bcs != null) {
                for (BackCall bc : bcs) {
                    bc.fail(imageUrl);
                }
            }
            end(imageUrl, null);
        }
    }

    @Override
    public void succeed(Drawable imageDrawable, String imageUrl, String savePath) {
        if (!isPauseNotice) {
            if (bcs != null) {
                for (BackCall bc : bcs) {
                    bc.succeed(imageDrawable, imageUrl, savePath);
                }
            }
            end(imageUrl, imageDrawable);
        }
    }

    /**
     * Removing the whole list means each queued view is served once per load. Collected views are
     * skipped, and a null drawable shows the error image because isdowning is false.
     */
    public void end(String imageUrl, Drawable imageDrawable) {
        List<WeakReference<View>> ls = viewCache.remove(imageUrl);
        if (ls != null) {
            for (WeakReference<View> wr : ls) {
                ImageView iv = (ImageView) wr.get();
                if (iv != null) {
                    int key = iv.hashCode();
                    // Skips views whose latest request was for another URL, leaving their own
                    // pending entry intact.
                    if (!imageUrl.equals(viewValidMap.get(key))) {
                        continue;
                    }
                    setImage(iv, imageDrawable, false, imageUrl);
                    viewValidMap.delete(key);
                }
            }
        }
    }

    @Override
    public int getHeight() {
        return maxh;
    }

    @Override
    public int getWidth() {
        return maxw;
    }

}
