/*
 * The result of redeeming a coupon: a status code and message, the transaction id and time, an
 * amount kept as a string, and the product gained.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.o.ValueKeyImpl;

public class RedeemCouponsEntity {
    @SerializedName("id")
    public long id;
    @SerializedName("code")
    public int code;
    @SerializedName("product")
    public Product product;
    @SerializedName("transaction_time")
    public String transaction_time;
    /**
     * Unlike the int amount in ProductEntity, this amount is a string.
     */
    @SerializedName("amount")
    public String amount;

    @SerializedName("msg")
    public String msg;

    /**
     * Age and genre are plain ValueKeyImpl, while style and publisher use subclasses of it that
     * also read a cover.
     */
    public class Product {


        @SerializedName("id")
        public long id;
        @SerializedName("title")
        public String title;
        @SerializedName("age")
        public ValueKeyImpl age;
        @SerializedName("genre")
        public ValueKeyImpl genre;
        @SerializedName("recorder")
        public RecorderSimpleEntity recorder;

        @SerializedName("dialect")
        public DialectEntity dialect;

        @SerializedName("style")
        public StyleEntity style;

        @SerializedName("publisher")
        public PublisherEntity publisher;

        @SerializedName("cover")
        public String cover;

        @SerializedName("status")
        public String status;

        @SerializedName("author")
        public AuthorSimpleEntity author;

        @SerializedName("description")
        public String description;
    }
}
