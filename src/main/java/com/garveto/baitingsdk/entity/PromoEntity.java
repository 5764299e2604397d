/*
 * Promo code result: code and msg, with a balance that arrives as a string, not a number.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class PromoEntity {

    @SerializedName("code")
    public int    code;

    @SerializedName("balance")
    public String balance;

    @SerializedName("msg")
    public String msg;

    public String book_title;

    public String book_host;

    public String book_author;

    public String conver;

    public String promo_code;
}
