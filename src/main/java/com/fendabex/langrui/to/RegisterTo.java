/*
 * Gson model of a registration reply: a status code and message, plus a token and the account
 * record.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.entity.AccountEntity;

public class RegisterTo {
	@SerializedName("code")
	public int code;
	@SerializedName("msg")
	public String msg;
	@SerializedName("token")
	public String token;
	@SerializedName("account")
	public AccountEntity account;
}
