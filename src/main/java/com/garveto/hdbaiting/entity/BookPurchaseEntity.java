/*
 * A book purchase transaction read by Gson: id, amount and time strings, and a product holding one
 * book with nested recorder, author, publisher, dialect and style. Product and its nested classes
 * implement Serializable, while BookPurchaseEntity itself does not.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookPurchaseEntity {
	@SerializedName("id")
	public long id;
	@SerializedName("amount")
	public String amount;
	@SerializedName("transaction_time")
	public String transaction_time;
	@SerializedName("product")
	public Product product;

	/**
	 * Product holds only the book slot; a payload without book leaves it null.
	 */
	public class Product implements Serializable {

		@SerializedName("book")
		public Book book;

		public class Book implements Serializable {

			@SerializedName("id")
			public long id;
			@SerializedName("title")
			public String title;
			@SerializedName("cover")
			public String cover;
			@SerializedName("description")
			public String description;
			/**
			 * section_pages and status_code are strings here, not the Integers used by BookEntity.
			 */
			@SerializedName("section_pages")
			public String section_pages;
			@SerializedName("is_bundle")
			public boolean is_bundle;
			@SerializedName("status")
			public String status;
			@SerializedName("status_code")
			public String status_code;
			/**
			 * These five fields lack an annotation, so Gson looks them up by their field names.
			 */
			public Recorder recorder;
			public Author author;
			public Publisher publisher;
			public Dialect dialect;
			public Style style;

			/**
			 * Publisher, Style and Dialect share one shape of id, name and cover, yet stay
			 * separate types, so values cannot be assigned across them.
			 */
			public class Publisher implements Serializable {
				@SerializedName("id")
				public long id;
				@SerializedName("name")
				public String name;
				@SerializedName("cover")
				public String cover;

			}

			public class Style implements Serializable {
				@SerializedName("id")
				public long id;
				@SerializedName("name")
				public String name;
				@SerializedName("cover")
				public String cover;
			}

			public class Dialect implements Serializable {
				@SerializedName("id")
				public long id;
				@SerializedName("name")
				public String name;
				@SerializedName("cover")
				public String cover;
			}

			public class Recorder implements Serializable {
				@SerializedName("id")
				public long id;
				@SerializedName("name")
				public String name;
				@SerializedName("head")
				public String head;
				@SerializedName("description")
				public String description;
			}

			public class Author implements Serializable {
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
