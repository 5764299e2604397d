/*
 * Gson model for one entry of a category's book list, pairing a BookEntity with its account.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.AccountSimpleEntity;
import com.garveto.baitingsdk.entity.BookEntity;

/**
 * 分类列表下的书籍的列表
 */
public class CategotyDetailAllTo {

    @SerializedName("book")
    public BookEntity book;

    @SerializedName("account")
    public AccountSimpleEntity account;

}
