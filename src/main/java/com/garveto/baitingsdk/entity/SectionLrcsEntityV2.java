/*
 * V2 bundle: a section whose id sits in hash_id, an AccountLrcEntity account and the same pricing
 * type.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SectionLrcsEntityV2 implements Serializable {

    @SerializedName("section")
    public SectionLrcEntityV2 section;

    @SerializedName("account")
    public AccountLrcEntity account;
    @SerializedName("pricing")
    public PricingSimpleEntity  pricing;
}
