/*
 * Play, like, favorite, share and comment counters for an item, together with an episode count.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

/**Player Data
 */


public class SimpleEventStatus {
    /**Number of episodes*/
    @SerializedName("count_of_episodes")
    public int count_of_episodes;
    /**Listener Number*/
    @SerializedName("total_count_of_play")
    public Integer total_count_of_play;
    /**
     * The primitive counters read as 0 when missing; only total_count_of_play is an Integer and
     * can be null.
     */
    @SerializedName("count_of_favorite")
    public int count_of_favorite;
    @SerializedName("count_of_share")
    public int count_of_share;
    @SerializedName("count_of_like")
    public int count_of_like;
    @SerializedName("count_of_play")
    public int count_of_play;
    /**Number of comments*/
    @SerializedName("count_of_comment")
    public int count_of_comment;
}
