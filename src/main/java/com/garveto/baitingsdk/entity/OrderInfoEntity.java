/*
 * Balance as an int and order_info as an opaque string, both filled by Gson from the keys of the
 * same name.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class OrderInfoEntity {

    @SerializedName("balance")
    public int balance;

    @SerializedName("order_info")
    public String  order_info;
}
