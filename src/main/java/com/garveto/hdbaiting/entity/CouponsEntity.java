/*
 * Coupon list reply with a status code and message. Each entry uses the inner Coupons type rather
 * than CouponEntity, so the two shapes are parsed separately.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CouponsEntity {
    @SerializedName("coupons")
    public List<Coupons> coupons;
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;

    /**
     * This is an inner class, so constructing it directly in Java needs an enclosing
     * CouponsEntity. Its id is a long and its prices are doubles.
     */
    public class Coupons {
        @SerializedName("book")
        public BookEntity book;
        @SerializedName("id")
        public long id;
        @SerializedName("redeemed")
        public boolean redeemed;
        @SerializedName("raw_price")
        public double raw_price;
        @SerializedName("price")
        public double price;
        @SerializedName("expired_at")
        public String expired_at;
    }


}
