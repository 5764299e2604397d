/*
 * One purchase transaction as Gson maps it, whose product holds nested objects for the kinds of
 * thing that can be bought; amount stays a string as sent.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class AccountTransactionPurchaseEntity {

	@SerializedName("id")
	public String id;
	
	@SerializedName("transaction_time")
	public String transaction_time;
	
	@SerializedName("amount")
	public String amount;

	@SerializedName("product")
	public Product product;
	
	/**
	 * Fields whose keys are absent from the JSON stay null, so each one needs a null check before
	 * use.
	 */
	public static class Product{

		@SerializedName("vip")
		public VIPEntity vip;
		
		@SerializedName("book")
		public BookEntity book;
		
		@SerializedName("books")
		public BookTopicListDetailEntity.Books books;
		
		@SerializedName("subscription")
		public SubscriptionProductEntity subscription;
		
		@SerializedName("section")
		public SectionEntity section;
		
		@SerializedName("booklist")
		public BookBaseEntity booklist;
	}
}
