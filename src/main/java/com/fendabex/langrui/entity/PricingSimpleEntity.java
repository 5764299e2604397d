package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Prices are doubles, so comparing them with == can fail on fractional values. is_free reads false
 * when missing.
 */
public class PricingSimpleEntity {
    /**Whether it is free to listen */
    @SerializedName("is_free")
    public boolean is_free;
    /**Final price*/
    @SerializedName("price")
    public double price;
    /**The original price*/
    @SerializedName("raw_price")
    public double raw_price;

}
