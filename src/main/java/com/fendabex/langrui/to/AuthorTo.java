/*
 * Author response in which the JSON key author is mapped onto an AccountEntity, alongside code and
 * message.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.entity.AccountEntity;

public class AuthorTo {

	@SerializedName("code")
	public int code;
	@SerializedName("msg")
	public String msg;
	@SerializedName("author")
	public AccountEntity author;

}
