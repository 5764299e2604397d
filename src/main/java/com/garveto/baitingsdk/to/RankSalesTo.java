/*
 * Ranking section for sales: Title2To supplies the heading, and each "books" element pairs a book
 * and its account with a Stat.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.AccountSimpleEntity;
import com.garveto.baitingsdk.entity.BookEntity;

import java.util.List;

public class RankSalesTo extends Title2To {
    @SerializedName("books")
    public List<Product> books;

    /**
     * Same shape as the new-arrivals Product, but its Stat holds an integer sales figure.
     */
    public static class Product {
        @SerializedName("book")
        public BookEntity book;
        @SerializedName("account")
        public AccountSimpleEntity account;
        @SerializedName("stat")
        public Stat stat;
    }

    public static class Stat {
        @SerializedName("sales")
        public int sales;
    }
}
