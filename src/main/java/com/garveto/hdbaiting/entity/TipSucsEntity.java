/*
 * Records one transaction: id, int amount, time string and a product typed as
 * BookPurchaseEntity.Product.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TipSucsEntity   implements Serializable{

	@SerializedName("id")
	public long id;
	@SerializedName("amount")
	public int amount;
	@SerializedName("transaction_time")
	public String transaction_time;
	@SerializedName("product")
	public BookPurchaseEntity.Product product;
	
}
