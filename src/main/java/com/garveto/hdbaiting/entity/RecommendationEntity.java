/*
 * Recommendation list. A header holds the id, type, name and book count, and a list holds entries
 * that each wrap a book plus a bundle flag. Every nested type is an inner class, so constructing
 * one directly in Java needs an instance of its enclosing class.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RecommendationEntity implements Serializable {

    /**
     * Entries from the books array. Each one holds the book object and the is_bundle flag declared
     * after the Book class.
     */
    @SerializedName("books")
    public List<BookEntry> books;

    public class BookEntry implements Serializable {

        @SerializedName("book")
        public Book book ;

        public class Book implements Serializable {
            @SerializedName("id")
            public Integer id ;
            @SerializedName("title")
            public String title ;
            @SerializedName("description")
            public String description ;
            @SerializedName("status")
            public String status ;
            @SerializedName("cover")
            public String cover ;
            /**
             * Author and Recorder are separate types, and only Recorder maps a head key.
             */
            @SerializedName("author")
            public Author author ;
            @SerializedName("recorder")
            public Recorder recorder ;

            public class Author implements Serializable{
                @SerializedName("name")
                public String name ;
                @SerializedName("id")
                public Integer id ;
                @SerializedName("description")
                public String description ;
            }

            public class Recorder implements Serializable{
                @SerializedName("name")
                public String name ;
                @SerializedName("head")
                public String head ;
                @SerializedName("id")
                public Integer id ;
                @SerializedName("description")
                public String description ;
            }
        }

        @SerializedName("is_bundle")
        public boolean is_bundle ;
    }

    /**
     * The header fields are boxed, so absent keys remain null.
     */
    @SerializedName("id")
    public Integer id ;
    @SerializedName("type")
    public String type ;
    @SerializedName("count_of_books")
    public Integer count_of_books ;
    @SerializedName("name")
    public String name ;


}
