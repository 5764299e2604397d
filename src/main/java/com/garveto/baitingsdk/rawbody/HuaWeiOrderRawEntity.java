/*
 * Gson-mapped body with one product_identifier string.
 */
package com.garveto.baitingsdk.rawbody;

import com.google.gson.annotations.SerializedName;

public class HuaWeiOrderRawEntity {
    @SerializedName("product_identifier")
    public String product_identifier;

}
