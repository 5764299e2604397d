/*
 * Serializable Gson target pairing a favorite count, which is 0 when absent, with a favorite
 * record.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FavoriteTo implements Serializable{
    @SerializedName("count_of_favorite")
    public int count_of_favorite;
    @SerializedName("favorite")
    public NormalEntity favorite;
}
