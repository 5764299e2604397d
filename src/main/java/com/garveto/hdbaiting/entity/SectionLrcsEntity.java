/*
 * Bundles a lyric section with its pricing and account parts; because it is Serializable, each
 * nested type must be Serializable too.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 歌词列表
 * 
 */
public class SectionLrcsEntity implements Serializable {
	@SerializedName("section")
	public SectionLrcEntity section;
	@SerializedName("pricing")
	public PricingSimpleEntity pricing;
	@SerializedName("account")
	public AccountLrcEntity account;
}
