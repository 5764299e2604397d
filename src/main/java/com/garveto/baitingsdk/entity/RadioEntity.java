/*
 * A radio programme as parsed by Gson: id, titles, description, a host with id, name and head, a
 * cover, an episode list and a play total.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RadioEntity implements Serializable {

    @SerializedName("id")
    public String id;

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
     * Serializing a RadioEntity also writes every EpisodesEntity, so that type must be
     * Serializable; a missing key leaves the list null, not empty.
     */
    @SerializedName("episodes")
    public List<EpisodesEntity> episodes;

    @SerializedName("total_count_of_play")
    public int  total_count_of_play;
}
