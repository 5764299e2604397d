/*
 * Gson target for order parameters; its keys are camelCase, so each annotation's spelling must
 * match the server exactly.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class HuaWeiOrderEntity {

    @SerializedName("urlVer")
    public String urlVer;
    @SerializedName("url")
    public String url;
    @SerializedName("serviceCatalog")
    public String serviceCatalog;
    @SerializedName("applicationID")
    public String applicationID;
    @SerializedName("requestId")
    public String requestId;
    @SerializedName("merchantId")
    public String merchantId;
    /**
     * The only int field; it reads 0 when the key is absent, while the string fields read null.
     */
    @SerializedName("sdkChannel")
    public int sdkChannel;

    @SerializedName("merchantName")
    public String merchantName;

    @SerializedName("sign")
    public String sign;

    @SerializedName("productNo")
    public String productNo;
}
