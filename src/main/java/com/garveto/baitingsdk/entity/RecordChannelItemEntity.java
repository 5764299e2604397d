/*
 * Both record_book and record_topic parse into RecordBookEntity, so a topic exposes only
 * book-shaped fields.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 渠道对应item详情
 */
public class RecordChannelItemEntity {

    @SerializedName("record_book")
    public RecordBookEntity record_book;

    @SerializedName("record_topic")
    public RecordBookEntity record_topic;
}
