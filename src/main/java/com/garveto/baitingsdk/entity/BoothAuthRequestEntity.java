/*
 * Token, url and expiry from a JSON reply, all kept as strings with no parsing of the expiry.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class BoothAuthRequestEntity {

	@SerializedName("token")
	public String token;

	@SerializedName("url")
	public String url;
	
	@SerializedName("expired")
	public String expired;

}
