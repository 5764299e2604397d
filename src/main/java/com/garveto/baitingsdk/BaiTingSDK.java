/*
 * Holds process-wide SDK settings in static fields: the application context, language, channel
 * name and device UUID. It also provides a lazily created singleton that owns the user info cache
 * used for login checks. init must be called before getContext, and initUUID before getUuid;
 * otherwise each getter throws IllegalStateException.
 */
package com.garveto.baitingsdk;

import android.app.Application;
import android.content.Context;

import com.garveto.baitingsdk.cache.UserInfoCache;
import com.garveto.baitingsdk.download.GobaitingDownload;
import com.garveto.baitingsdk.util.DeviceUuidFactory;

public class BaiTingSDK {

	private static String lang;

	private UserInfoCache mUserInfoCache;

	private static Application context;

	private static volatile BaiTingSDK mInstance;

	public static String uuid = "";

	private static String ChannelName = "";

	private BaiTingSDK() {
		mUserInfoCache = new UserInfoCache();
	}

	/**
	 * Double-checked locking on a volatile field creates exactly one instance, even when several
	 * threads call this at once.
	 */
	public static BaiTingSDK getInstance() {
		if (mInstance == null) {
			synchronized (BaiTingSDK.class) {
				if (mInstance == null)
					mInstance = new BaiTingSDK();
			}
		}
		return mInstance;
	}
	
	public static String getUuid() {
		// uuid starts as an empty string, so an empty value means initUUID has not run yet.
		if("".equals(uuid)){
			throw new IllegalStateException("请先调用 BaiTingSDK.initUUID() 初始化UUID！");
		}
		return uuid;
	}
	
	public static void initUUID(Context context,boolean needPhoneState) {
		uuid = new DeviceUuidFactory(context,needPhoneState).getDeviceUuid().toString();
	}
	/**
	 * 
	 * @param app
	 *            Application
	 * @param lang
	 *            zhs 简体/zht 繁体
	 */
	public static void init(Application app, String lang) {
		BaiTingSDK.context = app;
		BaiTingSDK.lang = lang;
		GobaitingDownload.init(context);
	}

	public static void unsubscribe() {

	}

	public static Context getContext() {
		if (context == null)
			throw new IllegalStateException("请先在全局Application中调用 BaiTingSDK.init() 初始化！");
		return context;
	}

	public static String getLang() {
		return lang == null ? "zhs" : lang;
	}
	
	/**
	 * A null lang and any unrecognised value both fall through to zh-Hans. For example, "en" gives
	 * "zh-Hans"; only "zht" gives "zh-Hant".
	 */
	public static String getAcceptLanguage() {
		if (lang == null)
			return "zh-Hans";
		else if (lang.equals("zhs"))
			return "zh-Hans";
		else if (lang.equals("zht"))
			return "zh-Hant";
		return "zh-Hans";
	}

	public synchronized static void setLang(String lang) {
		 BaiTingSDK.lang = lang;
	}

	public synchronized static void setChannelName(String channelName) {
		BaiTingSDK.ChannelName = channelName;
	}

	public synchronized static String getChannelName() {
		return ChannelName;
	}

	public UserInfoCache getUserInfoCache() {
		return mUserInfoCache;
	}

	public boolean checkLogin(Context context) {
		// The user counts as logged in only when the cached authorization is neither null nor
		// empty.
		if (null == mUserInfoCache.getAuthorization(context)
				|| mUserInfoCache.getAuthorization(context).equals(""))
			return false;
		else
			return true;
	}

	public void LoginOut(Context context) {
		mUserInfoCache.onLoginOut(context);
	}

}
