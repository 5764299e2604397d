/*
 * Set of string fields for a bind request or reply, each mapped by Gson to its annotated key: user
 * and phone details with zone and code, device and platform identifiers, app id and service.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class BindSocialEntity {

	@SerializedName("uid")
	public String uid;

	@SerializedName("phone")
	public String phone;

	@SerializedName("zone")
	public String zone;

	@SerializedName("code")
	public String code;

	@SerializedName("device_uuid")
	public String device_uuid;

	@SerializedName("social_platform")
	public String social_platform;

	@SerializedName("platform")
	public String platform;

	@SerializedName("app_id")
	public String app_id;
	
	@SerializedName("service")
	public String service;

}
