/*
 * Result of posting a comment as Gson reads it: the comment, its stats, the posting account and
 * its replies.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.to.ReferralsTo;

import java.util.List;

public class AddCommentEntity {

	@SerializedName("stat")
	public CommentEntity.Stat stat;
	@SerializedName("comment")
	public ReferralsTo.Comment comment;
	@SerializedName("replies")
	public List<Replies> replies;
	@SerializedName("account")
	public BookCommentEntity.Account account;

	/**
	 * Each reply pairs its comment with the user it answers.
	 */
	public class Replies {
		@SerializedName("comment")
		public ReferralsTo.Comment comment;
		@SerializedName("reply_to_whom")
		public UserInfoSimpleEntity reply_to_whom;

	}

}
