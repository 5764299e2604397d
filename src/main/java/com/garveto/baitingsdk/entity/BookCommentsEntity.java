/*
 * Comment lists for a book from JSON: latest as BookReViewDetailTo items, hottest as
 * BookCommentEntity items, plus counts.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.to.BookReViewDetailTo;

import java.io.Serializable;
import java.util.List;

public class BookCommentsEntity implements Serializable{

	@SerializedName("latest")
	public List<BookReViewDetailTo> latest;

	@SerializedName("hottest")
	public List<BookCommentEntity> hottest;

	@SerializedName("stat")
	public Stat stat;

	/**
	 * Boxed, so a missing key gives null, not 0; the counts are read from the reply, not taken
	 * from the list sizes.
	 */
	public class Stat implements Serializable{
		@SerializedName("count_of_latest")
		public Integer count_of_latest;
		@SerializedName("count_of_hottest")
		public Integer count_of_hottest;
		@SerializedName("count_of_comment")
		public Integer count_of_comment;
	}

}
