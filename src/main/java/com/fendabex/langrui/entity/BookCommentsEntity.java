/*
 * Gson mapping of a book's comment section: the total count plus separate latest and hottest
 * comment lists.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookCommentsEntity {
    @SerializedName("stat")
    public Stat stat;
    /**
     * latest and hottest are independent lists, so the same comment may appear in both.
     */
    @SerializedName("latest")
    public List<BookCommentEntity> latest;
    @SerializedName("hottest")
    public List<BookCommentEntity> hottest;

    public class Stat{
        @SerializedName("count_of_comment")
        public Integer count_of_comment;
    }
}
