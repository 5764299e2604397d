/*
 * Pairs a like record with a boxed like count, so a missing count stays null rather than 0.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class CommentLikeEntity {
    @SerializedName("like")
    public NormalEntity like;
    @SerializedName("count_of_like")
    public Integer count_of_like;
}
