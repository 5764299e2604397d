/*
 * The result of applying a promo code: a status code and message, a balance kept as a string, and
 * book details for display.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class PromoEntity {

    /**Proof of balance**/
    @SerializedName("balance")
    public String balance;
    /**error code*/
    @SerializedName("code")
    public int code;

    /**提示语**/
    @SerializedName("msg")
    public String msg;

    /**优惠券码**/
    public String promo_code;

    /**
     * These fields are not annotated, so under Gson's default naming each one reads the key equal
     * to its own name, such as conver.
     */
    public String book_author;

    public String book_host;

    public String book_title;

    public String conver;
}
