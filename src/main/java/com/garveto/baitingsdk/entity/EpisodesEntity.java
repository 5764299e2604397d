/*
 * Serializable Gson wrapper joining the account, stat and episode objects under three keys.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EpisodesEntity implements Serializable {
    @SerializedName("account")
    public AccountSimpleEntity account;
    @SerializedName("stat")
    public SimpleEventStatus stat;
    @SerializedName("episode")
    public EpisodeEntity episode;
}
