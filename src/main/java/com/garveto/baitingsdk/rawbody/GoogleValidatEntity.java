/*
 * Gson-mapped body pairing upper-case INAPP signature and purchase-data keys with an out_trade_no
 * key.
 */
package com.garveto.baitingsdk.rawbody;

import com.google.gson.annotations.SerializedName;

public class GoogleValidatEntity {
    @SerializedName("INAPP_DATA_SIGNATURE")
    public String INAPP_DATA_SIGNATURE;
    @SerializedName("INAPP_PURCHASE_DATA")
    public String INAPP_PURCHASE_DATA;
    @SerializedName("out_trade_no")
    public String out_trade_no;
}
