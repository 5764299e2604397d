/*
 * A favorited event: the record id and created_at string, with the EventEntity itself.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.entity.EventEntity;

public class EventFavoriteTo {
	@SerializedName("id")
	public int id;

	@SerializedName("created_at")
	public String created_at;

	@SerializedName("event")
	public EventEntity event;
}
