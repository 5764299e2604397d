/*
 * Same wrapper as RecordChannelto, but the "channels" array is bound to RecordChannelEntityV2
 * instead.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.RecordChannelEntityV2;

import java.util.List;

/**知识频道数据(新版本)
 */
public class RecordChanneltoV2 {
    @SerializedName("channels")
    public List<RecordChannelEntityV2> channels;
}
