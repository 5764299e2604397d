/*
 * Gson target for one carousel slide: a title, an image string and a nested content object whose
 * fields point to other entities.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.o.ValueKeyImpl;

import java.io.Serializable;

public class CarouselEntity implements Serializable {
    @SerializedName("title")
    public String title;
    @SerializedName("image")
    public String image;
    @SerializedName("content")
    public Content content;

    /**
     * Holds the slide's possible targets, one field per key; any key absent from the JSON leaves
     * its field null.
     */
    public static class Content {
        @SerializedName("book")
        public BookEntity book;
        @SerializedName("booklist")
        public BookBaseEntity booklist;
        @SerializedName("url")
        public String url;
        @SerializedName("label")
        public ValueKeyImpl label;
        @SerializedName("event")
        public EventEntity event;
        @SerializedName("view")
        public CarouselContentViewEntity view;
    }
}
