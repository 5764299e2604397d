/*
 * Wraps one episode together with its account and play statistics, each read by Gson from its own
 * JSON key.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class EpisodesEntity {

    @SerializedName("account")
    public AccountSimpleEntity account;

    @SerializedName("episode")
    public EpisodeEntity episode;

    @SerializedName("stat")
    public SimpleEventStatus stat;
}
