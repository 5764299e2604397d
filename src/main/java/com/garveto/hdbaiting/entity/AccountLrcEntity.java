/*
 * Gson-read flags for an account's relation to one item, purchased and favorite.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.o.ValueKeyImpl;

import java.io.Serializable;

public class AccountLrcEntity implements Serializable {

	@SerializedName("has_purchased")
	public boolean has_purchased;

	@SerializedName("favorite")
	public ValueKeyImpl favorite;

	/**
	 * False when favorite is null; otherwise true unless its id is -1.
	 */
	public boolean is_favorite() {

		if (favorite == null) {
			return false;
		} else {

			return (!(favorite.id == -1));
		}

	}

}
