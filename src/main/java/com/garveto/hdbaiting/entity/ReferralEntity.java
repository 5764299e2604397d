/*
 * Referral reply: a status code and message, a referral code, and three int counts that read 0
 * when their keys are absent.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class ReferralEntity {
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("referral_code")
    public String referral_code;
    @SerializedName("amount")
    public int amount;
    @SerializedName("referred")
    public int referred;
    @SerializedName("rest")
    public int rest;


}
