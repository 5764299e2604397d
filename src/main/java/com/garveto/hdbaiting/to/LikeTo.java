/*
 * Like result: response code, message and like count.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;

public class LikeTo {
	@SerializedName("code")
	public int code;
	@SerializedName("msg")
	public String msg;
	@SerializedName("count_of_like")
	public int count_of_like;
}
