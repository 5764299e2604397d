/*
 * Shows remote images in ImageViews inside one container view, with a placeholder while loading
 * and a fallback image on failure. setImage asks the loader for the drawable. On a miss it tags
 * the view with the url and shows the loading image, and the loader later calls fail or succeed on
 * this object. Those callbacks first notify any listeners added with addBC, then end searches the
 * container for views still tagged with that url and fills them. The tag is the only link between
 * a pending request and its view, so a view rebound to another url stops receiving the old result.
 */
package com.fendabex.comlib.help;

import android.graphics.drawable.Drawable;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Implements BackCallBinSize so it can be passed to the loader as the receiver of results, and it
 * reports maxw and maxh through getWidth and getHeight.
 */
public class ImageViewWithTagLoadHelp implements BackCallBinSize {


    /**
     * Cached error drawable, resolved from ic_bitmap_err on first use and reset to null by
     * setErrorImg.
     */
    protected Drawable errorD;
    private AsyncImageLoaderLs mAsyncImageLoaderLs;
    private ScaleType hasImagScaleType;
    private ScaleType loadingImagScaleType;
    private ScaleType notImagScaleType;
    private View containView;
    /**
     * Created on the first addBC; null simply means there are no extra listeners.
     */
    private List<BackCall> bcs = null;
    /**
     * While true, fail and succeed drop results entirely, so tagged views keep the loading image
     * and their tags.
     */
    private boolean isPauseNotice = false;

    /**
     * Resource ids for the placeholders; a value of 0 or less makes setImage clear the image
     * instead of showing a placeholder.
     */
    protected int ic_bitmap_loading = R.drawable.ic_bitmap_loading, ic_bitmap_err = R.drawable.ic_bitmap_load_err;

    /**
     * Size bounds passed to every loadDrawable call and returned by getWidth and getHeight.
     */
    protected int maxw, maxh;

    public void addBC(BackCall bc) {
        // Null is ignored; the same listener added twice is notified twice.
        if (bc != null) {
            if (bcs == null)
                bcs = new ArrayList<BackCall>();
            bcs.add(bc);
        }
    }

    public void removeBC(BackCall bc) {
        if (bcs != null) {
            // Removes one occurrence; nothing happens if no listener was ever added.
            bcs.remove(bc);
        }
    }

    /**
     * return the AsyncImageLoaderLs for Download or Load Bitmap
     */
    public AsyncImageLoaderLs getAsyncImageLoaderLs() {
        return mAsyncImageLoaderLs;
    }

    public ImageViewWithTagLoadHelp(View containView, AsyncImageLoaderLs ma, int maxw, int maxh) {
        this.containView = containView;
        mAsyncImageLoaderLs = ma;

        // Default scale types: CENTER_CROP for loaded images, CENTER_INSIDE for the loading and
        // error placeholders.
        setHasImagScaleType(ScaleType.CENTER_CROP);
        setLoadingImagScaleType(ScaleType.CENTER_INSIDE);
        setNotImagScaleType(ScaleType.CENTER_INSIDE);

        this.maxw = maxw;
        this.maxh = maxh;
    }

    public ImageViewWithTagLoadHelp(View containView, int maxw, int maxh) {

        // Takes the shared loader from the application instance, so containView must be non-null.
        this(containView
                , MyApplicationL.getInstance(containView.getContext()).getAsyncImageLoaderLs(), maxw, maxh);
    }

    public ImageViewWithTagLoadHelp(View containView, int maxw) {

        // Uses maxw for both bounds, giving a square limit.
        this(containView
                , MyApplicationL.getInstance(containView.getContext()).getAsyncImageLoaderLs(), maxw, maxw);
    }

    public ImageViewWithTagLoadHelp(View containView, AsyncImageLoaderLs ma, int maxw) {
        this(containView, ma, maxw, maxw);
    }

    public void destroy() {
        // Passes this helper to the loader's destroy; does nothing when the loader is null.
        if (mAsyncImageLoaderLs != null)
            this.mAsyncImageLoaderLs.destroy(this);
    }

    @Deprecated
    public void pauseNotice() {
        isPauseNotice = true;
    }

    @Deprecated
    public void resumeNotice(BaseAdapter ba) {
        if (ba != null) {
            // Makes the adapter redraw its rows, since results that arrived while paused were
            // dropped.
            ba.notifyDataSetChanged();
        }
        isPauseNotice = false;
    }

    public void setLoadingImg(int rid) {
        ic_bitmap_loading = rid;
        // Clearing the cache makes the next placeholder use load the new resource.
        loadingD = null;
    }

    public void setErrorImg(int rid) {
        ic_bitmap_err = rid;
        errorD = null;
    }

    /**
     * @param loadingImagScaleType the loadingImagScaleType to set
     */
    public void setLoadingImagScaleType(ScaleType loadingImagScaleType) {
        this.loadingImagScaleType = loadingImagScaleType;
    }

    /**
     * @param hasImagScaleType the hasImagScaleType to set
     */
    public void setHasImagScaleType(ScaleType hasImagScaleType) {
        this.hasImagScaleType = hasImagScaleType;
    }

    /**
     * @param notImagScaleType the notImagScaleType to set
     */
    public void setNotImagScaleType(ScaleType notImagScaleType) {
        this.notImagScaleType = notImagScaleType;
    }

    /**
     * set true , show def loading image
     */
    private boolean isShowLoading = true;
    private boolean isDisplayedAnimate = true;

    public void setIsShowLoading(boolean is) {
        isShowLoading = is;
        // Turning loading off also drops the cached loading drawable.
        if (!is)
            loadingD = null;
    }

    public void binWH(final int w, final int h) {
        // Only affects loads requested after this call.
        maxw = w;
        maxh = h;
    }

    /**
     * Loads the image; while it is downloading the view is tagged with the url.
     */
    public void setImage(final ImageView iv, String imageUrl) {
        // A non-null result is shown at once; null means the result will arrive later through fail
        // or succeed.
        Drawable d = mAsyncImageLoaderLs.loadDrawable(imageUrl, maxw, maxh, this);
        // A view showing an immediate result gets its tag cleared, so a late result for a url it
        // showed earlier cannot overwrite it.
        iv.setTag(d == null ? imageUrl : null);
        setImage(iv, d, true, imageUrl);
    }

    protected Drawable loadingD;

    /**
     * Picks one of three displays: the drawable when present, the loading image for a pending
     * non-empty url, otherwise the error image.
     */
    protected void setImage(ImageView iv, Drawable d, boolean isdowning, String imageUrl) {

        if (d == null) {
            // A null or empty url, or a finished load with no drawable, falls to the error branch.
            if (isdowning && imageUrl != null && imageUrl.length() > 0) {
                // With loading display off, the view keeps whatever drawable it showed before.
                if (isShowLoading) {
                    if (ic_bitmap_loading > 0) {
                        if (loadingD == null)
                            loadingD = iv.getResources().getDrawable(ic_bitmap_loading);
                        if (loadingImagScaleType != null)
                            iv.setScaleType(loadingImagScaleType);
                        iv.setImageDrawable(loadingD);
                    } else {
                        iv.setImageDrawable(null);
                    }
                }
            } else {
                if (ic_bitmap_err > 0) {
                    if (errorD == null)
                        errorD = iv.getResources().getDrawable(ic_bitmap_err);
                    if (notImagScaleType != null)
                        iv.setScaleType(notImagScaleType);
                    iv.setImageDrawable(errorD);
                } else {
                    iv.setImageDrawable(null);
                }
            }
        } else {
            if (hasImagScaleType != null)
                iv.setScaleType(hasImagScaleType);
            iv.setImageDrawable(d);

            // The fade also runs for images that were available immediately in setImage.
            if (isDisplayedAnimate)
                onAnimate(iv);
        }
    }

    protected void onAnimate(View imageView) {
        if (imageView != null) {
            //缓慢显示
            AlphaAnimation fadeImage = new AlphaAnimation(0, 1);
            // Fades from fully transparent to opaque over 500 ms, slowing toward the end.
            fadeImage.setDuration(500);
            fadeImage.setInterpolator(new DecelerateInterpolator());

            imageView.startAnimation(fadeImage);
        }
    }

    public void setIsDisplayedAnimate(boolean is) {
        this.isDisplayedAnimate = is;
    }

    //setIsDisplayedAnimate(false), setIsDisplayedAnimate(true)
    public void restartDisplayedAnimate() {
        if (isDisplayedAnimate) {
            // When the flag is true it ends true again; when it is false nothing changes.
            setIsDisplayedAnimate(!isDisplayedAnimate);
            setIsDisplayedAnimate(!isDisplayedAnimate ? true : false);
        }
    }

    @Override
    public void fail(String imageUrl) {
        // Listeners are told before the views are updated.
        if (!isPauseNotice) {
            if (bcs != null) {
                for (BackCall bc : bcs)
                    bc.fail(imageUrl);
            }
            end(imageUrl, null);
        }
    }

    @Override
    public void succeed(Drawable imageDrawable, String imageUrl, String savePath) {
        if (!isPauseNotice) {
            if (bcs != null) {
                for (BackCall bc : bcs)
                    bc.succeed(imageDrawable, imageUrl, savePath);
            }
            end(imageUrl, imageDrawable);
        }
    }

    /**
     * Applies the result to every view still tagged with imageUrl and clears its tag.
     */
    public void end(String imageUrl, Drawable imageDrawable) {
        ImageView iv = null;
        // The loop ends only because each found view's tag is cleared below; every view sharing
        // the url is filled in turn.
        while ((iv = (ImageView) containView.findViewWithTag(imageUrl)) != null) {
            // isdowning is false here, so a null drawable shows the error image.
            setImage(iv, imageDrawable, false, imageUrl);
            iv.setTag(null);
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
