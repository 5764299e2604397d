/*
 * Full book record: with the BookSimpleEntity → BookBaseEntity chain, one JSON object fills the
 * base, simple and detail fields.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.o.ValueKeyImpl;

public class BookEntity extends BookSimpleEntity {
    @SerializedName("publisher")
    public PublisherEntity publisher;
    @SerializedName("dialect")
    public DialectEntity dialect;
    @SerializedName("genre")
    public ValueKeyImpl genre;
    @SerializedName("age")
    public ValueKeyImpl age;
    @SerializedName("style")
    public StyleEntity style;
    @SerializedName("status_code")
    public Integer status_code;
    /**
     * Integer like status_code, so a missing value stays null.
     */
    @SerializedName("section_pages")
    public Integer section_pages;
}
