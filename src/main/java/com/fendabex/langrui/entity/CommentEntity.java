/*
 * Gson mapping of a comment: its text, time, stars, author, episode count and the product it
 * refers to.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class CommentEntity {
    @SerializedName("id")
    public long id;
    @SerializedName("content")
    public String content;
    @SerializedName("created_at")
    public String created_at;
    @SerializedName("count_of_episodes")
    public int count_of_episodes;
    @SerializedName("account")
    public UserInfoSimpleEntity account;
    @SerializedName("product")
    public BookPurchaseEntity.Product product;
    @SerializedName("stars")
    public int stars;

    /**
     * Static nested like and reply counts, reused by BookCommentEntity and AddCommentEntity.
     */
    public static class Stat {
        @SerializedName("count_of_like")
        public int count_of_like;
        @SerializedName("count_of_reply")
        public int count_of_reply;
    }
}
