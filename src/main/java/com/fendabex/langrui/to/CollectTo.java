/*
 * code is a boxed Integer, so it stays null when the JSON omits it.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;

public class CollectTo {
	@SerializedName("code")
	public Integer code;
	@SerializedName("msg")
	public String msg;

	@SerializedName("count_of_favorite")
	public int count_of_favorite;
}
