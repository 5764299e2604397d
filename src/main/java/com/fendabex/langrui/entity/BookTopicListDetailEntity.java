/*
 * Gson mapping of a topic list: its id, cover, text, creation time and books. Each book entry
 * pairs a book summary with the user's account state for that book: whether it was bought, and the
 * favorite record if there is one. AccountTransactionPurchaseEntity.Product reuses the Books entry
 * type. A missing favorite is left null, so callers check it before reading its id.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookTopicListDetailEntity {
    @SerializedName("id")
    public long id;
    @SerializedName("cover")
    public String cover;
    @SerializedName("description")
    public String description;
    @SerializedName("title")
    public String title;
    @SerializedName("created_at")
    public String created_at;
    @SerializedName("books")
    public List<Books> books;

    /**
     * One list entry pairing a book with the viewer's account state.
     */
    public class Books{
        @SerializedName("book")
        public Book book;
        @SerializedName("account")
        public Account account;

        /**
         * Book summary in a list entry, with its own Recorder and Author types.
         */
        public class Book {
            @SerializedName("id")
            public long id;
            @SerializedName("cover")
            public String cover;
            @SerializedName("description")
            public String description;
            @SerializedName("title")
            public String title;
            @SerializedName("is_bundle")
            public boolean is_bundle;
            @SerializedName("status")
            public String status;
            @SerializedName("recorder")
            public Recorder recorder;
            @SerializedName("author")
            public Author author;

            /**
             * Recorder as given in the list.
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

            /**
             * Author as given in the list.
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
        }

        /**
         * Viewer state for this book: bought or not, and the favorite if one exists.
         */
        public class Account{
            @SerializedName("has_purchased")
            public boolean has_purchased;
            @SerializedName("favorite")
            public Favorite favorite;

            /**
             * Favorite record with its id and creation time.
             */
            public class Favorite {
                @SerializedName("id")
                public long id;
                @SerializedName("created_at")
                public String created_at;
            }
        }
    }
}
