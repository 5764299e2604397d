/*
 * Models an author detail payload read by Gson: the author, a stat block and a list of book
 * wrappers, each book nesting its own recorder type. The nested Author type serves both the
 * top-level author and each book's author.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AuthorDetailEntity {
	@SerializedName("author")
	public Author author;
	@SerializedName("books")
	public List<Books> books;
	@SerializedName("stat")
	public Stat stat;

	/**
	 * Boxed Integers, so a missing credit or count_of_product reads as null rather than 0.
	 */
	public class Stat {
		@SerializedName("credit")
		public Integer credit;
		@SerializedName("count_of_product")
		public Integer count_of_product;
	}

	/**
	 * Wraps one book so each list entry matches a JSON object with a book key.
	 */
	public class Books {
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
			public Integer section_pages;
			@SerializedName("is_bundle")
			public boolean is_bundle;
			@SerializedName("status")
			public String status;
			@SerializedName("status_code")
			public Integer status_code;
			@SerializedName("recorder")
			public Recorder recorder;
			/**
			 * Resolves to the outer AuthorDetailEntity.Author, since Book declares no Author of
			 * its own.
			 */
			@SerializedName("author")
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

		}
	}

	public class Author {
		@SerializedName("id")
		public long id;
		@SerializedName("name")
		public String name;
		@SerializedName("title")
		public String title;
		@SerializedName("head")
		public String head;
		@SerializedName("description")
		public String description;

	}
}
