/*
 * Gson model of one recharge product offer, each public field filled from the JSON key named in
 * its annotation.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;

public class RechargeProductsTo {
	@SerializedName("id")
	public int id;
	@SerializedName("title")
	public String title;
	@SerializedName("price")
	public double price;
	@SerializedName("amount")
	public int amount;
	@SerializedName("descriptor")
	public String descriptor;
	@SerializedName("identifier")
	public String identifier;
}
