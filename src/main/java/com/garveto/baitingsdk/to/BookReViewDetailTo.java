/*
 * A book comment extended with its "replies" list, so the BookCommentEntity fields and the replies
 * are read from the same JSON object.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.BookCommentEntity;
import com.garveto.baitingsdk.entity.ReplyCommentEntity;

import java.util.List;

public class BookReViewDetailTo extends BookCommentEntity {
    @SerializedName("replies")
    public List<ReplyCommentEntity> replies;
}
