/*
 * One display section of a channel read by Gson: number, title, logo, display type and a title
 * flag, plus a content block. Content has a list slot for each item kind, books, topics,
 * booklists, carousels, authors and recorders; lists absent from the payload stay null.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.to.ReferralsTo;

import java.util.List;

public class ChannelSectionEntity {

	@SerializedName("section_number")
	public String section_number;

	@SerializedName("title")
	public String title;

	@SerializedName("logo")
	public String logo;

	@SerializedName("display_type")
	public String display_type;

	@SerializedName("title_shown")
	public boolean title_shown;

	@SerializedName("content")
	public Content content;

	/**
	 * Static nested, so Content can be built without a ChannelSectionEntity instance.
	 */
	public static class Content {

		@SerializedName("books")
		public List<BookSimpleEntity> books;

		@SerializedName("topics")
		public List<CoverBaseEntity> topics;

		@SerializedName("booklists")
		public List<BookBaseEntity> booklists;

		@SerializedName("carousels")
		public List<ReferralsTo.Carousel> carousels;

		@SerializedName("authors")
		public List<AuthorSimpleEntity> authors;

		@SerializedName("recorders")
		public List<RecorderSimpleEntity> recorders;


	}
}
