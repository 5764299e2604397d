/*
 * Brief author profile from JSON with a nested stat; Serializable, so the book objects that hold
 * authors can be Java-serialized with them.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuthorSimpleEntity implements Serializable{

	@SerializedName("id")
	public String id;
	
	@SerializedName("name")
	public String name;
	
	@SerializedName("title")
	public String title;
	
	@SerializedName("description")
	public String description;
	
	@SerializedName("head")
	public String head;
	
	@SerializedName("stat")
	public Stat stat;
	
	/**
	 * Inner, not static, and Serializable, so serializing a Stat also writes its enclosing author.
	 */
	public class Stat implements Serializable {

		@SerializedName("credit")
		public int credit;

	}
}
