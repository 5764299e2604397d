/*
 * Favorite result: a boxed code that stays null if the key is absent, the favorite count, and a
 * message.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;

public class CollectTo {
	@SerializedName("code")
	public Integer code; 
	@SerializedName("count_of_favorite")
	public int count_of_favorite;
	@SerializedName("msg")
	public String msg;
}
