/*
 * Product record filled by Gson from the title, identifier, description, descriptor, price,
 * amount, id and pay_code keys, plus two unannotated fields.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductsEntity implements Serializable {
    @SerializedName("title")
    public       String title;
    @SerializedName("identifier")
    public       String identifier;
    @SerializedName("description")
    public       String description;
    @SerializedName("descriptor")
    public       String descriptor;
    @SerializedName("price")
    public       double price;
    @SerializedName("amount")
    public       int    amount;
    @SerializedName("id")
    public String id;
    @SerializedName("pay_code")
    public String pay_code;


    public String showPrice;
    public String type;
}
