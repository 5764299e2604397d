/*
 * Gson target for one reply to feedback: id, time, replier, text and attachment strings; the time
 * key is "created", not "created_at".
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedBackReplyEntity {
    @SerializedName("feedback_reply_id")
    public String feedback_reply_id;
    @SerializedName("created")
    public String created;
    @SerializedName("replier")
    public String replier;
    @SerializedName("content")
    public String content;
    @SerializedName("attachments")
    public List<String> attachments;
}
