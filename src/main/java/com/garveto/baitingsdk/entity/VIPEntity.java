/*
 * A VIP plan: id, title, description, a double price, and an int duration, vip_order and discount.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class VIPEntity {

    @SerializedName("id")
    public String id;

    @SerializedName("price")
    public double  price;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    /**
     * duration, vip_order and discount are ints, so each is 0 when missing, and a fractional JSON
     * value fails Gson's read.
     */
    @SerializedName("duration")
    public int duration;

    @SerializedName("vip_order")
    public int vip_order;

    @SerializedName("discount")
    public int discount;

}
