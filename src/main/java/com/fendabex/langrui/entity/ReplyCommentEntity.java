/*
 * A reply: its id, the comment it carries and the user it answers.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class ReplyCommentEntity {
    @SerializedName("comment")
    public CommentEntity comment;
    @SerializedName("id")
    public long id;
    @SerializedName("reply_to_whom")
    public UserInfoSimpleEntity reply_to_whom;
}
