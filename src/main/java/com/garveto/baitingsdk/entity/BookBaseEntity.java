/*
 * Common JSON fields for book-like items, extended by BookSimpleEntity and used directly as a
 * booklist in other entities.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookBaseEntity implements Serializable{

	@SerializedName("id")
	public String id;
	@SerializedName("title")
	public String title;
	@SerializedName("cover")
	public String cover;
	@SerializedName("status")
	public String status;
	@SerializedName("description")
	public String description;
	@SerializedName("share_title")
	public String share_title;
	@SerializedName("share_description")
	public String share_description;
	@SerializedName("thumbnail")
	public String thumbnail;

	/**
	 * Exact match against the fixed status literal; a null or differently worded status returns
	 * false.
	 */
	public boolean isStatusFinal() {
		return "完结".equals(status);
	}

}
