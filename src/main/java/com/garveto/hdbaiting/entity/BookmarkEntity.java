/*
 * A bookmark read by Gson: a position with book, section, radio and episode slots and a creation
 * time.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class BookmarkEntity {

	/**
	 * Boxed Long, so null when absent, while position is a primitive int that defaults to 0.
	 */
	@SerializedName("id")
	public Long id;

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
