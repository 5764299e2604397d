/*
 * Gson target for a coupon: id, expiry and redemption-time strings, a redeemed flag, three int
 * amounts and the linked book.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class CouponEntity {
    @SerializedName("id")
    public String id;
    @SerializedName("expired_at")
    public String expired_at;
    /**
     * Primitive, so it reads false when the key is absent.
     */
    @SerializedName("redeemed")
    public boolean redeemed;
    @SerializedName("redeemed_at")
    public String redeemed_at;
    @SerializedName("amount")
    public int amount;
    @SerializedName("discount")
    public int discount;
    @SerializedName("raw_price")
    public int raw_price;
    @SerializedName("book")
    public BookEntity book;
}
