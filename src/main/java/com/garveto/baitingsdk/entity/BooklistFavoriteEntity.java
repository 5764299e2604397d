package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class BooklistFavoriteEntity {

	@SerializedName("id")
	public String id;

	/**
	 * A booklist is read with the BookBaseEntity shape rather than a separate type.
	 */
	@SerializedName("booklist")
	public BookBaseEntity booklist;
	
	@SerializedName("created_at")
	public String created_at;
	
	
}
