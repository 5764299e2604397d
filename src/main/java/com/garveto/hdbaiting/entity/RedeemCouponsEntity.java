/*
 * Coupon redemption reply: transaction time, amount as a string, id, status code and message, plus
 * the product redeemed.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.o.ValueKeyImpl;

public class RedeemCouponsEntity {
    @SerializedName("transaction_time")
    public String transaction_time;
    /**
     * The amount is a string here, unlike the int amount in ProductEntity.
     */
    @SerializedName("amount")
    public String amount;
    @SerializedName("id")
    public long id;
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("product")
    public Product product;


    /**
     * Product detail built from shared entities. Genre and age use plain ValueKeyImpl, while
     * dialect and publisher use the cover-adding subclasses.
     */
    public class Product {
        @SerializedName("title")
        public String title;
        @SerializedName("dialect")
        public DialectEntity dialect;
        @SerializedName("description")
        public String description;
        @SerializedName("genre")
        public ValueKeyImpl genre;
        @SerializedName("cover")
        public String cover;
        @SerializedName("style")
        public StyleEntity style;
        @SerializedName("author")
        public AuthorSimpleEntity author;
        @SerializedName("age")
        public ValueKeyImpl age;
        /**
         * RecorderSimpleEntity maps the same keys as AuthorSimpleEntity.
         */
        @SerializedName("recorder")
        public RecorderSimpleEntity recorder;
        @SerializedName("publisher")
        public PublisherEntity publisher;
        @SerializedName("status")
        public String status;
        @SerializedName("id")
        public long id;
    }
}
