/*
 * Gson model wrapping the "channel_sections" list of ChannelSectionEntity.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.ChannelSectionEntity;

import java.util.List;

public class ChannelSectionto {

	@SerializedName("channel_sections")
	public List<ChannelSectionEntity> channel_sections;

}
