/*
 * Holds an event's play, favorite, share, like, episode and comment counts as Gson reads them.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SimpleEventStatus implements Serializable {
	// total_count_of_play": 123
	@SerializedName("total_count_of_play")
	public Integer total_count_of_play;
	/**
	 * Unlike total_count_of_play, these counters are int, so absent keys read 0 rather than null.
	 */
	@SerializedName("count_of_favorite")
	public int count_of_favorite;
	@SerializedName("count_of_share")
	public int count_of_share;
	@SerializedName("count_of_like")
	public int count_of_like;
	@SerializedName("count_of_play")
	public int count_of_play;
	@SerializedName("count_of_episodes")
	public int count_of_episodes;
	@SerializedName("count_of_comment")
	public int count_of_comment;
}
