/*
 * Same keys as BookBaseEntity, but the id key lands in hash_id; extended by BookSimpleEntityV2.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookBaseEntityV2 implements Serializable{

	@SerializedName("id")
	public String hash_id;
	
	@SerializedName("title")
	public String title;
	@SerializedName("cover")
	public String cover;
	@SerializedName("status")
	public String status;
	@SerializedName("description")
	public String description;
	@SerializedName("share_title")
	public String share_title;
	@SerializedName("share_description")
	public String share_description;
	@SerializedName("thumbnail")
	public String thumbnail;

	/**
	 * Calls equals on the literal, so a null status gives false, not an exception; any other
	 * wording is false too.
	 */
	public boolean isStatusFinal() {
		return "完结".equals(status);
	}

}
