/*
 * Gathers the fields for binding a social login: platform and uid, phone with zone and code, plus
 * service, platform and device identifiers, all strings under their JSON keys.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class BindSocialEntity {
	@SerializedName("social_platform")
	public String social_platform;
	@SerializedName("uid")
	public String uid;
	@SerializedName("zone")
	public String zone;
	@SerializedName("phone")
	public String phone;
	@SerializedName("code")
	public String code;
	@SerializedName("service")
	public String service;
	@SerializedName("platform")
	public String platform;
	@SerializedName("device_uuid")
	public String device_uuid;

}
