/*
 * Ranking section for new arrivals: Title2To supplies the heading, and each "books" element pairs
 * a book with its account and a Stat.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.AccountSimpleEntity;
import com.garveto.baitingsdk.entity.BookEntity;

import java.util.List;

public class RankNewNrrivalsTo extends Title2To {
    @SerializedName("books")
    public List<Product> books;


    /**
     * One ranked entry, made of the book, the account and its stat.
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
        @SerializedName("on_sale")
        public String on_sale;
    }
}
