/*
 * Holds one chapter as Gson reads it (audio length, file size, lyric flag and url) plus a download
 * size kept outside the JSON mapping.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 章节信息
 */
public class SectionEntity implements Serializable {
	/**
	 * Boxed, so it stays null when the JSON lacks id.
	 */
	@SerializedName("id")
	public Integer id;// "id": 44,
	@SerializedName("title")
	public String title;// "title": "爱丽丝梦游仙境 11",
	@SerializedName("section_number")
	public Integer section_number;// "section_number": 11,
	@SerializedName("description")
	public String description;// "description": "description",
	@SerializedName("length")
	public int length;// "length": 123,
	@SerializedName("has_lrc")
	public boolean has_lrc;// "has_lrc": false,
	@SerializedName("file_size")
	public long file_size;// "file_size": 123,
	@SerializedName("url")
	public String url;// "url": "url",
	public long completeSize;//下载的大小
}
