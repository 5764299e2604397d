/*
 * One purchasable product with its price, amount and two store strings, identifier and descriptor.
 * The type field has no annotation, so Gson binds it by its field name under the default naming
 * policy.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class ProductsEntity {
    /**产品id*/
    @SerializedName("id")
    public int id;
    /**类型 book or event*/
    public String type;
    @SerializedName("title")
    public String title;
    /**价格*/
    @SerializedName("price")
    public double price;
    /**兑换多少金币*/
    @SerializedName("amount")
    public int amount;

    @SerializedName("identifier")
    public String identifier;

    @SerializedName("descriptor")
    public String descriptor;
}
