/*
 * Holds an account balance; an int, so a missing key reads 0.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class BanlanceEntity {
	@SerializedName("balance")
	public int balance;
}
