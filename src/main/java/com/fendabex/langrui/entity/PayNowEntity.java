/*
 * A payment result as read from JSON: a status code, a message, the transaction id and the
 * transaction time as a raw string.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

/**In return after payment
 */


public class PayNowEntity {
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    /**Transaction id*/
    @SerializedName("id")
    public long id;
    @SerializedName("transaction_time")
    public String transaction_time;
}
