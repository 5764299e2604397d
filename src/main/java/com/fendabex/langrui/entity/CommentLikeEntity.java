/*
 * Gson mapping of a like toggle result: the like record (EventsEntity.Account.Like) and the
 * updated count.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class CommentLikeEntity {
    @SerializedName("like")
    public EventsEntity.Account.Like like;
    @SerializedName("count_of_like")
    public Integer count_of_like;
}
