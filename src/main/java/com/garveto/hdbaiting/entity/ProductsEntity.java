/*
 * One product entry: amount, price, identifiers and pay code.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class ProductsEntity {

    @SerializedName("amount")
    public int amount;
    @SerializedName("descriptor")
    public String descriptor;
    @SerializedName("pay_code")
    public String pay_code;
    @SerializedName("title")
    public String title;
    @SerializedName("id")
    public int id;
    @SerializedName("identifier")
    public String identifier;
    @SerializedName("price")
    public double price;
    /**
     * This field is unannotated, so Gson's default naming maps it to the key type.
     */
    public String type;

}
