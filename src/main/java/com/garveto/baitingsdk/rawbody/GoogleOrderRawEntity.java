/*
 * Gson-mapped body with a single product_identifier string field.
 */
package com.garveto.baitingsdk.rawbody;

import com.google.gson.annotations.SerializedName;

public class GoogleOrderRawEntity {

    @SerializedName("product_identifier")
    public String product_identifier;
}
