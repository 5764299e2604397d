/*
 * Same keys as BookSimpleEntity over BookBaseEntityV2, with V2 element types; for
 * AuthorSimpleEntityV2 the author id lands in hash_id.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookSimpleEntityV2 extends BookBaseEntityV2{

	@SerializedName("recorders")
	public List<RecorderSimpleEntityV2> recorders;
	@SerializedName("authors")
	public List<AuthorSimpleEntityV2> authors;
	@SerializedName("is_bundle")
	public boolean is_bundle;
	@SerializedName("sections")
	public List<SectionEntityV2> sections;
	/**
	 * False when the key is absent.
	 */
	@SerializedName("is_vip")
	public boolean is_vip;
	
	@SerializedName("author")
	public AuthorSimpleEntityV2 author;
	
	@SerializedName("recorder")
	public RecorderSimpleEntityV2 recorder;
}
