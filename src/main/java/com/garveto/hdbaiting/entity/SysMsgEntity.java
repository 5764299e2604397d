package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class SysMsgEntity {
	// 系统评论信息
//	 {
//      "comment": {
//          "id": 1234,
//          "content": "字符串异常",
//          "account": {
//              "id": 123,
//              "head": "图片URL",
//              "nickname": "名字"
//          },
//          "created_at": "20160310121212",
//          "stars": 4,
//          "product": {
//              "book": {
//                  "id": 1234,
//                  "name": "书名",
//                  "cover": "封面图片的URL",
//                  "author": {
//                      "id": 1234,
//                      "name": "作者名字"
//                  },
//                  "intro": "书的简介",
//                  "current_background_color": "#ff00ff"
//              },
//              "event": {
//                  "id": 10,
//                  "title": "活动标题",
//                  "thumbnail": "活动图片的URL",
//                  "organization": {
//                      "id": 3,
//                      "name": "活动主办方",
//                      "head": "活动主办方头像的URL"
//                  },
//                  "category": "活动种类"
//              }
//          }
//      },
//      "reply": {
//          "comment": {
//              "id": 5678,
//              "content": "嗯",
//              "account": {
//                  "id": 123,
//                  "head": "图片URL",
//                  "nickname": "名字"
//              },
//              "created_at": "20160210121212"
//          },
//          "reply_to_whom": {
//              "id": 900,
//              "head": "应答者的头像URL",
//              "nickname": "应答者的昵称"
//          }
//      }
//  }
	@SerializedName("comment")
	public Comment comment;
	@SerializedName("reply")
	public Reply reply;
	
	/**
	 * Reply declares its own Comment, which shadows the outer Comment inside Reply. So
	 * reply.comment has no stars or product fields, even though the outer Comment does.
	 */
	public class Reply{
		@SerializedName("comment")
		public  Comment comment;
		@SerializedName("reply_to_whom")
		public  UserInfoSimpleEntity reply_to_whom;
		
		public class Comment{
			@SerializedName("id")
			public int id;
			@SerializedName("content")
			public String content;
			@SerializedName("account")
			public AccountSimpleEntity account;
			 @SerializedName("created_at")
			 public String created_at;
		}
	
	}
	/**
	 * Top-level comment type, which also reads stars and product. stars is int, so a missing
	 * rating reads 0.
	 */
	public class Comment{
		@SerializedName("id")
		public int id;
		@SerializedName("content")
		public String content;
		@SerializedName("account")
		public AccountSimpleEntity account;
		 @SerializedName("created_at")
		 public String created_at;
		 @SerializedName("stars")
		 public int stars;
		 @SerializedName("product")
		 public Product product;
		 /**
		  * book and event are read independently; whichever key is missing stays null.
		  */
		 public class Product{
			 @SerializedName("book")
			 public BookEntity book;
			 @SerializedName("event")
			 public EventsEntity.Event event;
		 }
	}

}
