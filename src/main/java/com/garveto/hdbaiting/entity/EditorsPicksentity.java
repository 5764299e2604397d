/*
 * Wraps a single book object under the book key.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class EditorsPicksentity {

    @SerializedName("book")
    public BookSimpleEntity book;
}
