/*
 * Gson-mapped body holding user id, social platform, email and password; callers fill the public
 * fields before serializing.
 */
package com.garveto.baitingsdk.rawbody;

import com.google.gson.annotations.SerializedName;

public class BindEmailRawEntity {
    @SerializedName("uid")
    public String uid;
    @SerializedName("social_platform")
    public String social_platform;
    @SerializedName("email")
    public String email;
    @SerializedName("password")
    public String password;

}
