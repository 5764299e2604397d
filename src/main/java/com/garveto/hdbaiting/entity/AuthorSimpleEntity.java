/*
 * Author summary read by Gson, adding title, head, description and a credit stat to the fields
 * inherited from ValueKeyImpl.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.o.ValueKeyImpl;

import java.io.Serializable;

public class AuthorSimpleEntity extends ValueKeyImpl implements Serializable {


	@SerializedName("title")
	public String title;
	
	
	@SerializedName("head")
	public String head;
	
	@SerializedName("description")
	public String description;
	
	@SerializedName("stat")
	public Stat stat;
	
	/**
	 * credit is a primitive int, so it reads 0 when absent.
	 */
	public class Stat implements Serializable {
		
		@SerializedName("credit")
		public int credit;
	}
	
	
	
	
	

	
	
	}
