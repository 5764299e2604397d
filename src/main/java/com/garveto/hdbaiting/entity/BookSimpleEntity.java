/*
 * Adds a bundle flag and both single and list forms of author and recorder to the base book
 * fields.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookSimpleEntity extends BookBaseEntity {
	/**
	 * author（object）：作者，对象参见AuthorSimpleEntity recorder（object）：演播员，对象参见RecorderSimpleEntity
	 * is_bundle打包(bool)
	 */

	@SerializedName("is_bundle")
	public boolean is_bundle;

	@SerializedName("author")
	public AuthorSimpleEntity author;

	@SerializedName("authors")
	public List<AuthorSimpleEntity> authors;

	@SerializedName("recorder")
	public RecorderSimpleEntity recorder;

	@SerializedName("recorders")
	public List<RecorderSimpleEntity> recorders;

}
