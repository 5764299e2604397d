package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

/**
 * rest equals limits minus referred, so with a limit of 10 and 3 referred, rest is 7. Each count
 * reads 0 when missing.
 */
public class ReferralEntity {
    /**
     * Each additional unit of currency
     * */
    @SerializedName("amount")
    public int amount;

    /**
     * referral code. Share it to friends and families.
     *  If a referral code is used, both customers would receive currency units.
     * */
    @SerializedName("referral_code")
    public String referral_code;

    /**
     * number of accounts that use the referral code
     * */
    @SerializedName("referred")
    public int referred;

    /**
     * referrals limits. rest referrals = limits - referred
     * */
    @SerializedName("rest")
    public int rest;

    /**
     * code reads 0 when the key is absent.
     */
    @SerializedName("code")
    public int code;

    @SerializedName("msg")
    public String msg;

}
