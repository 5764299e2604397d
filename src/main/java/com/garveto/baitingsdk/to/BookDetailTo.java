/*
 * Serializable Gson model for an audiobook detail response. It bundles the book, its account,
 * pricing, stats, comments, section list, per-section lrcs, related books and section images. Each
 * image is an Images object holding a section, position, title and url.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.AccountSimpleEntity;
import com.garveto.baitingsdk.entity.BookCommentsEntity;
import com.garveto.baitingsdk.entity.BookEntity;
import com.garveto.baitingsdk.entity.BookSectionEntity;
import com.garveto.baitingsdk.entity.BookStatEntity;
import com.garveto.baitingsdk.entity.PricingSimpleEntity;
import com.garveto.baitingsdk.entity.SectionEntity;
import com.garveto.baitingsdk.entity.SectionLrcsEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 有声书籍信息
 */
public class BookDetailTo implements Serializable {

    public BookDetailTo() {
    }

    @SerializedName("account")
    public AccountSimpleEntity account;

    @SerializedName("book")
    public BookEntity book;

    @SerializedName("pricing")
    public PricingSimpleEntity pricing;

    @SerializedName("stat")
    public BookStatEntity stat;

    @SerializedName("comments")
    public BookCommentsEntity comments;

    @SerializedName("sections")
    public List<BookSectionEntity> sections;

    @SerializedName("section_lrcs")
    public List<SectionLrcsEntity> section_lrcs;

    @SerializedName("books")
    public List<BookEntity> books;

    @SerializedName("images")
    public List<Images> images;


    @Override
    public String toString() {
        // The string lists every field except section_lrcs, so that list never shows up when the
        // object is logged or printed.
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
     * This is a non-static inner class, so each instance keeps a reference to an enclosing
     * BookDetailTo. Java serialization of an Images object therefore also writes that outer
     * object, which is Serializable too.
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
