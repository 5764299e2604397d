/*
 * One radio with its host, cover, play count and episodes. Each episode is wrapped with an account
 * and stats in EpisodesEntity.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RadioEntity implements Serializable {
    @SerializedName("id")
    public long id;
    @SerializedName("title")
    public String title;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("description")
    public String description;
    @SerializedName("host")
    public SimpleIdAndNameEntity host;
    @SerializedName("cover")
    public String cover;
    /**
     * This count is an int here, while FmListEntity keeps the same key as a string.
     */
    @SerializedName("total_count_of_play")
    public int total_count_of_play;
    @SerializedName("episodes")
    public List<EpisodesEntity> episodes;

}
