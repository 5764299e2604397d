/*
 * Counters for a book as Gson reads them.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookStatEntity implements Serializable {
	@SerializedName("count_of_favorite")
	public int count_of_favorite;
	/**
	 * count_of_subscription and count_of_play are boxed and read null when missing, while the int
	 * counters and stars fall back to 0.
	 */
	@SerializedName("count_of_subscription")
	public Integer count_of_subscription;
	@SerializedName("count_of_comment")
	public int count_of_comment;
	@SerializedName("count_of_share")
	public int count_of_share;
	@SerializedName("count_of_play")
	public Integer count_of_play;
	@SerializedName("stars")
	public int stars;
}
