/*
 * Reports build-channel flags for the project. Every is-check returns false, the Context passed to
 * isNoNetPadSP is unused, and getChannelName returns "base", so any check on these flags sees
 * false. Nothing reads build configuration; the values are fixed in the code.
 */
package com.garveto.hdbaiting.utils;

import android.content.Context;

/**
 * 备注：project内获取productFlavors 标识
 */
public class FlavorUtil {

    public static boolean isPadSP() {
        return false;
    }

    public static boolean isNoNetPadSP(Context pcontent) {
        return false;
    }

    public static boolean isOverSeasHuaWei() {
        return false;
    }

    public static boolean isHuaWei() {
        return false;
    }

    public static boolean isGoogle() {
        return false;
    }

    public static boolean isOther() {
        return false;
    }

    public static boolean isIntegrated() {
        return false;
    }

    public static boolean isHuaWeiOrOverSeasHuaWei() {
        return false;
    }

    public static String getChannelName(){
        return "base";
    }

    public static boolean isGoogleHd() {
        return false;
    }
}
