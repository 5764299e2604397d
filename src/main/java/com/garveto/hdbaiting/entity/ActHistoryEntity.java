/*
 * Gson-read history entry pairing a created_at string with its event.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class ActHistoryEntity {
	@SerializedName("id")
	public long id;
	@SerializedName("created_at")
	public String created_at;
	@SerializedName("event")
	public EventEntity event;
}
