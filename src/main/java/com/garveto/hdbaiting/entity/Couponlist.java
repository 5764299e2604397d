/*
 * Wraps the coupons JSON array as a list of CouponEntity.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Couponlist {
    @SerializedName("coupons")
    public List<CouponEntity> coupons;
}
