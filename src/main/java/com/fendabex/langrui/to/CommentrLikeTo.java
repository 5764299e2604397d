/*
 * Like response whose like object is read as a map from strings to integers.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class CommentrLikeTo {

	/**
	 * Returns -1 when like or its id entry is null.
	 */
	public int getid() {
		if (like != null) {
			Integer ob = like.get("id");
			if (ob != null)
				return ob.intValue();
		}
		return -1;
	}

	@SerializedName("like")
	public Map<String,Integer> like;
	@SerializedName("count_of_like")
	public int count_of_like;

}
