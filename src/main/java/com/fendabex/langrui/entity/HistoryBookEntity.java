package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

/**
 * view all history book
 */


public class HistoryBookEntity{
    /**history record id**/
    @SerializedName("id")
    public int id;

    /**last played time**/
    @SerializedName("last_played")
    public String last_played;
    /**Listening position**/
    @SerializedName("position")
    public int position;

    /**
     * This is a float and reads 0 when the key is missing. The code does not fix its scale,
     * fraction or percent.
     */
    @SerializedName("percentage")
    public float percentage;
    /**book*/
    @SerializedName("book")
    public HistoryBookItemEntity book;
    /**section*/
    @SerializedName("section")
    public SectionEntity section;
}
