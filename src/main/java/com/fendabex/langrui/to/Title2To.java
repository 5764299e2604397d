/*
 * Gson model of a title and subtitle pair of strings.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;

public class Title2To {
	@SerializedName("title")
	public String title;
	@SerializedName("subtitle")
	public String subtitle;
}
