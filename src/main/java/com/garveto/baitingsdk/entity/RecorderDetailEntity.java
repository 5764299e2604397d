/*
 * Recorder profile data: the recorder, wrapped lists of books and radios, and a stat block holding
 * a product count and credit.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecorderDetailEntity {

    @SerializedName("recorder")
    public RecorderSimpleEntity recorder;

    @SerializedName("books")
    public List<Books> books;

    @SerializedName("radios")
    public List<Radios> radios;

    @SerializedName("stat")
    public Stat stat;

    /**
     * Books and Radios each wrap one object because every list element in the JSON is an object
     * keyed by book or radio.
     */
    public class Books {

        @SerializedName("book")
        public    BookEntity book;
    }
    public class Radios {
        @SerializedName("radio")
        public    RadioEntity radio;
    }
    public class Stat {

        @SerializedName("count_of_product")
        public long count_of_product;
        @SerializedName("credit")
        public long credit;
    }

}
