/*
 * Play, comment, favorite, like, share and episode counters, plus an overall play total.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SimpleEventStatus implements Serializable {

    @SerializedName("count_of_play")
    public     int count_of_play;
    @SerializedName("count_of_comment")
    public     int count_of_comment;
    @SerializedName("count_of_favorite")
    public     int count_of_favorite;
    @SerializedName("count_of_like")
    public     int   count_of_like;
    @SerializedName("count_of_share")
    public int count_of_share;

    @SerializedName("count_of_episodes")
    public     int count_of_episodes;

    /**
     * An Integer, unlike the int counters: a missing total_count_of_play stays null, and unboxing
     * it without a check throws NullPointerException.
     */
    @SerializedName("total_count_of_play")
    public Integer total_count_of_play;
}
