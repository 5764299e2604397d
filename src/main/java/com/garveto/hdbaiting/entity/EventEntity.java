/*
 * Flat Gson target for one event: its id, text fields, cover, audio fields and link fields.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class EventEntity {
    @SerializedName("id")
    public long id;
    @SerializedName("creator")
    public String creator;
    @SerializedName("event_time")
    public String event_time;
    @SerializedName("created_at")
    public String created_at;
    @SerializedName("title")
    public String title;
    @SerializedName("cover")
    public String cover;
    @SerializedName("subtitle")
    public String subtitle;
    /**
     * Boolean flag that stays false when the key is absent from the JSON.
     */
    @SerializedName("dark_title_color")
    public boolean dark_title_color;
    @SerializedName("detail")
    public String detail;
    @SerializedName("audio_url")
    public String audio_url;
    /**
     * The audio length arrives as a string, so callers must parse it before doing arithmetic with
     * it.
     */
    @SerializedName("audio_length")
    public String audio_length;
    /**
     * The link url and link title are present here but absent from EventsEntity.Event.
     */
    @SerializedName("link_url")
    public String link_url;
    @SerializedName("link_title")
    public String link_title;

}
