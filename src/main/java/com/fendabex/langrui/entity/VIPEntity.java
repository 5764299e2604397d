package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A duration of 0 means the VIP is valid forever, so 0 must never be read as "expired".
 */
public class VIPEntity {

    /**vip id*/
    @SerializedName("id")
    public long id;
    /**
     * price is a double, while discount and vip_order are ints that read 0 when missing.
     */
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    /**vip level*/
    @SerializedName("vip_order")
    public int vip_order;
    /**price*/
    @SerializedName("price")
    public double price;
    /**activity discount*/
    @SerializedName("discount")
    public int discount;
    /**valid duration, by month.
     * If zero, the vip is valid forever.*/
    @SerializedName("duration")
    public int duration;
}
