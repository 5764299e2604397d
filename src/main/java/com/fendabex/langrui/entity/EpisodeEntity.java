/*
 * Holds one audio episode as Gson reads it from JSON, with each field bound to the key named in
 * its annotation.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class EpisodeEntity {

    @SerializedName("created")
    public String created;
    @SerializedName("description")
    public String description;
    /**
     * The size is a primitive long, so a missing or null key leaves it at 0 rather than null.
     */
    @SerializedName("file_size")
    public long file_size;
    /**时长*/
    @SerializedName("length")
    public long length;
    /**音频url*/
    @SerializedName("url")
    public String url;
    /**episode id*/
    @SerializedName("id")
    public long id;
    /**标题*/
    @SerializedName("title")
    public String title;
    /**集数*/
    @SerializedName("episode_number")
    public Integer episode_number;
}
