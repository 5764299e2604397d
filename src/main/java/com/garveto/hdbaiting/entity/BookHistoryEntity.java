/*
 * A play-history record read by Gson: when and where playback stopped, the section and the book,
 * plus a percentage string. Its two toString methods flatten the record and its book into one
 * line.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class BookHistoryEntity {
	@SerializedName("id")
	public long id;
	@SerializedName("last_played")
	public String last_played;
	/**
	 * Boxed Integer, so null when the payload omits position.
	 */
	@SerializedName("position")
	public Integer position;
	@SerializedName("section")
	public Section section;
	@SerializedName("book")
	public Book book;
	
	@SerializedName("percentage")
	public String percentage;

	/**
	 * An instance built with new starts with an empty Book rather than null; a payload without a
	 * book key leaves that empty Book in place when Gson builds through this constructor.
	 */
	public BookHistoryEntity() {
		book = new Book();
	}

	/**
	 * section_number, length and file_size are strings, so numeric use needs parsing.
	 */
	public class Section {

		@SerializedName("id")
		public long id;
		@SerializedName("section_number")
		public String section_number;
		@SerializedName("title")
		public String title;
		@SerializedName("description")
		public String description;
		@SerializedName("url")
		public String url;
		@SerializedName("length")
		public String length;
		@SerializedName("file_size")
		public String file_size;
	}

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
		 * No annotation on recorder and author, so Gson keys them by field name.
		 */
		public Recorder recorder;
		public Author author;

		/**
		 * Concatenates the fields; author and recorder print in Object's default class-and-hash
		 * form, since neither nested class overrides toString, and null fields print as null.
		 */
		@Override
		public String toString() {
			return "Book [id=" + id + ", cover=" + cover + ", description="
					+ description + ", is_bundle=" + is_bundle
					+ ", status_code=" + status_code + ", status=" + status
					+ ", title=" + title + ", author=" + author
					+ ", section_pages=" + section_pages + ", recorder="
					+ recorder + "]";
		}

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

	@Override
	public String toString() {
		// Uses Book's own toString for book, while section prints in Object's default form; null
		// parts appear as the text null.
		return "BookHistoryEntity [id=" + id + ", last_played=" + last_played
				+ ", position=" + position + ", book=" + book + ", section="
				+ section + ", percentage=" + percentage + "]";
	}

}
