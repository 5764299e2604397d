/*
 * A system message with a comment part and a reply part, each read into its own nested type;
 * either part is null when its key is absent.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class SysMsgEntity {

    @SerializedName("comment")
    public Comment comment;
    @SerializedName("reply")
    public Reply reply;


    public class Comment{

        @SerializedName("product")
        public Product product;

        @SerializedName("stars")
        public int stars;

        @SerializedName("created_at")
        public String created_at;

        @SerializedName("content")
        public String content;

        @SerializedName("account")
        public AccountSimpleEntity account;

        @SerializedName("id")
        public int id;


        /**
         * A product holds a book slot and an event slot; whichever key the JSON lacks stays null.
         */
        public class Product{
            @SerializedName("book")
            public BookEntity book ;

            @SerializedName("event")
            public EventsEntity.Event event;
        }
    }


    public class Reply{

        @SerializedName("reply_to_whom")
        public UserInfoSimpleEntity reply_to_whom;

        @SerializedName("comment")
        public Comment comment;

        /**
         * This Comment is Reply.Comment, separate from the outer Comment: it has no product and no
         * stars.
         */
        public class Comment{
            @SerializedName("account")
            public AccountSimpleEntity account;
            @SerializedName("content")
            public String content;
            @SerializedName("created_at")
            public String created_at;

            @SerializedName("id")
            public int id;

        }
    }

}
