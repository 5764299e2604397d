/*
 * Gson response for a collection's detail. It holds the collection's base record, its account,
 * stats and pricing, and a list of member books. Each member is wrapped in a Product.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.AccountSimpleEntity;
import com.garveto.baitingsdk.entity.BookBaseEntity;
import com.garveto.baitingsdk.entity.BookSimpleEntity;
import com.garveto.baitingsdk.entity.BookStatEntity;
import com.garveto.baitingsdk.entity.ExtraTitleEntity;
import com.garveto.baitingsdk.entity.PricingSimpleEntity;

import java.util.List;

/**
 * 合辑详情 response
 */
public class BookBoundDetailTo {

    @SerializedName("booklist")
    public BookBaseEntity booklist;

    @SerializedName("account")
    public AccountSimpleEntity account;

    @SerializedName("stat")
    public BookStatEntity stat;

    @SerializedName("pricing")
    public PricingSimpleEntity pricing;

    /**
     * The JSON key "books" fills the field products, so code that reads this class must use
     * products, not books.
     */
    @SerializedName("books")
    public List<Product> products;


    /**
     * Each Product wraps one book with its own extra title, account and stat. It is static, so
     * Gson can create it without an enclosing BookBoundDetailTo.
     */
    public static class Product {
        @SerializedName("book")
        public BookSimpleEntity book;

        @SerializedName("extra")
        public ExtraTitleEntity extra;

        @SerializedName("account")
        public AccountSimpleEntity account;

        @SerializedName("stat")
        public BookStatEntity stat;
    }
}
