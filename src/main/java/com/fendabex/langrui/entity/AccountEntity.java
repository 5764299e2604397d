/*
 * Gson mapping of one account object: the profile fields plus balance, device and location fields;
 * each field is filled from the JSON key named in its annotation.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class AccountEntity {
    @SerializedName("balance")
    public int balance;
    @SerializedName("description")
    public String description;
    @SerializedName("head")
    public String head;
    @SerializedName("name")
    public String name;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("gender")
    public String gender;
    @SerializedName("username")
    public String username;
    @SerializedName("password")
    public String password;
    @SerializedName("device_uuid")
    public String device_uuid;
    /**
     * code and msg sit next to the account data in the same object, so one response carries both a
     * status and the profile.
     */
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("email")
    public String email;
    @SerializedName("client_id")
    public String client_id;
    @SerializedName("city")
    public String city;
    @SerializedName("province")
    public String province;
    @SerializedName("country")
    public String country;
}
