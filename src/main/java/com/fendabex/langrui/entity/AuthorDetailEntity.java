/*
 * Gson mapping of an author page: the author, their stats and a list of book entries. Each entry
 * wraps a Book that has its own nested Author and Recorder types. The nested Book.Author is a
 * separate class from the top-level Author even though the fields match, so the two can't be
 * assigned to each other. Objects that are present are filled by Gson from the keys named in each
 * annotation; missing keys leave references null and primitives at zero.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AuthorDetailEntity {
    @SerializedName("books")
    public List<Books> books;
    @SerializedName("stat")
    public Stat stat;
    @SerializedName("author")
    public Author author;

    /**
     * Wrapper holding one book under the "book" key, matching the JSON nesting.
     */
    public class Books{
        @SerializedName("book")
        public Book book;

        /**
         * Book summary inside the author page; status_code and section_pages are Integer, so they
         * stay null when absent.
         */
        public class Book {
            @SerializedName("description")
            public String description;
            @SerializedName("is_bundle")
            public boolean is_bundle;
            @SerializedName("status_code")
            public Integer status_code;
            @SerializedName("status")
            public String status;
            @SerializedName("title")
            public String title;
            @SerializedName("section_pages")
            public Integer section_pages;
            @SerializedName("cover")
            public String cover;
            @SerializedName("id")
            public long id;
            @SerializedName("author")
            public Author author;
            @SerializedName("recorder")
            public Recorder recorder;

            /**
             * Author as embedded in a book here, separate from the outer Author class.
             */
            public class Author {
                @SerializedName("description")
                public String description;
                @SerializedName("name")
                public String name;
                @SerializedName("head")
                public String head;
                @SerializedName("id")
                public long id;
            }

            /**
             * Recorder of the book, same fields as the author.
             */
            public class Recorder {
                @SerializedName("description")
                public String description;
                @SerializedName("name")
                public String name;
                @SerializedName("head")
                public String head;
                @SerializedName("id")
                public long id;
            }

        }
    }

    /**
     * Author totals; both Integer, so a missing value stays null rather than 0.
     */
    public class Stat{
        @SerializedName("count_of_product")
        public Integer count_of_product;
        @SerializedName("credit")
        public Integer credit;
    }

    /**
     * Author at the top level of the page.
     */
    public class Author{
        @SerializedName("description")
        public String description;
        @SerializedName("name")
        public String name;
        @SerializedName("head")
        public String head;
        @SerializedName("id")
        public long id;
    }
}
