/*
 * One book paired with its account, both read from the JSON keys book and account.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.entity.AccountSimpleEntity;
import com.fendabex.langrui.entity.BookSimpleEntity;

public class CategotyDetailAllTo {

	@SerializedName("book")
	public BookSimpleEntity book;

	@SerializedName("account")
	public AccountSimpleEntity account;
}
