/*
 * Per-account state for one item as Gson reads it: purchase status, counters, and nested like,
 * favorite and history objects. The two helpers test only whether those objects are present.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.o.ValueKeyImpl;

import java.io.Serializable;

public class AccountSimpleEntity implements Serializable{

	@SerializedName("purchased_at")
	public String purchased_at;

	@SerializedName("subscription")
	public ValueKeyImpl subscription;

	@SerializedName("has_purchased")
	public boolean has_purchased;

	@SerializedName("count_of_like")
	public int count_of_like;

	@SerializedName("count_of_favorite")
	public int count_of_favorite;

	@SerializedName("count_of_share")
	public int count_of_share;
	
	/**
	 * Boxed, unlike the other counters, so null can tell a missing key from a zero count.
	 */
	@SerializedName("count_of_subscription")
	public Integer count_of_subscription;
	
	@SerializedName("like")
	public NormalEntity like;

	@SerializedName("favorite")
	public NormalEntity favorite;

	@SerializedName("history")
	public HistoryBookEntity history;
	
	public boolean is_favorite(){
		return favorite != null;
	}
	public boolean is_like(){
		return like != null;
	}
}
