// Stand-in for ShareSDK (cn.sharesdk): a share or sign-in platform; the platforms' apps and services are not rebuilt, so sharing and signing in report an error to the listener and nothing is shared.
package cn.sharesdk.framework;

public class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_WEBPAGE = 4;

    private final String mName;
    private final PlatformDb mDb = new PlatformDb();
    private PlatformActionListener mListener;

    protected Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public boolean isAuthValid() {
        return false;
    }

    public PlatformDb getDb() {
        return mDb;
    }

    /** Forgets the sign-in; none is ever stored here. */
    public void removeAccount(boolean removeCookie) {
    }

    public void authorize() {
        if (mListener != null) {
            mListener.onError(this, ACTION_AUTHORIZING, new IllegalStateException("Sign-in with " + mName + " is not available"));
        }
    }

    public void share(ShareParams params) {
        if (mListener != null) {
            mListener.onError(this, ACTION_SHARE, new IllegalStateException("Sharing to " + mName + " is not available"));
        }
    }

    /** What to share; no platform takes it here, so the values are dropped. */
    public static class ShareParams {
        public void setText(String text) {
        }

        public void setTitle(String title) {
        }

        public void setTitleUrl(String titleUrl) {
        }

        public void setUrl(String url) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setSite(String site) {
        }

        public void setSiteUrl(String siteUrl) {
        }

        public void setAddress(String address) {
        }

        public void setShareType(int shareType) {
        }
    }
}
