/*
 * Result of removing a favorite: the updated count and a favorite value.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CancleFavoriteEntity implements Serializable {
	/**
	 * Typed Object, so Gson stores whatever JSON appears, such as null or a map.
	 */
	@SerializedName("favorite")
	public Object favorite;
	@SerializedName("count_of_favorite")
	public int count_of_favorite;
}
