/*
 * Base book fields read by Gson and inherited by BookSimpleEntity and BookEntity; Serializable for
 * Java serialization.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookBaseEntity implements Serializable {
	/**
	 * id(long)：书籍ID title（string）: 标题 description（string）: 描述 cover（string）：封面地址
	 */

	@SerializedName("id")
	public long id;
	@SerializedName("title")
	public String title;
	@SerializedName("description")
	public String description;
	@SerializedName("cover")
	public String cover;

	@SerializedName("thumbnail")
	public String thumbnail;

	@SerializedName("status")
	public String status;

	/**
	 * Exact match against a fixed literal; called on the literal, so a null status returns false
	 * rather than throwing.
	 */
	public boolean isStatusFinal() {
		return "完结".equals(status);
	}
}
