/*
 * Extends ValueKeyImpl with a list read from the books key, in which each entry pairs a book with
 * an account.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.entity.AccountSimpleEntity;
import com.garveto.hdbaiting.entity.BookSimpleEntity;
import com.garveto.hdbaiting.o.ValueKeyImpl;

import java.util.List;

public class CategotyDetailTo extends ValueKeyImpl {

	/**
	 * Entry type for the books array.
	 */
	public static class Product {
		@SerializedName("book")
		public BookSimpleEntity book;
		@SerializedName("account")
		public AccountSimpleEntity account;
	}

	@SerializedName("books")
	public List<Product> products;
}
