/*
 * Gson-bound record with a numeric id and cover, title and detail strings, held as public fields
 * with no behaviour of its own.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class RecordEntitys {
    @SerializedName("id")
    public long id;

    @SerializedName("cover")
    public String cover;

    @SerializedName("title")
    public String title;

    @SerializedName("detail")
    public String detail;

}
