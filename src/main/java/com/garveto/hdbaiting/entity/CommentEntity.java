/*
 * Gson maps one comment's JSON onto these public fields. The author, the text, the star count and
 * the linked product are nested as other entity types.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommentEntity implements Serializable {
    @SerializedName("account")
    public UserInfoSimpleEntity account;
    @SerializedName("id")
    public long id;
    @SerializedName("created_at")
    public String created_at;
    @SerializedName("content")
    public String content;
    @SerializedName("stars")
    public int stars;
    @SerializedName("count_of_episodes")
    public int count_of_episodes;
    @SerializedName("product")
    public BookPurchaseEntity.Product product;

    /**
     * Reply and like counters for a comment. It is a static nested class, so it can be built
     * without an enclosing CommentEntity instance.
     */
    public static class Stat implements Serializable {
        @SerializedName("count_of_reply")
        public int count_of_reply;
        @SerializedName("count_of_like")
        public int count_of_like;
    }

}
