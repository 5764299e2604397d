/*
 * Record that may nest another ProductEntity under the product key, so Gson recurses into the same
 * type.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class ProductEntity {
    @SerializedName("product")
    public ProductEntity product;

    @SerializedName("id")
    public int id;
    /**
     * The key is spelled transcation_time and must match the JSON exactly.
     */
    @SerializedName("transcation_time")
    public String transcation_time;
    @SerializedName("book")
    public HistoryBookItemEntity book;
    @SerializedName("amount")
    public int amount;
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
}
