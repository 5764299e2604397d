package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One recharge of the account. Price and amount arrive as text.
 */
public class AccountTransactionRechargeEntity {

	@SerializedName("id")
	public String id;

	@SerializedName("price")
	public String price;

	@SerializedName("amount")
	public String amount;

	@SerializedName("transaction_time")
	public String transaction_time;

	@SerializedName("description")
	public String description;
}
