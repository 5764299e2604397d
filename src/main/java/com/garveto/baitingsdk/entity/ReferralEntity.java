/*
 * Referral response: code and msg, the user's referral code, and the int counters referred, amount
 * and rest, each 0 when its key is absent.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class ReferralEntity {


    @SerializedName("code")
    public int    code;

    @SerializedName("msg")
    public String msg;

    @SerializedName("referral_code")
    public String referral_code;

    @SerializedName("referred")
    public int referred;

    @SerializedName("amount")
    public int amount;

    @SerializedName("rest")
    public int rest;


}
