/*
 * A book comment extended with the list of reply comments read from the replies key.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.entity.BookCommentEntity;
import com.garveto.hdbaiting.entity.ReplyCommentEntity;

import java.util.List;

public class BookReViewDetailTo extends BookCommentEntity {
	@SerializedName("replies")
	public List<ReplyCommentEntity> replies;
}
