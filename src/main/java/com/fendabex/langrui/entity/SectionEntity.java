/*
 * One audio section of a book with its url, size, length and lyric flag, bound by Gson.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class SectionEntity {
    @SerializedName("id")
    public Integer id;
    /**is there audio lyrics? */
    @SerializedName("has_lrc")
    public boolean has_lrc;
    /**Audio url*/
    @SerializedName("url")
    public String url;
    /**chapter file size*/
    @SerializedName("file_size")
    public long file_size;

    @SerializedName("description")
    public String description;
    /**Section number*/
    @SerializedName("section_number")
    public Integer section_number;

    @SerializedName("length")
    public int length;

    /**Title*/
    @SerializedName("title")
    public String title;

    /**
     * This field is not annotated, so unless the JSON has a completeSize key it stays 0 after
     * reading and is set only by other code.
     */
    public long completeSize;
}
