/*
 * History entry that links a radio and an episode with a position and timestamps, all filled by
 * Gson.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class FmHistoryEntity {
    @SerializedName("last_updated")
    public String last_updated;
    @SerializedName("id")
    public long id;
    @SerializedName("episode")
    public EpisodeEntity episode;
    @SerializedName("stat")
    public Stat stat;
    @SerializedName("radio")
    public RadioEntity radio;
    /**
     * This field is an Integer, so a missing position stays null instead of becoming 0.
     */
    @SerializedName("position")
    public Integer position;
    @SerializedName("last_played")
    public String last_played;
    @SerializedName("created_at")
    public String created_at;

    /**
     * Episode count for the radio, boxed so that its absence stays visible as null.
     */
    public class Stat {
        @SerializedName("count_of_episodes")
        public Integer count_of_episodes;
    }
}
