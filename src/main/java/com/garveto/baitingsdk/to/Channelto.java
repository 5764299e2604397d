/*
 * Gson model for the channel list response: all channels, the available channels and a
 * first_channel object.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.ChannelEntity;

import java.util.List;

public class Channelto {

	@SerializedName("channels")
	public List<ChannelEntity> channels;

	@SerializedName("available_channels")
	public List<ChannelEntity> available_channels;

	@SerializedName("first_channel")
	public FirstChannel first_channel;

	public static class FirstChannel {

		/**
		 * This field is package-private and unannotated, so Gson fills it only from a JSON key
		 * literally named channelSectionto.
		 */
		ChannelSectionto channelSectionto;

	}
}
