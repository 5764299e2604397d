/*
 * Gson mapping of a purchased book record: transaction id, amount, time and a product holding the
 * book. The book defines its own Author, Dialect, Publisher, Recorder and Style classes instead of
 * reusing the shared entity types, so none of them can be assigned to DialectEntity,
 * PublisherEntity or StyleEntity. Its status_code and section_pages are strings. CommentEntity
 * reuses Product for the item a comment refers to.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class BookPurchaseEntity {
    @SerializedName("id")
    public long id;
    @SerializedName("amount")
    public String amount;
    @SerializedName("product")
    public Product product;
    @SerializedName("transaction_time")
    public String transaction_time;

    /**
     * Product wrapper with only a book; CommentEntity also uses this type.
     */
    public class Product {
        @SerializedName("book")
        public Book book;

        /**
         * Book summary in a purchase, with more detail than the favorite or history versions.
         */
        public class Book {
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
             * None of these five fields has an annotation, so Gson reads the keys "author",
             * "dialect", "publisher", "recorder" and "style".
             */
            public Author author;
            public Dialect dialect;
            public Publisher publisher;
            public Recorder recorder;
            public Style style;

            /**
             * Author nested in a purchased book.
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
             * Dialect with cover image, name and id.
             */
            public class Dialect {
                @SerializedName("cover")
                public String cover;
                @SerializedName("name")
                public String name;
                @SerializedName("id")
                public long id;
            }

            /**
             * Publisher with cover image, name and id.
             */
            public class Publisher {
                @SerializedName("cover")
                public String cover;
                @SerializedName("name")
                public String name;
                @SerializedName("id")
                public long id;
            }

            /**
             * Recorder nested in a purchased book.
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

            /**
             * Style with cover image, name and id.
             */
            public class Style {
                @SerializedName("cover")
                public String cover;
                @SerializedName("name")
                public String name;
                @SerializedName("id")
                public long id;
            }
        }
    }
}
