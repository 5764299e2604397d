/*
 * A lyric section bundled with its account and pricing; serializing it writes all three, so
 * AccountSimpleEntity must be Serializable.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SectionLrcsEntity implements Serializable {

    @SerializedName("section")
    public SectionLrcEntity section;

    @SerializedName("account")
    public AccountSimpleEntity account;
    @SerializedName("pricing")
    public PricingSimpleEntity  pricing;
}
