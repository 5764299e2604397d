/*
 * Gson mapping of one recharge transaction, with amount and price kept as strings as received.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class AccountTransactionRechargeEntity {
    @SerializedName("id")
    public long id;
    @SerializedName("amount")
    public String amount;
    @SerializedName("price")
    public String price;
    @SerializedName("transaction_time")
    public String transaction_time;
}
