/*
 * Extends EBooksSimpleEntity with a list of its own type and a list of simple e-books, so packages
 * can nest inside packages.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EBooksEntity extends EBooksSimpleEntity {
    @SerializedName("packages")
    public List<EBooksEntity> packages;
    @SerializedName("ebooks")
    public List<EBooksSimpleEntity> ebooks;

}
