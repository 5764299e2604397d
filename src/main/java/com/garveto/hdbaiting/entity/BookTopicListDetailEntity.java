/*
 * A book list detail read by Gson: header fields, creation time and a list of entries, each
 * pairing a book with the viewer's account state. Its nested Books type is also the books slot of
 * AccountTransactionPurchaseEntity's product.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookTopicListDetailEntity {

	@SerializedName("id")
	public long id;
	@SerializedName("title")
	public String title;

	@SerializedName("cover")
	public String cover;

	@SerializedName("description")
	public String description;

	@SerializedName("books")
	public List<Books> books;

	@SerializedName("created_at")
	public String created_at;

	/**
	 * Each entry wraps a book object with the viewer's favorite and purchase state for it.
	 */
	public class Books {
		@SerializedName("book")
		public Book book;
		@SerializedName("account")
		public Account account;

		public class Account {
			@SerializedName("favorite")
			public Favorite favorite;

			/**
			 * Primitive, so an entry without has_purchased reads false.
			 */
			@SerializedName("has_purchased")
			public boolean has_purchased;

			/**
			 * A favorite is a plain id with creation time; a missing favorite object leaves the
			 * field null.
			 */
			public class Favorite {
				@SerializedName("id")
				public long id;

				@SerializedName("created_at")
				public String created_at;
			}
		}

		/**
		 * This Book has no section_pages or status_code, unlike the similar nested books in other
		 * entities.
		 */
		public class Book {
			@SerializedName("id")
			public long id;

			@SerializedName("title")
			public String title;

			@SerializedName("cover")
			public String cover;

			@SerializedName("description")
			public String description;

			@SerializedName("is_bundle")
			public boolean is_bundle;

			@SerializedName("status")
			public String status;

			@SerializedName("recorder")
			public Recorder recorder;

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
}
