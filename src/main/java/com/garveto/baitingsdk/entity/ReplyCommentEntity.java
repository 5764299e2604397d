/*
 * A reply: its id, the comment replied to, the reply comment itself and the user addressed;
 * serializing it also writes both CommentEntity values.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReplyCommentEntity implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("reply_to")
    public CommentEntity reply_to;

    @SerializedName("comment")
    public CommentEntity  comment;

    @SerializedName("reply_to_whom")
    public UserInfoSimpleEntity reply_to_whom;
}
