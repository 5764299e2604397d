/*
 * Holds a favorite count as an Integer, so it is null when the key is absent.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class FavoriteEntity {
    @SerializedName("count_of_favorite")
    public Integer count_of_favorite;
}
