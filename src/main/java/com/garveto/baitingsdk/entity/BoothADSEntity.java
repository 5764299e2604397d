/*
 * Ad data from JSON: file, title and type, all strings.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class BoothADSEntity {

	
	@SerializedName("ad_file")
	public String ad_file;
	
	
	@SerializedName("ad_title")
	public String ad_title;
	
	
	@SerializedName("ad_type")
	public String ad_type;
}
