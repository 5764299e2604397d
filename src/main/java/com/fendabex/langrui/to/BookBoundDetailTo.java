/*
 * Booklist detail response: its base entity, account, stats and pricing, plus the books it
 * contains.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.entity.AccountSimpleEntity;
import com.fendabex.langrui.entity.BookBaseEntity;
import com.fendabex.langrui.entity.BookSimpleEntity;
import com.fendabex.langrui.entity.BookStatEntity;
import com.fendabex.langrui.entity.PricingSimpleEntity;

import java.util.List;

public class BookBoundDetailTo {
	/**
	 * The JSON key is books, but each element is a Product wrapper, not a bare book.
	 */
	@SerializedName("books")
	public List<Product> products;


	@SerializedName("booklist")
	public BookBaseEntity booklist;

	@SerializedName("account")
	public AccountSimpleEntity account;

	@SerializedName("stat")
	public BookStatEntity stat;

	@SerializedName("pricing")
	public PricingSimpleEntity pricing;

	/**
	 * Static nested, so Gson can create it without an outer instance; it groups one book with its
	 * account and stats.
	 */
	public static class Product {
		@SerializedName("book")
		public BookSimpleEntity book;

		@SerializedName("account")
		public AccountSimpleEntity account;
		@SerializedName("stat")
		public BookStatEntity stat;
	}
}
