/*
 * Gson-bound purchase and favorite state for one item.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountLrcEntity implements Serializable{

	@SerializedName("purchased_at")
	public String purchased_at;
	
	@SerializedName("favorite")
	public NormalEntity favorite;
	
	@SerializedName("has_purchased")
	public boolean has_purchased;
	
	/**
	 * True whenever the favorite object was present in the JSON; its contents are not checked.
	 */
	public boolean is_favorite(){
		return favorite != null;
	}
}
