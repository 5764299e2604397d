/*
 * Wraps the account balance from a JSON reply as an int; 0 if the key is absent.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class BanlanceEntity {

	@SerializedName("balance")
	public int balance;
	

}
