/*
 * Serializable Gson target pairing a product identifier string with a ProductsEntity.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HuaWeiProductEntity implements Serializable {
    @SerializedName("product_identifier")
    public String product_identifier;

    @SerializedName("product")
    public ProductsEntity product;
}
