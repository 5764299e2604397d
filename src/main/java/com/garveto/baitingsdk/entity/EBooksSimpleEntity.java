/*
 * Flat Gson target for one e-book: strings for id, title, detail, cover and file hash, int prices,
 * a purchase flag and a file size.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class EBooksSimpleEntity {
    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("detail")
    public String detail;
    @SerializedName("cover")
    public String cover;
    @SerializedName("file_hash")
    public String file_hash;
    @SerializedName("full_price")
    public int full_price;
    @SerializedName("price")
    public int price;
    @SerializedName("has_purchased")
    public boolean has_purchased;
    /**
     * A long, so sizes above 2147483647 still fit.
     */
    @SerializedName("file_size")
    public long file_size;

}
