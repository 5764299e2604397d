/*
 * A subscription product read by Gson: ids, descriptor, local and _intl texts, price, duration,
 * amount, and a nested product record.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubscriptionProductEntity implements Serializable {


    @SerializedName("id")
    public String id;
    @SerializedName("product_id")
    public String product_id;
    @SerializedName("product_identifier")
    public String product_identifier;
    @SerializedName("descriptor")
    public String descriptor;
    @SerializedName("description")
    public String description;
    @SerializedName("description_intl")
    public String description_intl;
    /**
     * price is an int while amount and duration are strings; a fractional JSON price such as 9.99
     * makes Gson's int read fail.
     */
    @SerializedName("price")
    public int price;
    @SerializedName("title")
    public String title;
    @SerializedName("title_intl")
    public String title_intl;
    @SerializedName("duration")
    public String duration;
    @SerializedName("amount")
    public String amount;
    @SerializedName("product")
    public Product product;

    /**
     * A static nested class, so Gson can build it without an outer instance; it holds its own
     * description, product_id, duration, price and title from the product key.
     */
    public static class Product{
        @SerializedName("description")
        public String description;
        @SerializedName("product_id")
        public String product_id;
        @SerializedName("duration")
        public String duration;
        @SerializedName("price")
        public int price;
        @SerializedName("title")
        public String title;

    }

}
