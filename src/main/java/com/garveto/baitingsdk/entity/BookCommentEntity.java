/*
 * One comment from JSON with its CommentEntity.Stat block and an account part whose like object is
 * set only when the reply has one.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookCommentEntity implements Serializable{

	@SerializedName("account")
	public Account account;
	
	@SerializedName("stat")
	public CommentEntity.Stat stat;

	@SerializedName("comment")
	public CommentEntity comment;

	
	public static class Account implements Serializable{
		@SerializedName("like")
		public NormalEntity like;
	}

}
