/*
 * Serializable Gson model for a channel detail response that carries two book lists side by side,
 * read from the "books" and "ccpdb_books" keys.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.BookEntity;
import com.garveto.baitingsdk.entity.EBookEntity;

import java.io.Serializable;
import java.util.List;

public class BPChannelDetailTo implements Serializable {
    @SerializedName("books")
    public List<BookEntity> books;// 有声书

    @SerializedName("ccpdb_books")
    public List<EBookEntity> ccpdb_books;// 电子书

}
