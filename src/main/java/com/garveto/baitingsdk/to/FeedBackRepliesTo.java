/*
 * Gson model for feedback replies; the JSON key "feedback_replies" fills the field named
 * feedbacks.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.FeedBackReplyEntity;

import java.util.List;

/**
 * 用户回复反馈的对象
 */

public class FeedBackRepliesTo {

    @SerializedName("feedback_replies")
    public List<FeedBackReplyEntity> feedbacks;
}
