/*
 * Like result holding a like count and a like map, from which getid extracts the id.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class CommentrLikeTo {

	@SerializedName("count_of_like")
	public int count_of_like;
	@SerializedName("like")
	public Map<String, Integer> like;

	/**
	 * Returns -1 when the map or its id entry is missing, and the unboxed id otherwise.
	 */
	public int getid() {
		if (like == null)
			return -1;

		Integer id = like.get("id");
		if (id == null)
			return -1;

		return id;
	}

}
