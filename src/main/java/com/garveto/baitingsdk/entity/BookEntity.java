/*
 * Full book record: BookSimpleEntity fields plus publisher, style, genre, age, dialect and two
 * boxed numbers; Gson fills the inherited annotated fields as well.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.o.ValueKeyImpl;

public class BookEntity extends BookSimpleEntity {

	@SerializedName("publisher")
	public PublisherEntity publisher;
	@SerializedName("style")
	public StyleEntity style;
	@SerializedName("genre")
	public ValueKeyImpl genre;
	@SerializedName("age")
	public ValueKeyImpl age;

	@SerializedName("dialect")
	public DialectEntity dialect;

	/**
	 * Boxed, so absent keys stay null.
	 */
	@SerializedName("status_code")
	public Integer status_code;
	@SerializedName("section_pages")
	public Integer section_pages;
	
}
