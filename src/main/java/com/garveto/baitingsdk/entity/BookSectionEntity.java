/*
 * One section of a book with its pricing, stats and per-account state, each a nested object bound
 * from JSON.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookSectionEntity implements Serializable{

	@SerializedName("section")
	public SectionEntity section;

	@SerializedName("pricing")
	public PricingSimpleEntity pricing;

	@SerializedName("stat")
	public BookStatEntity stat;

	@SerializedName("account")
	public AccountSimpleEntity account;

}
