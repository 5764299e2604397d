/*
 * Response holding a code, a message and the author, typed as an account entity.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.entity.AccountEntity;

public class AuthorTo {
	@SerializedName("code")
	public int code;
	@SerializedName("msg")
	public String msg;
	@SerializedName("author")
	public AccountEntity author;
}
