/*
 * Gson-mapped body pairing an app id, user id and social platform with an email and a code; the
 * JSON keys match the field names.
 */
package com.garveto.baitingsdk.rawbody;

import com.google.gson.annotations.SerializedName;

public class BindEmailCodeEntity {
    @SerializedName("app_id")
    public String app_id;
    @SerializedName("uid")
    public String uid;
    @SerializedName("social_platform")
    public String social_platform;
    @SerializedName("email")
    public String email;
    @SerializedName("code")
    public String code;
}
