/*
 * Top-level JSON reply listing BgmEntity categories plus a separate default list of items.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BgmsEntity {

	@SerializedName("categories")
	public List<BgmCategoryEntity> categories;

	@SerializedName("default_bgms")
	public List<BgmEntity> default_bgms;

}
