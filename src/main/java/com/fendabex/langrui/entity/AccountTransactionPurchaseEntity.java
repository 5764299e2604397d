/*
 * Gson mapping of one purchase transaction: id, amount as text, time, and a product that may hold
 * a book, section, book list entry or VIP item.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class AccountTransactionPurchaseEntity {
    @SerializedName("id")
    public long id;
    @SerializedName("amount")
    public String amount;
    @SerializedName("product")
    public Product product;
    @SerializedName("transaction_time")
    public String transaction_time;

    /**
     * Each field maps one key of the product object; a key missing from the JSON leaves its field
     * null, so callers check each one.
     */
    public class Product{
        @SerializedName("book")
        public BookEntity book;

        @SerializedName("section")
        public SectionEntity section;

        @SerializedName("books")
        public BookTopicListDetailEntity.Books books;

        @SerializedName("vip")
        public VIPEntity vip;
    }
}
