/*
 * Gson model for a login response. It carries a status code, a message and a token, plus the
 * account, check-in state, VIP data and subscription details.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.AccountEntity;
import com.garveto.baitingsdk.entity.CheckinEntity;
import com.garveto.baitingsdk.entity.SubscriptionInfoEntity;
import com.garveto.baitingsdk.entity.VIPEntity;

public class LoginTo {

	@SerializedName("code")
	public int code;

	@SerializedName("msg")
	public String msg;

	@SerializedName("token")
	public String token;

	@SerializedName("account") 
	public AccountEntity account;

	/**
	 * The JSON key "checkin" fills the field named check.
	 */
	@SerializedName("checkin") 
	public CheckinEntity check;

	@SerializedName("vip") 
	public VIPEntity vip;

	@SerializedName("subscription")
	public SubscriptionInfoEntity subscription;


}
