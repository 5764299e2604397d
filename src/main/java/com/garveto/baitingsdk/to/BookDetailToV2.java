/*
 * Serializable Gson model for an audiobook detail response that uses the V2 book, section and
 * section lrcs entities. It also carries account, pricing, stats, comments, related books and
 * section images, each image held in an Images object.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.AccountSimpleEntity;
import com.garveto.baitingsdk.entity.BookCommentsEntity;
import com.garveto.baitingsdk.entity.BookEntityV2;
import com.garveto.baitingsdk.entity.BookSectionEntityV2;
import com.garveto.baitingsdk.entity.BookStatEntity;
import com.garveto.baitingsdk.entity.PricingSimpleEntity;
import com.garveto.baitingsdk.entity.SectionEntity;
import com.garveto.baitingsdk.entity.SectionLrcsEntityV2;

import java.io.Serializable;
import java.util.List;

/**
 * 有声书籍信息
 */
public class BookDetailToV2 implements Serializable {

    public BookDetailToV2() {
    }

    @SerializedName("account")
    public AccountSimpleEntity account;

    @SerializedName("book")
    public BookEntityV2 book;

    @SerializedName("pricing")
    public PricingSimpleEntity pricing;

    @SerializedName("stat")
    public BookStatEntity stat;

    @SerializedName("comments")
    public BookCommentsEntity comments;

    @SerializedName("sections")
    public List<BookSectionEntityV2> sections;

    @SerializedName("section_lrcs")
    public List<SectionLrcsEntityV2> section_lrcs;

    @SerializedName("books")
    public List<BookEntityV2> books;

    @SerializedName("images")
    public List<Images> images;


    @Override
    public String toString() {
        // The string uses the label BookDetailTo, so logs from this class and from BookDetailTo
        // look the same; section_lrcs is left out.
        return "BookDetailTo{" +
                "account=" + account +
                ", book=" + book +
                ", pricing=" + pricing +
                ", stat=" + stat +
                ", comments=" + comments +
                ", sections=" + sections +
                ", books=" + books +
                ", images=" + images +
                '}';
    }

    /**
     * This non-static inner class keeps a reference to its enclosing BookDetailToV2, which Java
     * serialization writes as well. Its section field uses SectionEntity, not a V2 type.
     */
    public class Images implements Serializable {

        @SerializedName("section")
        public SectionEntity section;

        @SerializedName("position")
        public int position;

        @SerializedName("title")
        public String title;

        @SerializedName("url")
        public String url;
    }

}
