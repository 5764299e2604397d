/*
 * Gson mapping of a favorite record: its id and creation time.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class BookBoundFavorite {
    @SerializedName("id")
    public long id;
    @SerializedName("created_at")
    public String created_at;
}
