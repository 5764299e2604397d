/*
 * Gson mapping of the updated share count; Integer, so it is null when the key is missing.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class AddShareCountEntity {
    @SerializedName("count_of_share")
    public Integer count_of_share;
}
