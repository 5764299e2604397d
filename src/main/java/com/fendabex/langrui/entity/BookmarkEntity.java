/*
 * Gson mapping of a bookmark: an id, a position, a time and references to a section, episode,
 * radio item and book.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class BookmarkEntity {
    /**
     * Long rather than long, so a bookmark without an id has null rather than 0.
     */
    @SerializedName("id")
    public Long id;
    @SerializedName("section")
    public SectionEntity section;
    @SerializedName("episode")
    public EpisodeEntity episode;
    @SerializedName("radio")
    public RadioEntity radio;
    @SerializedName("position")
    public int position;
    @SerializedName("created_at")
    public String created_at;
    @SerializedName("book")
    public BookEntity book;
}
