/*
 * Gson-bound holder for an untyped favorite value and the integer read from count_of_favorite;
 * Serializable.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CancleFavoriteEntity implements Serializable {
    @SerializedName("favorite")
    public Object favorite;
    @SerializedName("count_of_favorite")
    public int count_of_favorite;
}
