/*
 * Serializable Gson target holding an id and a creation-time string.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FavoritEntity implements Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("created_at")
    public String created_at;
}
