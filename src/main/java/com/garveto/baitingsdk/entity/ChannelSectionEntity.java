/*
 * Gson target for one channel section: display strings plus a Content object that groups lists of
 * carousels, book lists, books, recorders, authors and topics.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChannelSectionEntity {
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
     * A string, not a number, so sorting by it compares text: "10" sorts before "2".
     */
    @SerializedName("section_number")
    public String section_number;

    /**
     * Each list is null when its key is absent, so check before iterating.
     */
    public static class Content {
        @SerializedName("carousels")
        public List<CarouselEntity> carousels;

        @SerializedName("booklists")
        public List<BookBaseEntity> booklists;

        @SerializedName("books")
        public List<BookEntity> books;
        @SerializedName("recorders")
        public List<RecorderSimpleEntity> recorders;
        @SerializedName("authors")
        public List<AuthorSimpleEntity> authors;
        @SerializedName("topics")
        public List<CoverBaseEntity> topics;
    }
}
