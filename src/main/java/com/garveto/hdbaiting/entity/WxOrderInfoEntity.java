package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A WeChat Pay order from the server: the fields of the app payment request, or code_url for
 * paying by QR code.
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
    @SerializedName("code_url")
    public String code_url;
}
