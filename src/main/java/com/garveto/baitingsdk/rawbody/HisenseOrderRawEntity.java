/*
 * Gson-mapped body carrying a single product_id string field.
 */
package com.garveto.baitingsdk.rawbody;

import com.google.gson.annotations.SerializedName;

public class HisenseOrderRawEntity {
    @SerializedName("product_id")
    public String product_id;

}
