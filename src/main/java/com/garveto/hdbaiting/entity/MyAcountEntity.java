/*
 * Account reply: the AccountEntity plus a status code and a message.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class MyAcountEntity {
    @SerializedName("account")
    public AccountEntity account;
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;


}
