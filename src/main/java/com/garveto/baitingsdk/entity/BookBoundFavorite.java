/*
 * A favorite record whose id is parsed as a long, not as a string as in BookFavoriteEntity.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class BookBoundFavorite {

	@SerializedName("id")
	public long id;
	@SerializedName("created_at")
	public String created_at;

}
