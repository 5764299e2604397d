/*
 * Gson mapping of a section page: the section, the user's relation to it and its pricing.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class BookSectionEntity {
    @SerializedName("section")
    public SectionEntity section;
    @SerializedName("account")
    public AccountSimpleEntity account;
    @SerializedName("pricing")
    public PricingSimpleEntity pricing;
}
