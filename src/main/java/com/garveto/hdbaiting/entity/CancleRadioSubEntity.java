/*
 * Holds one count_of_subscription value; an int, so 0 when absent.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class CancleRadioSubEntity {
	@SerializedName("count_of_subscription")
	public int count_of_subscription;
}
