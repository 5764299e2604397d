/*
 * Login response: code, message and token, followed by account, VIP, subscription and check-in
 * data.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.SubscriptionInfoEntity;
import com.garveto.hdbaiting.entity.AccountEntity;
import com.garveto.hdbaiting.entity.CheckinEntity;
import com.garveto.hdbaiting.entity.VIPEntity;

public class LoginTo {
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
	@SerializedName("subscription")
	public SubscriptionInfoEntity subscription;
	/**
	 * The checkin key lands in a field named check, not checkin.
	 */
	@SerializedName("checkin")
	public CheckinEntity check;

}
