/*
 * Same fields as SectionEntity, except that the JSON id key lands in hash_id.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SectionEntityV2 implements Serializable {
    public long completeSize;
    @SerializedName("url")
    public String url;
    /**
     * Code that reads a section id from a V2 object must use hash_id, because this class has no id
     * field.
     */
    @SerializedName("id")
    public String hash_id;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("media_type")
    public String media_type;
    @SerializedName("section_number")
    public Integer section_number;
    @SerializedName("file_size")
    public long file_size;
    @SerializedName("has_lrc")
    public boolean  has_lrc;

    @SerializedName("length")
    public int length;

}
