/*
 * Gson-mapped body holding an app id and a code string.
 */
package com.garveto.baitingsdk.rawbody;

import com.google.gson.annotations.SerializedName;

public class WeiXinLoginEntity {
    @SerializedName("app_id")
    public String app_id;
    @SerializedName("code")
    public String code;
}
