/*
 * A named category with its id and list of BgmEntity items, bound from JSON.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BgmCategoryEntity {

	@SerializedName("name")
	public String name;

	@SerializedName("id")
	public String id;

	@SerializedName("bgms")
	public List<BgmEntity> bgms;

}
