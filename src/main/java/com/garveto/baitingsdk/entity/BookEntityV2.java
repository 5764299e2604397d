/*
 * Mirrors BookEntity over BookSimpleEntityV2, so its id lands in hash_id and nested authors,
 * recorders and sections use the V2 types.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.o.ValueKeyImpl;

public class BookEntityV2 extends BookSimpleEntityV2 {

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
	 * Both boxed values are null when their keys are absent.
	 */
	@SerializedName("status_code")
	public Integer status_code;
	@SerializedName("section_pages")
	public Integer section_pages;
	
}
