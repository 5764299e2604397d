/*
 * Sales ranking that extends Title2To; each Product pairs a book and its account with a Stat.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.entity.AccountSimpleEntity;
import com.fendabex.langrui.entity.BookSimpleEntity;

import java.util.List;

public class RankSalesTo extends Title2To {
	
	@SerializedName("books")
	public List<Product> books;

	public static class Product {
		@SerializedName("stat")
		public Stat stat;

		@SerializedName("book")
		public BookSimpleEntity book;

		@SerializedName("account")
		public AccountSimpleEntity account;

	}

	/**
	 * Unannotated, so sales is read from the key of the same name, as an int.
	 */
	public static class Stat {
		public int sales;
	}
}
