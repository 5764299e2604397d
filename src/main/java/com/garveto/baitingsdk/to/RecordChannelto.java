/*
 * Wraps the "channels" array into a list of RecordChannelEntity.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.RecordChannelEntity;

import java.util.List;

/**知识频道数据
 */
public class RecordChannelto {
	@SerializedName("channels")
	public List<RecordChannelEntity> channels;
}
