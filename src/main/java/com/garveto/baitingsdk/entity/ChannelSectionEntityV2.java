/*
 * Same keys as ChannelSectionEntity, but Content holds the V2 entity types, while "topics" still
 * uses CoverBaseEntity.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChannelSectionEntityV2 {
    @SerializedName("content")
    public Content content;
    @SerializedName("title")
    public String title;
    @SerializedName("display_type")
    public String display_type;
    @SerializedName("title_shown")
    public boolean title_shown;
    @SerializedName("logo")
    public String logo;
    /**
     * Kept as a string, so a text comparison orders "10" before "2".
     */
    @SerializedName("section_number")
    public String section_number;

    /**
     * Lists stay null when their keys are missing; Gson fills each one with the element type
     * declared here.
     */
    public static class Content {
        @SerializedName("carousels")
        public List<CarouselEntityV2> carousels;

        @SerializedName("booklists")
        public List<BookBaseEntityV2> booklists;

        @SerializedName("books")
        public List<BookSimpleEntityV2> books;
        @SerializedName("recorders")
        public List<RecorderSimpleEntityV2> recorders;
        @SerializedName("authors")
        public List<AuthorSimpleEntityV2> authors;
        @SerializedName("topics")
        public List<CoverBaseEntity> topics;
    }
}
