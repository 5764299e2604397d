/*
 * Keeps small pieces of app state in separate SharedPreferences files, each setter and getter pair
 * naming the same file and key: guide and search data, a device marker, a check time, phone and
 * VIP flags, two sets of Google purchase data, two Huawei request ids and two language flags.
 * Every write opens an editor and commits synchronously, ignoring the boolean result. Getters
 * return a fixed default for a missing key, and several string getters use the text "null" rather
 * than a null reference, so callers have to compare against that text.
 */
package com.garveto.hdbaiting.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garveto.baitingsdk.rawbody.GoogleValidatEntity;
import com.garveto.hdbaiting.init.SplashScreen;
import com.garveto.hdbaiting.ui.MainActivity;

public class SharepreferenceTools {

    /**
     * set是否需要显示引导
     *
     * @param context
     */
    public static void setGuide(Context context) {
        // Only ever writes true and no method in this class clears it, so getGuide returns true
        // once this has run.
        SharedPreferences.Editor editor = context.getSharedPreferences("guide", Context.MODE_PRIVATE)
                .edit();
        editor.putBoolean("isguide", true);
        editor.commit();
    }

    public static void setSearchResult(Context context, String  str) {
        SharedPreferences.Editor editor = context.getSharedPreferences("search_history", Context.MODE_PRIVATE)
                .edit();
        // The whole history is one string; each call replaces what was there.
        editor.putString("search_history",  str);
        editor.commit();
    }
    public static String getSearchResult(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("search_history",
                context.MODE_PRIVATE);
        // Returns the text "null", not a null reference, before anything is saved.
        return preferences.getString("search_history", "null");
    }

    /**
     * get是否需要显示引导
     *
     * @param context
     */
    public static boolean getGuide(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("guide", Context.MODE_PRIVATE);
        return preferences.getBoolean("isguide", false);
    }

    public static void setDevice_uuid(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SplashScreen.tag, Context.MODE_PRIVATE).edit();
        // Stores the fixed text "Device_uuid" rather than a generated id, so the value only shows
        // that setDevice_uuid has run.
        editor.putString("Device_uuid", "Device_uuid");
        editor.commit();
    }

    public static String getDevice_uuid(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SplashScreen.tag, Context.MODE_PRIVATE);
        // Empty string until setDevice_uuid has run.
        return preferences.getString("Device_uuid", "");
    }


    public static void setCheckTime(Context context, String str) {
        // File and key both come from MainActivity.tag; the string is stored as given, with no
        // parsing.
        SharedPreferences.Editor editor = context.getSharedPreferences(MainActivity.tag, Context.MODE_PRIVATE).edit();
        editor.putString(MainActivity.tag, str);
        editor.commit();
    }

    public static String getCheckTime(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(MainActivity.tag, Context.MODE_PRIVATE);
        return preferences.getString(MainActivity.tag, "");
    }


    /**
     * 保存是否是手机端
     *
     * @param context
     * @param isPhone
     */
    public static void setIsPhone(Context context, boolean isPhone) {
        SharedPreferences.Editor editor = context.getSharedPreferences("isPhone", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isPhone", isPhone);
        editor.commit();
    }

    /**
     * 读取是否是手机端
     *
     * @param context
     */
    public static boolean getIsPhone(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("isPhone", Context.MODE_PRIVATE);
        // Defaults to false, so a device counts as not a phone until setIsPhone(true) is stored.
        return preferences.getBoolean("isPhone", false);
    }

    /**
     * 保存是否弹vip提示框
     *
     * @param context
     * @param vipAlert
     */
    public static void setVipAlert(Context context, boolean vipAlert) {
        SharedPreferences.Editor editor = context.getSharedPreferences("vipAlert", Context.MODE_PRIVATE).edit();
        editor.putBoolean("vipAlert", vipAlert);
        editor.commit();
    }

    /**
     * 读取是否弹vip提示框
     *
     * @param context
     */
    public static boolean getVipAlert(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("vipAlert", Context.MODE_PRIVATE);
        // Defaults to true, so the alert is on until setVipAlert(false) is stored.
        return preferences.getBoolean("vipAlert", true);
    }

    public static void setGoogleProductValidatEntity(Context context, GoogleValidatEntity entity) {
        // Product and subscription data use different files but the same three keys, so they do
        // not overwrite each other.
        SharedPreferences.Editor editor = context.getSharedPreferences("googleProductValidateEntity", Context.MODE_PRIVATE).edit();
        // putString treats a null field as a removal, so it reads back as the text "null".
        editor.putString("INAPP_DATA_SIGNATURE", entity.INAPP_DATA_SIGNATURE);
        editor.putString("INAPP_PURCHASE_DATA", entity.INAPP_PURCHASE_DATA);
        editor.putString("out_trade_no", entity.out_trade_no);
        editor.commit();
    }

    /**
     * Clears all three keys in one commit, after which the getter returns an entity whose fields
     * are all "null".
     */
    public static void removeGoogleProductValidatEntity(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("googleProductValidateEntity", Context.MODE_PRIVATE).edit();
        editor.remove("INAPP_DATA_SIGNATURE");
        editor.remove("INAPP_PURCHASE_DATA");
        editor.remove("out_trade_no");
        editor.commit();
    }


    public static GoogleValidatEntity getGoogleProductValidatEntity(Context context) {
        // A fresh entity is always built, so callers get an object even when nothing was saved and
        // must check the field values.
        GoogleValidatEntity entity = new GoogleValidatEntity();
        SharedPreferences preferences = context.getSharedPreferences("googleProductValidateEntity", Context.MODE_PRIVATE);
        entity.INAPP_DATA_SIGNATURE = preferences.getString("INAPP_DATA_SIGNATURE", "null");
        entity.INAPP_PURCHASE_DATA = preferences.getString("INAPP_PURCHASE_DATA", "null");
        entity.out_trade_no = preferences.getString("out_trade_no", "null");
        return entity;
    }


    public static void setGoogleValidatEntity(Context context, GoogleValidatEntity entity) {
        // Same layout as the product methods, in the googleSubScriptionValidateEntity file.
        SharedPreferences.Editor editor = context.getSharedPreferences("googleSubScriptionValidateEntity", Context.MODE_PRIVATE).edit();
        editor.putString("INAPP_DATA_SIGNATURE", entity.INAPP_DATA_SIGNATURE);
        editor.putString("INAPP_PURCHASE_DATA", entity.INAPP_PURCHASE_DATA);
        editor.putString("out_trade_no", entity.out_trade_no);
        editor.commit();
    }

    public static void removeGoogleValidatEntity(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("googleSubScriptionValidateEntity", Context.MODE_PRIVATE).edit();
        editor.remove("INAPP_DATA_SIGNATURE");
        editor.remove("INAPP_PURCHASE_DATA");
        editor.remove("out_trade_no");
        editor.commit();
    }


    public static GoogleValidatEntity getGoogleValidatEntity(Context context) {
        GoogleValidatEntity entity = new GoogleValidatEntity();
        SharedPreferences preferences = context.getSharedPreferences("googleSubScriptionValidateEntity", Context.MODE_PRIVATE);
        entity.INAPP_DATA_SIGNATURE = preferences.getString("INAPP_DATA_SIGNATURE", "null");
        entity.INAPP_PURCHASE_DATA = preferences.getString("INAPP_PURCHASE_DATA", "null");
        entity.out_trade_no = preferences.getString("out_trade_no", "null");
        return entity;
    }


    public static void setHuaWeiValidateRequestId(Context context, String requestId) {
        // File and key share the name; the getter returns the text "null" when nothing is stored
        // or after removal.
        SharedPreferences.Editor editor = context.getSharedPreferences("huawei_request_id", Context.MODE_PRIVATE).edit();
        editor.putString("huawei_request_id", requestId);
        editor.commit();
    }

    public static void removeHuaWeiValidateRequestId(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("huawei_request_id", Context.MODE_PRIVATE).edit();
        editor.remove("huawei_request_id");
        editor.commit();
    }

    public static String getHuaWeiValidateRequestId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("huawei_request_id", Context.MODE_PRIVATE);
        return preferences.getString("huawei_request_id", "null");
    }


    public static void setHuaWeiVipValidateRequestId(Context context, String requestId) {
        // Separate file from huawei_request_id, so the VIP id and the other id can be held and
        // cleared independently.
        SharedPreferences.Editor editor = context.getSharedPreferences("huawei_vip_request_id", Context.MODE_PRIVATE).edit();
        editor.putString("huawei_vip_request_id", requestId);
        editor.commit();
    }

    public static void removeHuaWeiVipValidateRequestId(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("huawei_vip_request_id", Context.MODE_PRIVATE).edit();
        editor.remove("huawei_vip_request_id");
        editor.commit();
    }

    public static String getHuaWeiVipValidateRequestId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("huawei_vip_request_id", Context.MODE_PRIVATE);
        return preferences.getString("huawei_vip_request_id", "null");
    }

    public static void setDefaultLang(Context context,boolean isDefault) {
        // set_default holds two keys; this one and set_bottom_default are written separately, so
        // setting one leaves the other as it was.
        SharedPreferences.Editor editor = context.getSharedPreferences("set_default", Context.MODE_PRIVATE).edit();
        editor.putBoolean("set_default",isDefault);
        editor.commit();
    }

    public static boolean getDefaultLang(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("set_default", Context.MODE_PRIVATE);
        return preferences.getBoolean("set_default",false);
    }

    // 底部播放
    public static void setBottomDefaultLang(Context context,boolean isDefault) {
        SharedPreferences.Editor editor = context.getSharedPreferences("set_default", Context.MODE_PRIVATE).edit();
        editor.putBoolean("set_bottom_default",isDefault);
        editor.commit();
    }

    public static boolean getBottomDefaultLang(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("set_default", Context.MODE_PRIVATE);
        // Defaults to false, like getDefaultLang.
        return preferences.getBoolean("set_bottom_default",false);
    }

}
