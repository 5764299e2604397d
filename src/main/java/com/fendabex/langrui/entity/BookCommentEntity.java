/*
 * Gson mapping of one book comment with the viewer's like state and its counters. A missing like
 * shows up as id -1.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class BookCommentEntity {
    @SerializedName("account")
    public Account account;
    @SerializedName("stat")
    public CommentEntity.Stat stat;
    @SerializedName("comment")
    public CommentEntity comment;

    public boolean isLike(){
        return getLikeId() != -1;
    }

    /**
     * Any failure, such as a null account or like, is caught and gives -1, so isLike is false
     * instead of throwing.
     */
    public long getLikeId(){
        try {
            return account.like.id != -1 ? account.like.id : -1;
        }catch (Exception e){}
        return -1;
    }

    public static class Account{
        @SerializedName("like")
        public Like like;
        public static class Like{
            /**
             * Defaults to -1, so a like object whose JSON has no id still counts as not liked.
             */
            @SerializedName("id")
            public long id = -1;
        }

        public boolean is_like(){
            return like != null && like.id != -1;
        }

        public long getlikeid(){
            return like == null ? -1 : like.id;
        }
    }
}
