/*
 * A related book paired with an account; serializing it also writes BookEntity and
 * AccountSimpleEntity.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RelateBooksEntity implements Serializable {

    @SerializedName("book")
    public    BookEntity book;

    @SerializedName("account")
    public AccountSimpleEntity account;
}
