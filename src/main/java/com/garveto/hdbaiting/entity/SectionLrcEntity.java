/*
 * Holds one lyric paragraph, keyed by id and section_number, whose text arrives in title.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 段落
 */
public class SectionLrcEntity  implements Serializable{
	@SerializedName("id")
	public long id;//"id": 102,
	/**
	 * Primitive int, so a missing key reads 0.
	 */
	@SerializedName("section_number")
	public int section_number;//"section_number": 1,
	@SerializedName("title")
	public String title;//"title": "第旧海地上的一座岩石堡垒里住着一个叫亨利的年轻人，他有志于成为一个象他父亲那样，为捕鱼的商船造帆的手艺工匠。二、"
}
