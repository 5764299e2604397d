/*
 * A recorder's profile: their books, their radio shows, counters and the recorder's own details,
 * each a list or object that Gson fills from its JSON key. Books and radios arrive as lists of
 * wrappers whose single field holds the actual book or radio, so reading a title goes through
 * books.get(i).book.title. The nested Recorder, Author and Host types belong to this class and are
 * separate from similarly named types elsewhere.
 */
package com.fendabex.langrui.entity;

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




    public class Books{
        @SerializedName("book")
        public Book book;


        /**
         * The Integer fields status_code and section_pages are null when absent, while is_bundle
         * falls back to false.
         */
        public class Book{
            /**Book id**/
            @SerializedName("id")
            public long id;
            /**Book name**/
            @SerializedName("title")
            public String title;
            @SerializedName("description")
            public String description;
            /**book  cover**/
            @SerializedName("cover")
            public String cover;

            @SerializedName("status")
            public String status;

            @SerializedName("status_code")
            public Integer status_code;

            /**Is it a whole book*/
            @SerializedName("is_bundle")
            public boolean is_bundle;

            @SerializedName("section_pages")
            public Integer section_pages;

            /**
             * This resolves to the outer class's Recorder type, the same one used by the top-level
             * recorder field.
             */
            @SerializedName("recorder")
            public Recorder recorder;

            @SerializedName("author")
            public Author author;

            public class Author{
                @SerializedName("id")
                public long id;
                @SerializedName("name")
                public String name;
                @SerializedName("description")
                public String description;
            }
        }
    }

    /**The host list**/
    public class Radios{

        @SerializedName("radio")
        public Radio radio;

        public class Radio{

            @SerializedName("cover")
            public String cover;

            @SerializedName("id")
            public long id;
            @SerializedName("title")
            public String title;
            @SerializedName("subtitle")
            public String subtitle;
            @SerializedName("description")
            public String description;


            @SerializedName("host")
            public Host host;

            /**
             * Host has only an id, a name and a head, with no description.
             */
            public class Host{
                @SerializedName("id")
                public long id;
                @SerializedName("name")
                public String name;

                @SerializedName("head")
                public String head;
            }
        }


    }

    /**
     * Both counters are longs that read as 0 when missing.
     */
    public class Stat{
        @SerializedName("count_of_product")
        public long count_of_product;

        @SerializedName("credit")
        public long credit;
    }

    public class Recorder{
        @SerializedName("id")
        public long id;

        @SerializedName("name")
        public String name;

        @SerializedName("head")
        public String head;

        @SerializedName("description")
        public String description;
    }
}
