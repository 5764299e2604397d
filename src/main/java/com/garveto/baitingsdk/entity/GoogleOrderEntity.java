/*
 * Gson target carrying only the "out_trade_no" string of an order.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class GoogleOrderEntity {
    @SerializedName("out_trade_no")
    public String out_trade_no;

}
