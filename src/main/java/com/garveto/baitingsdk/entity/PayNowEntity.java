/*
 * Payment response: code and msg, then the payment id, transaction time, an amount and a
 * BookPurchaseEntity.Product.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class PayNowEntity {

    @SerializedName("code")
    public int code;

    @SerializedName("msg")
    public String msg;

    @SerializedName("id")
    public String id;

    @SerializedName("transaction_time")
    public String transaction_time;

    /**
     * An int, so Gson's read fails if the JSON amount has a fraction.
     */
    @SerializedName("amount")
    public int  amount;

    @SerializedName("product")
    public BookPurchaseEntity.Product product;
}
