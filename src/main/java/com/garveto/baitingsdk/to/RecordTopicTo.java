/*
 * Wraps the "record_topics" array into a list of RecordTopicBaseEntity.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.RecordTopicBaseEntity;

import java.util.List;

/**知识专题数据
 */
public class RecordTopicTo {
	@SerializedName("record_topics")
	public List<RecordTopicBaseEntity> record_topics;
}
