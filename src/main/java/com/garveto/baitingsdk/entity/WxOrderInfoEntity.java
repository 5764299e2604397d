package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A WeChat order: the fields of the pay request, the order number to validate afterwards, and the
 * QR code url for paying by scan.
 */
public class WxOrderInfoEntity extends com.garveto.hdbaiting.entity.WxOrderInfoEntity {

    @SerializedName("out_trade_no")
    public String out_trade_no;
}
