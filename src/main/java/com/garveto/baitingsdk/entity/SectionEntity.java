/*
 * A section with URL, id, title, description, media type, number, file size, lyric flag and
 * length.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SectionEntity implements Serializable {
    public long completeSize;
    @SerializedName("url")
    public String url;
    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("media_type")
    public String media_type;
    /**
     * Boxed Integer, so it stays null when section_number is missing, while the int and long
     * fields fall back to 0.
     */
    @SerializedName("section_number")
    public Integer section_number;
    @SerializedName("file_size")
    public long file_size;
    @SerializedName("has_lrc")
    public boolean  has_lrc;

    @SerializedName("length")
    public int length;

}
