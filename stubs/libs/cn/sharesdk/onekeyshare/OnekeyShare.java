// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare): the share panel; no share platform is available here, so show() offers none, drops the content and reports to the callback that the share was cancelled with nothing shared.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {
    private PlatformActionListener mCallback;

    public void setTitle(String title) {
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
    }

    public void setUrl(String url) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setImagePath(String imagePath) {
    }

    public void setComment(String comment) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void addHiddenPlatform(String platformName) {
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
    }

    public void setCallback(PlatformActionListener callback) {
        mCallback = callback;
    }

    /** No platform can be chosen, so the share ends as cancelled before one is. */
    public void show(Context context) {
        if (mCallback != null) {
            mCallback.onCancel(null, Platform.ACTION_SHARE);
        }
    }
}
