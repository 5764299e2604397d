/*
 * Holds one share count; boxed Integer, so null when absent.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class AddShareCountEntity {
	@SerializedName("count_of_share")
	public Integer count_of_share;
}
