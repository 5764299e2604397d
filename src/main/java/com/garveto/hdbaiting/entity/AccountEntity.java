/*
 * Holds an account record that Gson fills from JSON, with each field bound to the key named in its
 * annotation. There is no logic, so a key absent from the payload leaves its field null, or 0 for
 * the two int fields.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.o.ValueKeyImpl;

public class AccountEntity {

	@SerializedName("id")
	public String id;
	
	@SerializedName("username")
	public String username;

	@SerializedName("password")
	public String password;
	
	@SerializedName("name")
	public String name;
	
	@SerializedName("phone")
	public String phone;
	
	@SerializedName("email")
	public String email;
	
	@SerializedName("nickname")
	public String nickname;
	
	
	@SerializedName("account_type")
	public String account_type;
	
	@SerializedName("description")
	public String description;
	
	@SerializedName("device_uuid")
	public String device_uuid;
	
	@SerializedName("head")
	public String head;
	
	@SerializedName("client_id")
	public String client_id;
	
	/**
	 * This ValueKeyImpl comes from the baitingsdk package. It is a different type from the
	 * hdbaiting.o ValueKeyImpl used by the other entities.
	 */
	@SerializedName("belongs_to")
	public ValueKeyImpl belongs_to;

	/**
	 * code and msg sit beside the profile fields, so one object can carry both a result code with
	 * its message and the account data.
	 */
	@SerializedName("code")
	public int code;
	
	@SerializedName("msg")
	public String msg;
	
	@SerializedName("balance")
	public int balance;
	
	@SerializedName("gender")
	public String gender;
	
	@SerializedName("country")
	public String country;
	
	@SerializedName("province")
	public String province;
	
	@SerializedName("city")
	public String city;
}
