/*
 * Lyric section summary: id, title and an int section number that is 0 when missing.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SectionLrcEntity implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("section_number")
    public int  section_number;
}
