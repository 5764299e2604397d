/*
 * Pairs a simple book with an account, each read from its own JSON key.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.entity.AccountSimpleEntity;
import com.garveto.hdbaiting.entity.BookSimpleEntity;

public class CategotyDetailAllTo {
	@SerializedName("book")
	public BookSimpleEntity book;
	@SerializedName("account")
	public AccountSimpleEntity account;
}
