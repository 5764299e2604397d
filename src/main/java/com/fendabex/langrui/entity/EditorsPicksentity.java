/*
 * Gson mapping of one editor's pick, wrapping a book summary.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class EditorsPicksentity {
    @SerializedName("book")
    public BookSimpleEntity book;
}
