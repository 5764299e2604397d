/*
 * Favorited event record: its id, the event entity and the created_at text.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.entity.EventEntity;

public class EventFavoriteTo {
	@SerializedName("id")
	public int id;
	@SerializedName("event")
	public EventEntity event;
	@SerializedName("created_at")
	public String created_at;
}
