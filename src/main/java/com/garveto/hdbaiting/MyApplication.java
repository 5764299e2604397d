package com.garveto.hdbaiting;

import android.app.Application;
import android.content.Context;

import com.garveto.baitingsdk.BaiTingSDK;
import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.baitingsdk.util.SPUtils;
import com.garveto.hdbaiting.cache.UserInfoCache;
import com.garveto.hdbaiting.init.PrivacyGrantConfig;
import com.garveto.hdbaiting.ui.RZBridge;
import com.garveto.hdbaiting.ui.play.MyNotificationAgent;
import com.garveto.hdbaiting.utils.ChannelUtil;
import com.garveto.hdbaiting.utils.FlavorUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The application: sets up the SDK and the player when the process starts, and holds the user
 * cache, the bridge and a small key/value store for the whole app.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    /**
     * The answer of the last getIsPhone call, first given when the app starts.
     */
    public static boolean isPhone = true;

    private final UserInfoCache mUserInfoCache = new UserInfoCache();

    private final RZBridge mRZBridge = new RZBridge();

    /**
     * Values shared across the app by key (for example the single AsyncDownloader). Null is never
     * stored, so a null from getObj means the key is absent.
     */
    private final Map<String, Object> objectMap = Collections.synchronizedMap(new HashMap<String, Object>());

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Phone or tablet, by the screen: a device whose shorter side is under 600dp is a phone and
     * gets the phone screens; a larger one gets the tablet layout, which shows pages as fragments
     * beside the menu. Read again on every call, so it follows the configuration of the context.
     */
    public static boolean getIsPhone(Context context) {
        isPhone = context.getResources().getConfiguration().smallestScreenWidthDp < 600;
        return isPhone;
    }

    /**
     * The device id sent with sign-in and registration. Made on first use if the start has not
     * made it yet, with the privacy answer stored by the start (none yet counts as refused).
     */
    public static String getUuid() {
        if ("".equals(BaiTingSDK.uuid)) {
            BaiTingSDK.initUUID(instance, SPUtils.getInstance(instance).getBoolean("PrivacyGrant", false));
        }
        return BaiTingSDK.getUuid();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        getIsPhone(this);
        String lang = mUserInfoCache.getLang();
        String channel = getChannel();
        BaiTingSDK.init(this, lang);
        PlayManager.init(this, lang, channel);
        PlayManager.getInstance().setNotificationAgent(new MyNotificationAgent());
        // Analytics start in their pre-init form; the full init waits for the privacy answer.
        new PrivacyGrantConfig().preInit(this, channel);
    }

    /**
     * The same rule as the start's privacy step: the flavor names the channel for the listed
     * flavors, the manifest for the others, and "dev" when the manifest names none.
     */
    private String getChannel() {
        if (!FlavorUtil.isPadSP() && !FlavorUtil.isIntegrated() && !FlavorUtil.isGoogleHd() && !FlavorUtil.isGoogle() && !FlavorUtil.isHuaWeiOrOverSeasHuaWei()) {
            String channel = ChannelUtil.getChannel(this);
            return channel == null || "".equals(channel) ? "dev" : channel;
        }
        return FlavorUtil.getChannelName();
    }

    public UserInfoCache getUserInfoCache() {
        return mUserInfoCache;
    }

    /**
     * The one bridge of the app.
     */
    public RZBridge getRZBridge() {
        return mRZBridge;
    }

    /**
     * Signed in when a non-empty authorization is stored.
     */
    public boolean checkLogin(Context context) {
        String authorization = mUserInfoCache.getAuthorization(context);
        return authorization != null && !authorization.equals("");
    }

    /**
     * Signs out: clears the stored account and authorization.
     */
    public void LoginOut(Context context) {
        mUserInfoCache.onLoginOut(context);
    }

    public <T> T getObj(String key) {
        return (T) objectMap.get(key);
    }

    /**
     * Stores obj under key; null removes the key.
     */
    public void setObj(String key, Object obj) {
        if (obj == null) {
            objectMap.remove(key);
        } else {
            objectMap.put(key, obj);
        }
    }
}
