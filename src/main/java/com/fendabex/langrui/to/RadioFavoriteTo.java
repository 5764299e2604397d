/*
 * A favorited radio with an episode, an integer position and a time string; its key is create_at,
 * not created_at as in EventFavoriteTo.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.entity.EpisodeEntity;
import com.fendabex.langrui.entity.RadioEntity;

public class RadioFavoriteTo {
	@SerializedName("id")
	public int id;

	@SerializedName("episode")
	public EpisodeEntity episode;

	@SerializedName("create_at")
	public String create_at;

	@SerializedName("radio")
	public RadioEntity radio;

	@SerializedName("position")
	public int position;

}
