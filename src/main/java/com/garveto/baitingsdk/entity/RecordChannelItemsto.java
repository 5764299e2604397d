/*
 * Wrapper that Gson fills from a JSON object holding a single channel_item key.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 渠道列表的对应itemId
 */
public class RecordChannelItemsto {

    @SerializedName("channel_item")
    public RecordChannelItemEntity channel_item;
}
