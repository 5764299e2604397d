/*
 * A purchase result that nests a further ProductEntity under product and a book in the
 * history-item shape, so one type describes both the outer record and its product.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class ProductEntity {

    @SerializedName("id")
    public int id;
    @SerializedName("code")
    public int code;
    @SerializedName("transcation_time")
    public String transcation_time;
    @SerializedName("product")
    public ProductEntity product;
    @SerializedName("msg")
    public String msg;
    @SerializedName("amount")
    public int amount;

    @SerializedName("book")
    public HistoryBookItemEntity book;
}
