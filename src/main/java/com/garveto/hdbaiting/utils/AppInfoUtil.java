/*
 * Returns the app's package name from the given Context, or an empty string when the Context is
 * null.
 */
package com.garveto.hdbaiting.utils;

import android.content.Context;

public class AppInfoUtil {


    /**
     * 获取应用包名
     * @param pcontent
     * @return
     */
    public static String getAppPackageName(Context pcontent) {

        if(pcontent!=null)
            return pcontent.getPackageName();
        else
            return "";
    }
}
