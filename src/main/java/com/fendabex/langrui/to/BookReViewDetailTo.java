/*
 * A comment with its replies: it inherits every BookCommentEntity field and adds the replies list
 * from JSON.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.entity.BookCommentEntity;
import com.fendabex.langrui.entity.ReplyCommentEntity;

import java.util.List;

public class BookReViewDetailTo extends BookCommentEntity{

	@SerializedName("replies")
	public List<ReplyCommentEntity> replies;
	

	
}
