/*
 * Reply record linking a comment to the user it answers, both filled by Gson from nested objects.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class ReplyCommentEntity {
    @SerializedName("id")
    public long id;
    @SerializedName("comment")
    public CommentEntity comment;
    @SerializedName("reply_to_whom")
    public UserInfoSimpleEntity reply_to_whom;

}
