/*
 * One recharge transaction read by Gson; price, amount and time arrive as strings, so arithmetic
 * needs parsing first.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class AccountTransactionRechargeEntity {
	@SerializedName("id")
	public long id;
	@SerializedName("price")
	public String price;
	@SerializedName("amount")
	public String amount;
	@SerializedName("transaction_time")
	public String transaction_time;
}
