package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A product sold through Google Play: its store product id and the server's product. amount is the
 * price text shown; the screen sets it from the store's formatted price.
 */
public class GoogleProductEntity implements Serializable {

    @SerializedName("product_identifier")
    public String productId;

    @SerializedName("title")
    public String title;

    @SerializedName("amount")
    public String amount;

    @SerializedName("product")
    public ProductsEntity productsEntity;

    public String getProductId() {
        return productId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
