/*
 * Gson model for the channel list response that uses ChannelEntityV2 for both channel lists.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.ChannelEntityV2;

import java.util.List;

public class ChanneltoV2 {

	@SerializedName("channels")
	public List<ChannelEntityV2> channels;

	@SerializedName("available_channels")
	public List<ChannelEntityV2> available_channels;

	@SerializedName("first_channel")
	public FirstChannel first_channel;

	public static class FirstChannel {

		/**
		 * This still holds the non-V2 ChannelSectionto. Since the field is unannotated, Gson reads
		 * it only from the key channelSectionto.
		 */
		ChannelSectionto channelSectionto;

	}
}
