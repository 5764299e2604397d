/*
 * One episode's metadata and media url as Gson fills them.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EpisodeEntity implements Serializable {
    @SerializedName("id")
    public long id;
    @SerializedName("title")
    public String title;
    @SerializedName("length")
    public long length;
    @SerializedName("description")
    public String description;
    /**
     * This field is an Integer, so an absent episode_number stays null, while an absent length or
     * file_size becomes 0.
     */
    @SerializedName("episode_number")
    public Integer episode_number;
    @SerializedName("created")
    public String created;

    @SerializedName("file_size")
    public long file_size;
    @SerializedName("url")
    public String url;

}
