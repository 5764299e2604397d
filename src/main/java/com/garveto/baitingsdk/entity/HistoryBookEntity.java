/*
 * Gson target for a history entry: id, last-played time, an int position, a float percentage, the
 * section and the book.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HistoryBookEntity implements Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("last_played")
    public String last_played;
    /**
     * Primitive, so a missing key reads as 0.
     */
    @SerializedName("position")
    public int position;
    @SerializedName("percentage")
    public float percentage;
    @SerializedName("section")
    public SectionEntity section;
    @SerializedName("book")
    public BookEntity book;

}
