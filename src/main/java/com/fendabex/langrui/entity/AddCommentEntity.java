/*
 * Gson mapping of a comment result: the commenter's like state, the comment, its like and reply
 * counts, and its replies.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.to.ReferralsTo;

import java.util.List;

public class AddCommentEntity {
    @SerializedName("account")
    public BookCommentEntity.Account account;
    @SerializedName("comment")
    public ReferralsTo.Comment comment;
    @SerializedName("stat")
    public CommentEntity.Stat stat;
    @SerializedName("replies")
    public List<Replies> replies;

    /**
     * One reply: its comment plus the user it answers.
     */
    public class Replies{
        @SerializedName("comment")
        public ReferralsTo.Comment comment;
        @SerializedName("reply_to_whom")
        public UserInfoSimpleEntity reply_to_whom;
    }
}
