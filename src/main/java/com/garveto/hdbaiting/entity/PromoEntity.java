/*
 * Promo reply with the balance as a string, a code and a message.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class PromoEntity {
    @SerializedName("balance")
    public String balance;
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;

    /**
     * These five fields have no annotations, so default Gson naming maps each one to its own field
     * name.
     */
    public String promo_code;
    public String book_host;
    public String conver;
    public String book_title;
    public String book_author;
}
