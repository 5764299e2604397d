/*
 * Favorited radio record: its id, the create_at text, a position, the radio and an episode.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.entity.EpisodeEntity;
import com.garveto.hdbaiting.entity.RadioEntity;

public class RadioFavoriteTo {
	@SerializedName("id")
	public int	id;
	@SerializedName("create_at")
	public	String create_at;
	@SerializedName("position")
	public	int position;
	@SerializedName("radio")
	public	RadioEntity radio;
	@SerializedName("episode")
	public	EpisodeEntity episode;
}
