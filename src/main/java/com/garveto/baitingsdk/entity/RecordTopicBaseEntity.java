/*
 * Shared topic fields id, title, detail and cover; Gson also fills them on the RecordTopicEntity
 * subclass.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class RecordTopicBaseEntity {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("detail")
    public String detail;

    @SerializedName("cover")
    public String cover;

}
