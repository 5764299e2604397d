/*
 * Holds one account record as Gson binds it from JSON, each public field mapped to the key named
 * in its annotation. Besides the profile strings it carries a response code and message, an int
 * balance, and nested objects for social_bind and belongs_to.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.o.ValueKeyImpl;

public class AccountEntity {

	@SerializedName("id")
	public String id;

	@SerializedName("username")
	public String username;

	@SerializedName("nickname")
	public String nickname;

	@SerializedName("name")
	public String name;

	@SerializedName("password")
	public String password;

	@SerializedName("description")
	public String description;

	@SerializedName("head")
	public String head;

	@SerializedName("gender")
	public String gender;

	@SerializedName("phone")
	public String phone;

	@SerializedName("email")
	public String email;

	@SerializedName("city")
	public String city;

	@SerializedName("province")
	public String province;

	@SerializedName("country")
	public String country;

	/**
	 * Primitive int, so a reply without this key leaves code at 0 rather than null.
	 */
	@SerializedName("code")
	public int code;

	@SerializedName("msg")
	public String msg;

	@SerializedName("client_id")
	public String client_id;

	@SerializedName("device_uuid")
	public String device_uuid;

	@SerializedName("balance")
	public int balance;
	
	@SerializedName("account_type")
	public String account_type;
	
	/**
	 * The Java field name differs from its JSON key, so the key to look for in a reply is
	 * social_bind.
	 */
	@SerializedName("social_bind")
	public SocialBindEntity socialBindEntity;
	
	@SerializedName("belongs_to")
	public ValueKeyImpl belongs_to;
}
