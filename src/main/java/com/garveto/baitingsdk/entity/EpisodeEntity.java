/*
 * Serializable Gson target for one episode: a long id, title, creation string, episode number,
 * URL, length, size and description.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EpisodeEntity implements Serializable {
    @SerializedName("id")
    public long id;
    @SerializedName("title")
    public String title;
    @SerializedName("created")
    public String created;
    /**
     * Integer, so an absent number stays null while length and file_size fall back to 0.
     */
    @SerializedName("episode_number")
    public Integer episode_number;
    @SerializedName("url")
    public String url;
    @SerializedName("length")
    public long length;
    @SerializedName("file_size")
    public long file_size;
    @SerializedName("description")
    public String description;
}
