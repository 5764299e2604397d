/*
 * Gson-mapped body carrying one out_trade_no string.
 */
package com.garveto.baitingsdk.rawbody;

import com.google.gson.annotations.SerializedName;

public class OrderValidateEntity {
    @SerializedName("out_trade_no")
    public String out_trade_no;

}
