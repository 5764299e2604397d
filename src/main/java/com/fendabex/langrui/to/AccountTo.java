/*
 * Gson-mapped account response: a token with code and message, plus VIP, check-in and account
 * entities, each filled from the JSON key named in its annotation.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.entity.AccountEntity;
import com.fendabex.langrui.entity.CheckinEntity;
import com.fendabex.langrui.entity.VIPEntity;

public class AccountTo {

	@SerializedName("token")
	public String token;
	@SerializedName("code")
	public int code;
	@SerializedName("msg")
	public String msg;
	@SerializedName("vip")
	public VIPEntity vip;
	@SerializedName("checkin")
	public CheckinEntity checkin;
	@SerializedName("account")
	public AccountEntity account;

}
