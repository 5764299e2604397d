/*
 * A history entry from JSON linking a book and section with a position, a last_played string and a
 * percentage kept as a string.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class BookHistoryEntity {

	@SerializedName("id")
	public String id;
	
	@SerializedName("last_played")
	public String last_played;

	@SerializedName("position")
	public Integer position;

	@SerializedName("book")
	public BookEntity book;

	@SerializedName("section")
	public SectionEntity section;
	
	
	
	@SerializedName("percentage")
	public String percentage;
	
	
	/**
	 * Builds a one-line dump of every field; nested objects are appended through their own
	 * toString.
	 */
	@Override
	public String toString() {
		return "BookHistoryEntity [id=" + id + ", last_played=" + last_played
				+ ", position=" + position + ", book=" + book + ", section="
				+ section + ", percentage=" + percentage + "]";
	}

}
