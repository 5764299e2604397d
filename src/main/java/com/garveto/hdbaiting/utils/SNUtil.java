/*
 * Reads a device serial number in two ways. getDeviceSN asks the hidden
 * android.os.SystemProperties class, by reflection, for ro.serialno and returns null if that
 * lookup fails. getSN tries Build.SERIAL, then the same property, then Build.getSerial on Android
 * 8.0 and later, returning the first usable value or an empty string when the lookups fail.
 */
package com.garveto.hdbaiting.utils;

import android.os.Build;

import java.lang.reflect.Method;

public class SNUtil {


    private static String tag = SNUtil.class.getSimpleName();
    public static String getDeviceSN() {

        // 获取系统属性
        String serial=null;
        try {
            Class<?> c =Class.forName("android.os.SystemProperties");
            Method get =c.getMethod("get", String.class);
            // SystemProperties.get is static, so the receiver passed to invoke is ignored.
            serial = (String)get.invoke(c, "ro.serialno");
            LogUtil.e(tag,"getDeviceSN serial === "+serial);
        }catch (Exception e){
            LogUtil.e("SNUtil","getDeviceSN, Exception === "+e.getMessage());
            e.printStackTrace();
        }
        return serial;
    }
    public static String getSN() {

        String serial="";

        LogUtil.e(tag,"getSN  serial === ");

        String buildSerial;
        try {
            buildSerial= Build.SERIAL;

            LogUtil.e(tag,"111 serial === "+buildSerial);
            // Build.SERIAL equal to Build.UNKNOWN counts as missing and falls through to the
            // property lookup.
            if(!buildSerial.equals("")&&
                    !buildSerial.equals(Build.UNKNOWN)){
                return buildSerial;
            }

        }catch (Exception e){
            LogUtil.e(tag,"222 === ");
            buildSerial = "";
        }

        LogUtil.e(tag,"serial111 ==  "+buildSerial);

        try {
            // 获取系统属性
            Class<?> c =Class.forName("android.os.SystemProperties");

            Method get =c.getMethod("get", String.class);

            String propSerial = (String)get.invoke(c, "ro.serialno");

            LogUtil.e(tag,"serial222 ==  "+propSerial);

            // A null property throws here and is caught below, leaving the empty result.
            if(!propSerial.equals("")&&
                    !propSerial.equals("unknown")){
                return propSerial;
            }

            LogUtil.e(tag,"Build.VERSION.SDK_INT == "+Build.VERSION.SDK_INT);

            // On earlier versions the property value itself is returned, e.g. "unknown" on API 25;
            // Build.getSerial can throw a SecurityException without permission, which the catch
            // turns into an empty result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 8.0 以上手机生效
                propSerial = Build.getSerial();
            }

            LogUtil.e(tag,"serial333 ==  "+propSerial);

            serial = propSerial;

        }catch (Exception e){
            LogUtil.e(tag,"Exception == "+e.getMessage());
        }

        LogUtil.e(tag,"serial444 ==  "+serial);

        return serial;
    }

}
