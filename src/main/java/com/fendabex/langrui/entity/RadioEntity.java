/*
 * A radio show with its episode list, host, play total and descriptive text, all bound by Gson.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RadioEntity {

    /**
     * Each element wraps an episode with its account and stats; the list is null if the key is
     * absent.
     */
    @SerializedName("episodes")
    public List<EpisodesEntity> episodes;

    /**Cover*/
    @SerializedName("cover")
    public String cover;

    /**主持人 */
    @SerializedName("host")
    public SimpleIdAndNameEntity host;
    /**Total number of plays*/
    @SerializedName("total_count_of_play")
    public int total_count_of_play;
    /**Radio id*/
    @SerializedName("id")
    public long id;
    /**标题*/
    @SerializedName("title")
    public String title;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("description")
    public String description;
}
