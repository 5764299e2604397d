/*
 * One item from JSON: title, url, id, a long size and an int length, both numbers 0 when absent.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class BgmEntity {

	@SerializedName("title")
	public String title;

	@SerializedName("url")
	public String url;

	@SerializedName("id")
	public String id;
	@SerializedName("size")
	public long size;
	@SerializedName("length")
	public int length;

}
