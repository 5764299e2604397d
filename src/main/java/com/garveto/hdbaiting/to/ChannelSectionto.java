/*
 * Wraps the list of channel section entities read from the channel_sections key.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.entity.ChannelSectionEntity;

import java.util.List;

public class ChannelSectionto {
	@SerializedName("channel_sections")
	public List<ChannelSectionEntity> channel_sections;
}
