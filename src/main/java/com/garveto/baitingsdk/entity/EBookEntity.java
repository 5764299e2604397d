/*
 * Gson target for an e-book's catalogue data; several keys are camelCase while has_epub is
 * snake_case, so each annotation must match the server's spelling exactly.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class EBookEntity {
    @SerializedName("author")
    public String author;
    @SerializedName("press")
    public String press;
    @SerializedName("cover")
    public String cover;
    @SerializedName("publishDate")
    public String publishDate;
    /**
     * Reads false when the key is absent.
     */
    @SerializedName("has_epub")
    public boolean has_epub;
    @SerializedName("bookIsbn")
    public String bookIsbn;

    @SerializedName("bookName")
    public String bookName;
    @SerializedName("uniqueId")
    public String uniqueId;

}
