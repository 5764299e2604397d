package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.o.ValueKeyImpl;

import java.io.Serializable;

public class CarouselEntityV2 implements Serializable {
    @SerializedName("title")
    public String title;
    @SerializedName("image")
    public String image;
    @SerializedName("content")
    public ContentEntityV2 content;

    /**
     * Same keys as CarouselEntity.Content but with V2 types. Being public, the type can also be
     * named outside CarouselEntityV2; being non-static, it carries an outer reference.
     */
    public class ContentEntityV2 implements Serializable {
        @SerializedName("book")
        public BookSimpleEntityV2 book;
        @SerializedName("booklist")
        public BookBaseEntityV2 booklist;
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
