/*
 * One comment with its stats and the viewer's account relation to it, read by Gson. Like helpers
 * exist both on Account and on the outer class.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookCommentEntity implements Serializable {

	@SerializedName("account")
	public Account account;
	@SerializedName("comment")
	public CommentEntity comment;
	@SerializedName("stat")
	public CommentEntity.Stat stat;

	public static class Account implements Serializable {

		@SerializedName("like")
		public Like like;

		public boolean is_like() {

			if (like == null) {
				return false;
			} else {
				return (!(like.id == -1));
			}

		}

		public long getlikeid() {
			if (like == null) {
				return -1;
			} else {

				return like.id;
			}
		}

		public static class Like implements Serializable {
			@SerializedName("id")
			public long id = -1;
		}
	}
	public boolean isLike(){
		return getLikeId()!=-1;
	}
	public long getLikeId(){
		// A null account or like makes the dereference throw; the catch then returns -1, which
		// isLike reads as not liked.
		try{
			return account.like.id==-1?-1:account.like.id;
		}catch(Exception ex){
			return -1;
		}
		
	}
}
