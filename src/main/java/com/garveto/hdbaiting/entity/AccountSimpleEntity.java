/*
 * Carries an account's per-item state as Gson reads it: favorite, like and subscription records, a
 * purchase flag, play history and counters. Each relation has a boolean test and an id getter, and
 * both treat a null record as absent.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.o.ValueKeyImpl;

import java.io.Serializable;

public class AccountSimpleEntity implements Serializable {

	@SerializedName("favorite")
	public ValueKeyImpl favorite;
	@SerializedName("like")
	public ValueKeyImpl like;
	
	@SerializedName("subscription")
	public ValueKeyImpl subscription;
	
	@SerializedName("has_purchased")
	public boolean has_purchased;
	
	@SerializedName("history")
	public HistoryBookEntity history;
	
	@SerializedName("count_of_share")
	public int count_of_share;
	@SerializedName("count_of_favorite")
	public int count_of_favorite;
	
	@SerializedName("count_of_like")
	public int count_of_like;
	
	/**
	 * Boxed Integer, unlike the other counters, so an omitted key stays null instead of 0.
	 */
	@SerializedName("count_of_subscription")
	public Integer count_of_subscription;
	
	public boolean is_subscription() {

		if (subscription == null) {
			return false;
		} else {
			return (!(subscription.id == -1));
		}

	}
	
	/**
	 * Returns -1 for a null subscription, so callers get the same -1 whether the record is missing
	 * or carries -1.
	 */
	public long getsubscriptionid() {

		if (subscription == null) {
			return -1;
		} else {
			return subscription.id;
		}

	}

	public boolean is_favorite() {

		if (favorite == null) {
			return false;
		} else {

			return (!(favorite.id == -1));
		}

	}

	public long getfavoriteid() {

		if (favorite == null) {
			return -1;
		} else {

			return favorite.id;
		}

	}

	public boolean is_like() {

		if (like == null) {
			return false;
		} else {

			return (!(like.id == -1));
		}

	}
	public long getlikeid() {

		if (like == null) {
			return -1;
		} else {

			return like.id;
		}

	}

}
