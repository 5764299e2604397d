/*
 * Gson mapping of one listening history entry: the book, the section reached, the last play time,
 * the position and the percentage. book starts as an empty Book. Because the class has a
 * no-argument constructor, that initializer runs when Gson builds the object, so book stays
 * non-null when the JSON leaves it out. The JSON book replaces it when present. section has no
 * such default and stays null when missing. toString prints every field and calls Book.toString.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class BookHistoryEntity {
    @SerializedName("id")
    public long id;
    /**
     * Non-null default: if the "book" key is absent, the empty Book stays with id 0 and null
     * strings; if present, Gson replaces it.
     */
    @SerializedName("book")
    public Book book = new Book();
    /**
     * No default here, so a missing section is null and callers must check it.
     */
    @SerializedName("section")
    public Section section;
    @SerializedName("last_played")
    public String last_played;
    /**
     * Integer, so a missing position is null rather than 0.
     */
    @SerializedName("position")
    public Integer position;
    @SerializedName("percentage")
    public String percentage;

    /**
     * book is printed through Book.toString; section has no toString of its own, so it prints in
     * Object's default form.
     */
    @Override
    public String toString() {
        return "BookHistoryEntity [id=" + id + ", last_played=" + last_played
                + ", position=" + position + ", book=" + book + ", section="
                + section + ", percentage=" + percentage + "]";
    }

    public class Book {
        @SerializedName("id")
        public long id;
        @SerializedName("cover")
        public String cover;
        @SerializedName("is_bundle")
        public boolean is_bundle;
        @SerializedName("status")
        public String status;
        @SerializedName("status_code")
        public String status_code;
        @SerializedName("description")
        public String description;
        @SerializedName("title")
        public String title;
        @SerializedName("section_pages")
        public String section_pages;
        /**
         * No annotation, so the JSON keys are the field names "author" and "recorder".
         */
        public Author author;
        public Recorder recorder;

        /**
         * author and recorder have no toString of their own, so they print in Object's default
         * form.
         */
        @Override
        public String toString() {
            return "Book [id=" + id + ", cover=" + cover + ", description="
                    + description + ", is_bundle=" + is_bundle
                    + ", status_code=" + status_code + ", status=" + status
                    + ", title=" + title + ", author=" + author
                    + ", section_pages=" + section_pages + ", recorder="
                    + recorder + "]";
        }

        /**
         * Author as nested in a history record.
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
         * Recorder as nested in a history record.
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

    /**
     * Section reached in the history; section_number, file_size and length are strings, so callers
     * parse them before doing arithmetic.
     */
    public  class Section {
        @SerializedName("description")
        public String description;
        @SerializedName("id")
        public long id;
        @SerializedName("title")
        public String title;
        @SerializedName("url")
        public String url;
        @SerializedName("section_number")
        public String section_number;
        @SerializedName("file_size")
        public String file_size;
        @SerializedName("length")
        public String length;
    }
}
