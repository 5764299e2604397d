/*
 * Gson model wrapping the "channel_sections" list, parsed into ChannelSectionEntityV2 items.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.ChannelSectionEntityV2;

import java.util.List;

public class ChannelSectiontoV2 {

	@SerializedName("channel_sections")
	public List<ChannelSectionEntityV2> channel_sections;

}
