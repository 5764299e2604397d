/*
 * Same as BookSectionEntity except the section uses SectionEntityV2; the pricing, stat and account
 * types are shared.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookSectionEntityV2 implements Serializable{

	@SerializedName("section")
	public SectionEntityV2 section;

	@SerializedName("pricing")
	public PricingSimpleEntity pricing;

	@SerializedName("stat")
	public BookStatEntity stat;

	@SerializedName("account")
	public AccountSimpleEntity account;

}
