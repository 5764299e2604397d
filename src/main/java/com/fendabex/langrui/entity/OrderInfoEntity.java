package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

/**
 * balance is an int and reads 0 when missing. order_info is kept as an opaque string.
 */
public class OrderInfoEntity {
    /**The amount of returned money and payment**/
    @SerializedName("balance")
    public int balance;
    /**order info*/
    @SerializedName("order_info")
    public String order_info;
}
