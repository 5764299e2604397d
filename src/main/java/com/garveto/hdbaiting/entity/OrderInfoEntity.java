/*
 * Order reply: an int balance and the order info as one string.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class OrderInfoEntity {

    @SerializedName("balance")
    public int balance;
    @SerializedName("order_info")
    public String order_info;
}
