/*
 * Book statistics bound by Gson; the first four counts are primitive ints that read 0 when their
 * keys are absent, while the last three are boxed Integers that read null, so they need a null
 * check before unboxing.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookStatEntity implements Serializable{

	@SerializedName("count_of_favorite")
	public int count_of_favorite;
	@SerializedName("count_of_comment")
	public int count_of_comment;
	@SerializedName("count_of_share")
	public int count_of_share;
	
	@SerializedName("stars")
	public int stars;
	
	@SerializedName("count_of_subscription")
	public Integer count_of_subscription;
	
	@SerializedName("total_length")
	public Integer total_length;
	
	@SerializedName("count_of_play")
	public Integer count_of_play;

}
