/*
 * One purchase transaction read by Gson, with the bought product nested.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class AccountTransactionPurchaseEntity {
	@SerializedName("id")
	public long id;
	@SerializedName("amount")
	public String amount;
	@SerializedName("transaction_time")
	public String transaction_time;
	@SerializedName("product")
	public Product product;

	/**
	 * Holds one slot per product kind; keys missing from the payload leave their slot null, so
	 * readers must null-check each one.
	 */
	public class Product {
		@SerializedName("book")
		public BookEntity book;
		@SerializedName("books")
		public BookTopicListDetailEntity.Books books;
		@SerializedName("section")
		public SectionEntity section;
		@SerializedName("vip")
		public VIPEntity vip;

	}
}
