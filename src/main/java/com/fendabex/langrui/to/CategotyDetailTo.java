/*
 * Extends ValueKeyImpl with a list of Product entries read from the JSON key books, each pairing a
 * BookSimpleEntity with an AccountSimpleEntity.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.entity.AccountSimpleEntity;
import com.fendabex.langrui.entity.BookSimpleEntity;
import com.fendabex.langrui.o.ValueKeyImpl;

import java.util.List;

public class CategotyDetailTo extends ValueKeyImpl {

	@SerializedName("books")
	public List<Product> products;

	public static class Product {
		@SerializedName("book")
		public BookSimpleEntity book;

		@SerializedName("account")
		public AccountSimpleEntity account;
	}
}
