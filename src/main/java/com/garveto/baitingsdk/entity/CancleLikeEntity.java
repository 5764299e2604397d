/*
 * Gson target pairing a like record with a like count.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class CancleLikeEntity {
    @SerializedName("like")
    public NormalEntity like;
    @SerializedName("count_of_like")
    public int count_of_like;
}
