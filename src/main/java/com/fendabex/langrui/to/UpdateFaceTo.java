/*
 * Gson model holding a single head string from the JSON key head.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;

public class UpdateFaceTo {
	@SerializedName("head")
	public String head;
}
