/*
 * Gson mapping of a delete comment result; stat is BookStatEntity here, unlike the
 * CommentEntity.Stat used in AddCommentEntity.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.to.ReferralsTo;

import java.util.List;

public class DeleteCommentEntity {
    @SerializedName("account")
    public BookCommentEntity.Account account;
    @SerializedName("comment")
    public ReferralsTo.Comment comment;
    @SerializedName("stat")
    public BookStatEntity stat;
    @SerializedName("replies")
    public List<AddCommentEntity.Replies> replies;
}
