/*
 * Recorder detail reply: the recorder, a credit count and a product count, plus lists of books and
 * radios. Each list item wraps its payload under a book or radio key. All nested types are inner
 * classes declared here rather than the shared BookEntity or RadioEntity, so changes to those
 * shared types do not affect how this reply parses.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecorderDetailEntity {
    @SerializedName("books")
    public List<Books> books;
    @SerializedName("radios")
    public List<Radios> radios;
    @SerializedName("stat")
    public Stat stat;
    @SerializedName("recorder")
    public Recorder recorder;

    /**
     * List item whose radio object sits one level down, under the radio key.
     */
    public class Radios {
        @SerializedName("radio")
        public Radio radio;

        public class Radio {
            @SerializedName("host")
            public Host host;
            @SerializedName("cover")
            public String cover;
            @SerializedName("subtitle")
            public String subtitle;
            @SerializedName("description")
            public String description;
            @SerializedName("title")
            public String title;
            @SerializedName("id")
            public long id;
            /**
             * Host of a radio, with its own head, id and name fields rather than
             * SimpleIdAndNameEntity.
             */
            public class Host {
                @SerializedName("head")
                public String head;
                @SerializedName("id")
                public long id;
                @SerializedName("name")
                public String name;
            }
        }
    }

    public class Books {
        @SerializedName("book")
        public Book book;

        public class Book {
            /**
             * Boxed, so a missing section_pages or status_code stays null, while a missing id
             * reads as 0.
             */
            @SerializedName("section_pages")
            public Integer section_pages;
            @SerializedName("cover")
            public String cover;
            @SerializedName("description")
            public String description;
            @SerializedName("id")
            public long id;
            @SerializedName("author")
            public Author author;
            @SerializedName("title")
            public String title;
            @SerializedName("status_code")
            public Integer status_code;
            @SerializedName("is_bundle")
            public boolean is_bundle;
            @SerializedName("status")
            public String status;
            /**
             * Uses the outer Recorder type, so a book's recorder and the reply's recorder share
             * one shape.
             */
            @SerializedName("recorder")
            public Recorder recorder;

            public class Author {
                @SerializedName("name")
                public String name;
                @SerializedName("id")
                public long id;
                @SerializedName("description")
                public String description;
            }
        }
    }

    /**
     * Both counters are longs, and absent keys give 0.
     */
    public class Stat {
        @SerializedName("credit")
        public long credit;
        @SerializedName("count_of_product")
        public long count_of_product;
    }

    /**
     * Unlike Books.Book.Author, this type also maps head and title.
     */
    public class Recorder {
        @SerializedName("head")
        public String head;
        @SerializedName("id")
        public long id;
        @SerializedName("description")
        public String description;
        @SerializedName("name")
        public String name;
        @SerializedName("title")
        public String title;
    }

}
