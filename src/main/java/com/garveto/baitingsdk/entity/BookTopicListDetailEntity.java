/*
 * A titled list of books from JSON: id, title, cover, description, creation time and a list of
 * entries, each pairing a BookEntity with the account's purchase and favorite state.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookTopicListDetailEntity {

	// 专辑详情

	@SerializedName("id")
	public String id;

	@SerializedName("title")
	public String title;

	@SerializedName("cover")
	public String cover;

	@SerializedName("description")
	public String description;

	@SerializedName("created_at")
	public String created_at;

	@SerializedName("books")
	public List<Books> books;

	/**
	 * Also referenced from AccountTransactionPurchaseEntity.Product, so a change here changes that
	 * parse too.
	 */
	public class Books {
		@SerializedName("book")
		public BookEntity book;
		
		@SerializedName("account")
		public Account account;
		
		public class Account{
			@SerializedName("has_purchased")
			public boolean has_purchased;
			
			@SerializedName("purchased_at")
			public String purchased_at;
			
			@SerializedName("favorite")
			public Favorite favorite;
			
			/**
			 * Left null when the account part has no favorite key.
			 */
			public class Favorite{
				@SerializedName("created_at")
				public String created_at;
				
				@SerializedName("id")
				public String id;
			}
			
		}
	}

}
