/*
 * Gson mapping of a coupon list together with a status code and message.
 */
package com.fendabex.langrui.entity;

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
     * One coupon for a book; price and raw_price are doubles, expired_at is kept as a string, and
     * redeemed marks a used coupon.
     */
    public class Coupons{
        @SerializedName("id")
        public long id;
        @SerializedName("book")
        public BookEntity book;
        @SerializedName("price")
        public double price;
        @SerializedName("raw_price")
        public double raw_price;
        @SerializedName("expired_at")
        public String expired_at;
        @SerializedName("redeemed")
        public boolean redeemed;
    }
}
