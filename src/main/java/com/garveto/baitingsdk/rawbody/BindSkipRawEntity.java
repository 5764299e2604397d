/*
 * Gson-mapped body carrying only an app id, user id and social platform, with keys equal to the
 * field names.
 */
package com.garveto.baitingsdk.rawbody;

import com.google.gson.annotations.SerializedName;

public class BindSkipRawEntity {
    @SerializedName("app_id")
    public String app_id;
    @SerializedName("uid")
    public String uid;
    @SerializedName("social_platform")
    public String social_platform;

}
