/*
 * Gson-mapped body naming a social platform and an app id.
 */
package com.garveto.baitingsdk.rawbody;

import com.google.gson.annotations.SerializedName;

public class UnBindSocialRawEntity {
    @SerializedName("social_platform")
    public String social_platform;
    @SerializedName("app_id")
    public String app_id;
}
