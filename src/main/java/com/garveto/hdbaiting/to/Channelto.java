/*
 * Holds the first_channel object and the channels list, where FirstChannel only wraps a
 * ChannelSectionto.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.entity.ChannelEntity;

import java.util.List;

public class Channelto {
	public static class FirstChannel {
		ChannelSectionto channelSectionto;
	}
	@SerializedName("first_channel")
	public FirstChannel first_channel;
	@SerializedName("channels")
	public List<ChannelEntity> channels;
}
