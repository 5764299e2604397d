/*
 * Full book record extending BookSimpleEntity with page count, status code, genre, age, publisher,
 * dialect and style.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.o.ValueKeyImpl;

public class BookEntity extends BookSimpleEntity {

	/**
	 * section_pages and status_code are boxed Integers, so they are null when absent and need a
	 * check before unboxing.
	 */
	@SerializedName("section_pages")
	public Integer section_pages;

	@SerializedName("status_code")
	public Integer status_code;

	@SerializedName("genre")
	public ValueKeyImpl genre;
	
	@SerializedName("age")
	public ValueKeyImpl age;
	
	@SerializedName("publisher")
	public PublisherEntity publisher;
	@SerializedName("dialect")
	public DialectEntity dialect;
	@SerializedName("style")
	public StyleEntity style;

}
