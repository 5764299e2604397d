/*
 * Gson model for a category's book listing. It inherits ValueKeyImpl and adds book entries and
 * record books.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.AccountSimpleEntity;
import com.garveto.baitingsdk.entity.BookEntity;
import com.garveto.baitingsdk.entity.RecordBookEntity;
import com.garveto.baitingsdk.o.ValueKeyImpl;

import java.util.List;

/**
 * 分类列表下的书籍的列表
 */
public class CategotyDetailTo extends ValueKeyImpl {

    /**
     * The JSON key "books" fills the field products; each Product pairs a BookEntity with its
     * account.
     */
    @SerializedName("books")
    public List<Product> products;

    @SerializedName("record_books")
    public List<RecordBookEntity> record_books;


    /**
     * Static, so Gson can build entries without an outer CategotyDetailTo instance.
     */
    public static class Product {
        @SerializedName("book")
        public BookEntity book;
        @SerializedName("account")
        public AccountSimpleEntity account;
    }
}
