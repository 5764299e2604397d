/*
 * Gson-mapped body with camelCase keys for package name, product id and purchase token.
 */
package com.garveto.baitingsdk.rawbody;

import com.google.gson.annotations.SerializedName;

public class HuaWeiOrderValidatesEntity {
    @SerializedName("packageName")
    public String packageName;
    @SerializedName("productId")
    public String productId;
    @SerializedName("purchaseToken")
    public String purchaseToken;
}
