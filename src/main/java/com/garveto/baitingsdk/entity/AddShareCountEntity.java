/*
 * Carries the share count from a JSON reply; boxed, so a missing key reads as null.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class AddShareCountEntity {

	@SerializedName("count_of_share")
	public Integer count_of_share;

}
