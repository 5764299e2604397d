/*
 * Gson target for one feedback entry: id, time, text and a list of attachment strings, which is
 * null when missing.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedBackDetailEntity {
    @SerializedName("feedback_id")
    public String feedback_id;
    @SerializedName("created_at")
    public String created_at;
    @SerializedName("attachments")
    public List<String> attachments;
    @SerializedName("content")
    public String content;
}
