/*
 * A system message holding a comment and a reply; either stays null when its key is absent.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class SysMsgEntity {

    @SerializedName("comment")
    public CommentEntity comment;

    @SerializedName("reply")
    public ReplyCommentEntity reply;
}
