/*
 * Gathers a comment, its account, its stats and its reply list from one JSON reply. It reuses
 * nested types declared in other entities and in ReferralsTo.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.to.ReferralsTo;

import java.util.List;

public class DeleteCommentEntity {
    @SerializedName("comment")
    public ReferralsTo.Comment comment;
    @SerializedName("account")
    public BookCommentEntity.Account account;
    @SerializedName("stat")
    public BookStatEntity stat;
    @SerializedName("replies")
    public List<AddCommentEntity.Replies> replies;
}
