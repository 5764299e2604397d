/*
 * Holds one recharge product read by Gson: an id, title, descriptor text, amount, price and
 * identifier string.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;

/**
 * ClassName :  RechargeProductsTo
 * PackageName: com.garveto.hdbaiting.to
 * Description: 充值产品类型
 */
public class RechargeProductsTo {
    @SerializedName("id")
    public int id;

    @SerializedName("title")
    public String title;

    @SerializedName("descriptor")
    public String descriptor;

    @SerializedName("amount")
    public int amount;

    /**
     * Unlike RechargeTo.price, this price is a double, so fractional values are kept.
     */
    @SerializedName("price")
    public double price;

    @SerializedName("identifier")
    public String identifier;

}
