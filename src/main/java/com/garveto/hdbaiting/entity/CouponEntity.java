/*
 * Gson target for one coupon with its book, discount, prices and redemption state. The timestamps
 * stay strings, so no date parsing happens here.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class CouponEntity {

    @SerializedName("book")
    public BookEntity book;
    @SerializedName("id")
    public String id;
    @SerializedName("discount")
    public int discount;
    @SerializedName("redeemed")
    public boolean redeemed;
    @SerializedName("raw_price")
    public int raw_price;
    @SerializedName("redeemed_at")
    public String redeemed_at;
    @SerializedName("amount")
    public int amount;
    @SerializedName("expired_at")
    public String expired_at;

}
