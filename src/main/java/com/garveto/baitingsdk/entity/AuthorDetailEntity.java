/*
 * Author detail reply bound by Gson into three parts: the author profile, a list of book wrappers
 * and a stat block.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AuthorDetailEntity {

	@SerializedName("author")
	public Author author;
	@SerializedName("books")
	public List<Books> books;
	@SerializedName("stat")
	public Stat stat;

	public class Author {

		@SerializedName("id")
		public String id;
		@SerializedName("name")
		public String name;
		@SerializedName("title")
		public String title;
		@SerializedName("description")
		public String description;
		@SerializedName("head")
		public String head;

	}

	public class Stat {

		@SerializedName("count_of_product")
		public Integer count_of_product;
		/**
		 * Boxed counters stay null, not 0, when their keys are absent.
		 */
		@SerializedName("credit")
		public Integer credit;

	}

	/**
	 * Each list element wraps its book under the book key.
	 */
	public class Books {

		@SerializedName("book")
		public BookEntity book;

	}

}
