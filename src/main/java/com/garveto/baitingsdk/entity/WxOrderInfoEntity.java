package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A WeChat order: the fields of the pay request, the order number to validate afterwards, and the
 * QR code url for paying by scan.
 */
public class WxOrderInfoEntity {

    @SerializedName("appid")
    public String appid;

    @SerializedName("partnerid")
    public String partnerid;

    @SerializedName("prepayid")
    public String prepayid;

    @SerializedName("noncestr")
    public String noncestr;

    @SerializedName("timestamp")
    public String timestamp;

    @SerializedName("package")
    public String packageX;

    @SerializedName("sign")
    public String sign;

    @SerializedName("out_trade_no")
    public String out_trade_no;

    @SerializedName("code_url")
    public String code_url;
}
