/*
 * Gson-mapped body describing a social-platform user: ids, profile fields, location, device, app
 * id and raw data.
 */
package com.garveto.baitingsdk.rawbody;

import com.google.gson.annotations.SerializedName;

public class SocialLoginEntity {
    @SerializedName("uid")
    public String uid;
    @SerializedName("social_platform")
    public String social_platform;
    @SerializedName("nickname")
    public String nickname;
    /**
     * gender is a primitive int, so it is always serialized, as 0 when unset, whereas Gson by
     * default omits String fields left null.
     */
    @SerializedName("gender")
    public int gender;
    @SerializedName("head_image_url")
    public String head_image_url;
    @SerializedName("device_uuid")
    public String device_uuid;
    @SerializedName("city")
    public String city;
    @SerializedName("province")
    public String province;
    @SerializedName("country")
    public String country;
    @SerializedName("app_id")
    public String app_id;
    @SerializedName("union_id")
    public String union_id;
    @SerializedName("raw_data")
    public String raw_data;

}
