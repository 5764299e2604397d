/*
 * A flat record of an event as Gson reads it, mixing display text, an audio link and timestamps
 * kept as raw strings.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class EventEntity {

    @SerializedName("cover")
    public String cover;

    @SerializedName("audio_url")
    public String audio_url;

    @SerializedName("event_time")
    public String event_time;

    @SerializedName("creator")
    public String creator;

    @SerializedName("id")
    public long id;

    @SerializedName("title")
    public String title;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("detail")
    public String detail;
    /**
     * The audio length arrives as a string, not a number, so callers must parse it before doing
     * any arithmetic with it.
     */
    @SerializedName("audio_length")
    public String audio_length;
    @SerializedName("created_at")
    public String created_at;

    /**
     * A missing key leaves this false.
     */
    @SerializedName("dark_title_color")
    public boolean dark_title_color;
}
