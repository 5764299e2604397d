/*
 * One activity history entry from JSON: its id, the nested event and the creation time as a
 * string.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class ActHistoryEntity {

	@SerializedName("id")
	public String id;

	@SerializedName("event")
	public EventEntity event;

	@SerializedName("created_at")
	public String created_at;

}
