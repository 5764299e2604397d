/*
 * New-arrival ranking that extends Title2To; each Product holds a book, its account and a Stat.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.entity.AccountSimpleEntity;
import com.fendabex.langrui.entity.BookSimpleEntity;

import java.util.List;

public class RankNewNrrivalsTo extends Title2To {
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
	 * Unannotated, so its only field is read from the key on_sale, as a string.
	 */
	public static class Stat {
		public String on_sale;
	}
}
