/*
 * Holds one recharge record read by Gson: an id, an int price, an amount and a transaction time
 * kept as a string.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;

/**
 * ClassName :  RechargeTo
 * PackageName: com.garveto.hdbaiting.to
 * Description: 充值记录
 */
public class RechargeTo {

    @SerializedName("id")
    public int id;

    @SerializedName("price")
    public int price;

    @SerializedName("amount")
    public int amount;

    /**
     * Gson fills this only from a key spelled exactly like the annotation.
     */
    @SerializedName("transcation_time")
    public String transcation_time;

}
