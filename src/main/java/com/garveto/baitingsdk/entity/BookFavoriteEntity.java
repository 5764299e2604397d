/*
 * A favorite entry from JSON with a string id, creation time and the favorited BookEntity.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class BookFavoriteEntity {//id created_at book

	@SerializedName("id")
	public String id;
	@SerializedName("created_at")
	public String created_at;

	@SerializedName("book")
	public BookEntity book;

}
