package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Same JSON shape as AuthorSimpleEntity, with a different field for id. Like AuthorSimpleEntity it
 * declares id and name itself, so it has no base class that binds those keys too.
 */
public class AuthorSimpleEntityV2 implements Serializable{

	/**
	 * The JSON key id is read into hash_id.
	 */
	@SerializedName("id")
	public String hash_id;
	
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
	
	public class Stat implements Serializable {

		@SerializedName("credit")
		public int credit;

	}
}
