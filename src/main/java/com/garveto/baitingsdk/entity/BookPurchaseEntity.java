/*
 * A purchase record from JSON whose product may hold a subscription, a section or a book; amount
 * and time stay strings.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookPurchaseEntity {

	@SerializedName("id")
	public String id;

	@SerializedName("product")
	public Product product;

	@SerializedName("amount")
	public String amount;

	@SerializedName("transaction_time")
	public String transaction_time;

	/**
	 * Each product field stays null when its key is absent.
	 */
	public class Product implements Serializable{

		@SerializedName("subscription")
		public SubscriptionProductEntity subscription;

		@SerializedName("section")
		public SectionEntity section;

		@SerializedName("book")

		public BookEntity book;

	}

}
