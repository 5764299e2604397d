/*
 * Groups one section with the viewer's account state and its pricing summary, each bound by Gson
 * to the matching key.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookSectionEntity implements Serializable {

	@SerializedName("section")
	public SectionEntity section;

	@SerializedName("account")
	public AccountSimpleEntity account;
	
	@SerializedName("pricing")
	public PricingSimpleEntity pricing;

}
