/*
 * Price and raw price as doubles, plus a free flag; a missing is_free key reads as false.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PricingSimpleEntity implements Serializable {
    @SerializedName("price")
    public double price;
    @SerializedName("raw_price")
    public double raw_price;
    @SerializedName("is_free")
    public boolean is_free;

}
