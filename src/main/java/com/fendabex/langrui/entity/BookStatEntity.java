/*
 * Gson mapping of a book's counters and star rating.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class BookStatEntity {
    @SerializedName("count_of_favorite")
    public int count_of_favorite;
    /**
     * count_of_play and count_of_subscription are Integer and stay null when missing; the int
     * counters fall back to 0.
     */
    @SerializedName("count_of_play")
    public Integer count_of_play;
    @SerializedName("count_of_share")
    public int count_of_share;
    @SerializedName("count_of_subscription")
    public Integer count_of_subscription;
    @SerializedName("stars")
    public int stars;
    @SerializedName("count_of_comment")
    public int count_of_comment;
}
