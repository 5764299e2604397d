/*
 * One knowledge channel: its id and title, plus its items from "channel_items".
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.RecordChannelItemsto;

import java.util.List;

/**知识列表数据格式
 */
public class RecordChannelItemto {
    @SerializedName("channel_id")
    public String channel_id;
    @SerializedName("channel_title")
    public String channel_title;
    /**
     * The elements use RecordChannelItemsto from the entity package, whose name differs from this
     * class by one letter.
     */
    @SerializedName("channel_items")
    public List<RecordChannelItemsto> channel_items;
}
