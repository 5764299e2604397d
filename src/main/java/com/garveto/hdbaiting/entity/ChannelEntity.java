/*
 * A channel read by Gson: int id, name, channel type and a fixed flag that reads false when
 * absent.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class ChannelEntity {
	@SerializedName("id")
	public int id;

	@SerializedName("name")
	public String name;

	@SerializedName("channel_type")
	public String channel_type;

	@SerializedName("fixed")
	public boolean fixed;
}
