/*
 * Comment listing for a book: a total count plus latest and hottest lists of BookCommentEntity.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BookCommentsEntity implements Serializable {

		@SerializedName("stat")
	public Stat stat;
	@SerializedName("latest")
	public List<BookCommentEntity> latest;
	@SerializedName("hottest")
	public List<BookCommentEntity> hottest;


	public class Stat implements Serializable {

		/**
		 * Boxed, so null when the count key is missing.
		 */
		@SerializedName("count_of_comment")
		public Integer count_of_comment;

	}



}
