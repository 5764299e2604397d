/*
 * Booklist detail response: its base data, an account, pricing and stats, plus the books it
 * contains, each entry held as a Product.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.entity.AccountSimpleEntity;
import com.garveto.hdbaiting.entity.BookBaseEntity;
import com.garveto.hdbaiting.entity.BookSimpleEntity;
import com.garveto.hdbaiting.entity.BookStatEntity;
import com.garveto.hdbaiting.entity.PricingSimpleEntity;

import java.util.List;

public class BookBoundDetailTo {

	/**
	 * One entry of the books array, pairing a simple book with an account and that book's stats.
	 */
	public static class Product {
		@SerializedName("account")
		public AccountSimpleEntity account;
		@SerializedName("book")
		public BookSimpleEntity book;
		@SerializedName("stat")
		public BookStatEntity stat;
	}

	@SerializedName("booklist")
	public BookBaseEntity booklist;
	@SerializedName("account")
	public AccountSimpleEntity account;
	@SerializedName("pricing")
	public PricingSimpleEntity pricing;
	@SerializedName("stat")
	public BookStatEntity stat;
	/**
	 * Filled from the JSON key books rather than products, because of the annotation.
	 */
	@SerializedName("books")
	public List<Product> products;
	
}
