/*
 * A favorited book as read by Gson: favorite id and time plus a nested book snapshot with its own
 * recorder and author types. Unlike in BookEntity, section_pages and status_code here are strings.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class BookFavoriteEntity {
	@SerializedName("id")
	public long id;
	@SerializedName("created_at")
	public String created_at;
	@SerializedName("book")
	public Book book;

	public class Book {

		@SerializedName("id")
		public long id;
		@SerializedName("title")
		public String title;
		@SerializedName("cover")
		public String cover;
		@SerializedName("description")
		public String description;
		@SerializedName("section_pages")
		public String section_pages;
		@SerializedName("is_bundle")
		public boolean is_bundle;
		@SerializedName("status")
		public String status;
		@SerializedName("status_code")
		public String status_code;
		/**
		 * recorder and author carry no annotation, so Gson takes their keys from the field names
		 * under its default naming policy.
		 */
		public Recorder recorder;
		public Author author;

		public class Recorder {
			@SerializedName("id")
			public long id;
			@SerializedName("name")
			public String name;
			@SerializedName("head")
			public String head;
			@SerializedName("description")
			public String description;
		}

		public class Author {
			@SerializedName("id")
			public long id;
			@SerializedName("name")
			public String name;
			@SerializedName("head")
			public String head;
			@SerializedName("description")
			public String description;
		}
	}

}
