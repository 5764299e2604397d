/*
 * Gson target for a feedback summary; has_solved and has_read are primitives, so both read false
 * when their keys are absent.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class FeedBackEntity {
    @SerializedName("feedback_id")
    public String feedback_id;
    @SerializedName("has_solved")
    public boolean has_solved;
    @SerializedName("has_read")
    public boolean has_read;
    @SerializedName("created_at")
    public String created_at;
    @SerializedName("content")
    public String content;
}
