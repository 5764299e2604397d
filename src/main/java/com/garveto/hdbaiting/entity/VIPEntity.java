/*
 * Describes one VIP plan: order, title, discount, description, price and duration as Gson reads
 * them.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class VIPEntity {
	@SerializedName("id")
	public long id;
	@SerializedName("vip_order")
	public int vip_order;
	@SerializedName("title")
	public String title;
	@SerializedName("discount")
	public int discount;
	@SerializedName("description")
	public String description;
	/**
	 * double, so fractional prices parse directly.
	 */
	@SerializedName("price")
	public double price;
	@SerializedName("duration")
	public int duration;//vip  持限制
	
}
