/*
 * Adds people, sections and flags to BookBaseEntity; both a list and a single field exist for
 * authors and recorders, each bound from its own key.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookSimpleEntity extends BookBaseEntity{

	@SerializedName("recorders")
	public List<RecorderSimpleEntity> recorders;
	@SerializedName("authors")
	public List<AuthorSimpleEntity> authors;
	/**
	 * Primitive flags read false when their keys are absent.
	 */
	@SerializedName("is_bundle")
	public boolean is_bundle;
	@SerializedName("sections")
	public List<SectionEntity> sections;
	@SerializedName("is_vip")
	public boolean is_vip;
	
	@SerializedName("author")
	public AuthorSimpleEntity author;
	
	@SerializedName("recorder")
	public RecorderSimpleEntity recorder;
}
