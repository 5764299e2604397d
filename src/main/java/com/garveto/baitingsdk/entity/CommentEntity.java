/*
 * Gson target for a comment: id, episode and star counts, text, creation time, the commented
 * product and the account, plus a separate Stat type holding reply and like counts.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommentEntity implements Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("count_of_episodes")
    public int count_of_episodes;
    @SerializedName("stars")
    public int stars;
    @SerializedName("content")
    public String content;
    @SerializedName("created_at")
    public String created_at;
    @SerializedName("product")
    public Product product;
    @SerializedName("account")
    public UserInfoSimpleEntity account;

    /**
     * Primitive counts, so keys missing from the JSON read as 0.
     */
    public static class Stat implements Serializable {
        @SerializedName("count_of_reply")
        public int count_of_reply;
        @SerializedName("count_of_like")
        public int count_of_like;
    }

    /**
     * Holds a book and an event; a key missing from the JSON leaves its field null.
     */
    public static class Product implements Serializable {
        @SerializedName("book")
        public BookEntity book;
        @SerializedName("event")
        public EventEntity event;
    }

}
