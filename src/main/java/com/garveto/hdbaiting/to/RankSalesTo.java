/*
 * Sales ranking that adds, to the fields inherited from Title2To, a books list whose entries pair
 * a book with an account and a sales Stat.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.entity.AccountSimpleEntity;
import com.garveto.hdbaiting.entity.BookSimpleEntity;

import java.util.List;

public class RankSalesTo extends Title2To {

	/**
	 * Stat has no annotation, so Gson reads sales by its field name, as an int.
	 */
	public static class Stat {
		public int	sales;
	}
	public static class Product {
		@SerializedName("account")
		public AccountSimpleEntity account;
		@SerializedName("book")
		public BookSimpleEntity book;
		@SerializedName("stat")
		public Stat stat;
	}

	@SerializedName("books")
	public List<Product> books;
}
