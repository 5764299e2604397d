/*
 * Pairs an episode with its account and its stats. Java serialization needs all three referenced
 * types to be Serializable as well.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EpisodesEntity implements Serializable {
    @SerializedName("account")
    public AccountSimpleEntity account;
    @SerializedName("episode")
    public EpisodeEntity episode;
    @SerializedName("stat")
    public SimpleEventStatus stat;

}
