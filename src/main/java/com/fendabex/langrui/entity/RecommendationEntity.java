/*
 * A recommendation list of books, with its name, type and count. The data is nested four levels
 * deep: the list, each book entry, the book, and then the book's author and recorder. Every level
 * implements Serializable, so a whole tree read by Gson can also be written with Java
 * serialization.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RecommendationEntity implements Serializable{

    @SerializedName("books")
    public List<BookEntry> books;
    /**
     * The count is an Integer and is null if absent; it is read separately, not computed from the
     * books list.
     */
    @SerializedName("count_of_books")
    public Integer count_of_books;
    @SerializedName("id")
    public Integer id;
    @SerializedName("name")
    public String name;
    @SerializedName("type")
    public String type;

    /**
     * These are non-static inner classes, so serializing one also writes its enclosing instance.
     * Every outer type must therefore stay Serializable, or writing fails with
     * NotSerializableException.
     */
    public class BookEntry implements Serializable{
        @SerializedName("book")
        public Book book;
        @SerializedName("is_bundle")
        public boolean is_bundle;

        public class Book implements Serializable{

            @SerializedName("author")
            public Author author;
            @SerializedName("cover")
            public String cover;
            @SerializedName("description")
            public String description;
            @SerializedName("id")
            public Integer id;
            @SerializedName("recorder")
            public Recorder recorder;
            @SerializedName("status")
            public String status;
            @SerializedName("title")
            public String title;

            public class Author implements Serializable{
                @SerializedName("description")
                public String description;
                @SerializedName("id")
                public Integer id;
                @SerializedName("name")
                public String name;

            }

            /**
             * Unlike Author, Recorder also carries a head string.
             */
            public class Recorder implements Serializable{
                @SerializedName("description")
                public String description;
                @SerializedName("head")
                public String head;
                @SerializedName("id")
                public Integer id;
                @SerializedName("name")
                public String name;
            }
        }
    }


}
