/*
 * One banner from JSON: id, image, title and the content it points to, held in a nested
 * BannerContentEntity.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BannerEntity implements Serializable{

	@SerializedName("id")
	public String id;

	@SerializedName("content")
	public BannerContentEntity content;
	
	@SerializedName("image")
	public String image;
	
	@SerializedName("title")
	public String title;

}
