/*
 * Wraps the "coupons" array, which is null when the key is missing.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Couponlist {
    @SerializedName("coupons")
    public List<CouponEntity> coupons;
}
