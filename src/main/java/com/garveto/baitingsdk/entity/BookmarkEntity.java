/*
 * A bookmark from JSON at an int position, with slots for a book and section or a radio and
 * episode; keys absent from the reply leave their field null.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class BookmarkEntity {

	@SerializedName("id")
	public String id;
	@SerializedName("position")
	public int position;
	@SerializedName("book")
	public BookEntity book;

	@SerializedName("section")
	public SectionEntity section;

	@SerializedName("radio")
	public RadioEntity radio;

	@SerializedName("episode")
	public EpisodeEntity episode;

	@SerializedName("created_at")
	public String created_at;
	
	

}
