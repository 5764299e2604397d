/*
 * Holds a like record and an Integer like count that stays null when its key is absent.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class CommentLikeEntity {
    @SerializedName("like")
    public EventsEntity.Account.Like like;
    @SerializedName("count_of_like")
    public Integer count_of_like;
}
