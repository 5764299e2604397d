/*
 * Gson model of one recharge record; here the price is an int and the transaction time a plain
 * string.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;

public class RechargeTo {
	@SerializedName("id")
	public int id;
	@SerializedName("price")
	public int price;
	@SerializedName("amount")
	public int amount;
	@SerializedName("transcation_time")
	public String transcation_time;
}
