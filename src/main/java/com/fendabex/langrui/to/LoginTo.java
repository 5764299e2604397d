/*
 * Login response with the same keys as AccountTo, but the checkin key lands in a field named
 * check, so code must use that name.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.entity.AccountEntity;
import com.fendabex.langrui.entity.CheckinEntity;
import com.fendabex.langrui.entity.VIPEntity;

public class LoginTo{

	@SerializedName("token")
	public String token;
	@SerializedName("code")
	public int code;
	@SerializedName("msg")
	public String msg;
	@SerializedName("vip")
	public VIPEntity vip;
	@SerializedName("account")
	public AccountEntity account;
	@SerializedName("checkin")
	public CheckinEntity check;

}
