/*
 * History record for a book: progress percentage, position, last played time, and the book and
 * section it points to.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HistoryBookEntity implements Serializable {

    /**
     * This field is a float, so a missing key reads as 0.0.
     */
    @SerializedName("percentage")
    public float percentage;
    @SerializedName("last_played")
    public String last_played;
    @SerializedName("position")
    public int position;
    @SerializedName("id")
    public int id;
    @SerializedName("book")
    public HistoryBookItemEntity book;
    @SerializedName("section")
    public SectionEntity section;


}
