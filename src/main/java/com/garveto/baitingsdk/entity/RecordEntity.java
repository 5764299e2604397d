/*
 * Flat record summary, with id, title, cover and detail strings mapped one to one from JSON keys.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class RecordEntity {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("cover")
    public String cover;

    @SerializedName("detail")
    public String detail;
}
