/*
 * A recording book with id, title, detail and cover, plus its record sections, read by Gson.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecordBookEntity {

    @SerializedName("id")
    public String  id;

    @SerializedName("title")
    public String  title;

    @SerializedName("detail")
    public String  detail;

    @SerializedName("cover")
    public String cover;

    /**
     * Null, not empty, when the JSON omits record_sections, so check it before iterating.
     */
    @SerializedName("record_sections")
    public List<RecordSectionEntity> record_sections;

}
