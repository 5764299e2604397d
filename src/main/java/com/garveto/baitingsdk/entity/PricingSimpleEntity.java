/*
 * A price pair and a free flag read by Gson; Serializable because the serializable section bundles
 * embed it.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PricingSimpleEntity implements Serializable {
    @SerializedName("raw_price")
    public double raw_price;

    @SerializedName("price")
    public double price;

    @SerializedName("is_free")
    public boolean is_free;
}
