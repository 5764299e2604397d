/*
 * Gson-mapped account response holding a code, a message and a token, plus account, VIP and
 * check-in objects, each field taking the JSON key named in its annotation.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.entity.AccountEntity;
import com.garveto.hdbaiting.entity.CheckinEntity;
import com.garveto.hdbaiting.entity.VIPEntity;

public class AccountTo {
	@SerializedName("code")
	public int code;
	@SerializedName("msg")
	public String msg;
	@SerializedName("token")
	public String token;
	@SerializedName("account")
	public AccountEntity account;
	@SerializedName("vip")
	public VIPEntity vip;
	@SerializedName("checkin")
	public CheckinEntity checkin;
}
