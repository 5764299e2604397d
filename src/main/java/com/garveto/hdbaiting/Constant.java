package com.garveto.hdbaiting;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The app's constants. The offline data paths and names (ZIP_*, CHANNEL_JSON, PADSP) are the
 * SDK's, inherited from com.garveto.baitingsdk.Constant.
 */
public class Constant extends com.garveto.baitingsdk.Constant {

    /**
     * Device types sent with the update check and orders.
     */
    public static final String PHONE = "phone";
    public static final String PAD = "pad";
    public static final String INTEGRATED = "integrated";

    /**
     * The category detail list's type for all books ("lable" is the one for a label).
     */
    public static final String BOOKTYPE_All = "books";

    /**
     * Third-party app ids and package names of the social sign-in and pay flavors; placeholders,
     * like the other keys of this build.
     */
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String SINA_APP_ID = "YOUR_SINA_APP_ID";
    public static final String HUAWEI_APP_ID = "YOUR_HUAWEI_APP_ID";
    public static final String OVERSEAS_HUAWEI_APP_ID = "YOUR_OVERSEAS_HUAWEI_APP_ID";
    public static final String HUAWEI_PACKAGE_NAME = "YOUR_HUAWEI_PACKAGE_NAME";
    public static final String OVERSEAS_HUAWEI_PACKAGE_NAME = "YOUR_OVERSEAS_HUAWEI_PACKAGE_NAME";

    /**
     * Today's date as yyyy-MM-dd in the device's time zone; the daily check-in stores its time in
     * the same form.
     */
    public static final String getCurrentTime() {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(new Date());
    }
}
