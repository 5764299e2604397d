/*
 * Records one listening-history entry for a radio show: the episode and radio it refers to, the
 * stored position, and created, played and updated times kept as strings.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

/**
 * FM history
 */


public class FmHistoryEntity {

    /**created time*/
    @SerializedName("created_at")
    public String created_at;
    @SerializedName("episode")
    public EpisodeEntity episode;
    /**fm history id */
    @SerializedName("id")
    public long id;
    /**last played time*/
    @SerializedName("last_played")
    public String last_played;
    /**last updated time*/
    @SerializedName("last_updated")
    public String last_updated;
    /**
     * The position is an Integer, so it is null when the JSON omits it, unlike the primitive id.
     */
    @SerializedName("position")
    public Integer position;
    @SerializedName("radio")
    public RadioEntity radio;
    @SerializedName("stat")
    public Stat stat;



    /**
     * This Stat is separate from SimpleEventStatus and carries only an Integer episode count.
     */
    public class Stat{
        @SerializedName("count_of_episodes")
        public Integer count_of_episodes;
    }
}
