/*
 * Gson mapping of a favorited book: the favorite's id and time plus a nested book summary. That
 * summary defines its own Author and Recorder classes. Here status_code and section_pages are
 * strings, unlike the Integer fields in BookEntity, so the values can't be moved between the two
 * types without conversion.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class BookFavoriteEntity {
    @SerializedName("id")
    public long id;
    @SerializedName("book")
    public Book book;
    @SerializedName("created_at")
    public String created_at;

    /**
     * Book summary inside a favorite record.
     */
    public class Book{
        @SerializedName("cover")
        public String cover;
        @SerializedName("is_bundle")
        public boolean is_bundle;
        @SerializedName("status_code")
        public String status_code;
        @SerializedName("status")
        public String status;
        @SerializedName("description")
        public String description;
        @SerializedName("section_pages")
        public String section_pages;
        @SerializedName("id")
        public long id;
        @SerializedName("title")
        public String title;
        /**
         * No annotation, so Gson uses the field names "author" and "recorder" as the JSON keys.
         */
        public Author author;
        public Recorder recorder;

        /**
         * Author as nested in this favorite record.
         */
        public class Author {
            @SerializedName("name")
            public String name;
            @SerializedName("head")
            public String head;
            @SerializedName("id")
            public long id;
            @SerializedName("description")
            public String description;
        }

        /**
         * Recorder as nested in this favorite record.
         */
        public class Recorder {
            @SerializedName("name")
            public String name;
            @SerializedName("head")
            public String head;
            @SerializedName("id")
            public long id;
            @SerializedName("description")
            public String description;
        }
    }
}
