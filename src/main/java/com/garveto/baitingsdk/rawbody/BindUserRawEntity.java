/*
 * Gson-mapped body holding user id, social platform, username, password and app id; each field
 * serializes under its own name.
 */
package com.garveto.baitingsdk.rawbody;

import com.google.gson.annotations.SerializedName;

public class BindUserRawEntity {
    @SerializedName("uid")
    public String uid;
    @SerializedName("social_platform")
    public String social_platform;
    @SerializedName("username")
    public String username;
    @SerializedName("password")
    public String password;
    @SerializedName("app_id")
    public String app_id;

}
