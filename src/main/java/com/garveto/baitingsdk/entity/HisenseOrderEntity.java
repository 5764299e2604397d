/*
 * Like GoogleOrderEntity's "out_trade_no", plus a "notify_url" string.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class HisenseOrderEntity {

    @SerializedName("out_trade_no")
    public String out_trade_no;
    @SerializedName("notify_url")
    public String notify_url;
}
