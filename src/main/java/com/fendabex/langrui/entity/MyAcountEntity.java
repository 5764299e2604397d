/*
 * A response wrapper that pairs a status code and message with the account data Gson reads
 * alongside them.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class MyAcountEntity {
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;

    @SerializedName("account")
    public AccountEntity account;

}
