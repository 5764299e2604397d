/*
 * Payment reply with a status code, a message, an id and a transaction time kept as a string.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class PayNowEntity {
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("id")
    public long id;
    @SerializedName("transaction_time")
    public String transaction_time;

}
