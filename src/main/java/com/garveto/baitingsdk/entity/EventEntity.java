/*
 * Flat Gson target for an event; every field is a string except dark_title_color, which reads
 * false when absent.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class EventEntity {
    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("cover")
    public String cover;
    @SerializedName("detail")
    public String detail;
    /**
     * Times arrive as raw strings; nothing in this class parses them.
     */
    @SerializedName("event_time")
    public String event_time;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("created_at")
    public String created_at;
    @SerializedName("creator")
    public String creator;
    @SerializedName("audio_url")
    public String audio_url;
    /**
     * Kept as a string, so callers must parse it before doing arithmetic.
     */
    @SerializedName("audio_length")
    public String audio_length;
    @SerializedName("link_url")
    public String link_url;
    @SerializedName("link_title")
    public String link_title;
    @SerializedName("dark_title_color")
    public boolean dark_title_color;
    @SerializedName("timestamp")
    public String timestamp;

}
