/*
 * Carries a single favorite count; because it is an Integer, it is null when the key is absent.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class FavoriteEntity {
    @SerializedName("count_of_favorite")
    public Integer count_of_favorite;
}
