/*
 * Gson model wrapping the "feedbacks" array, parsed into FeedBackEntity items.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.FeedBackEntity;

import java.util.List;

/**
 * 我的问题反馈列表的to对象
 */

public class FeedBacksTo {

    @SerializedName("feedbacks")
    public List<FeedBackEntity> feedbacks;
}
