/*
 * Gson model wrapping the "entries" array, each item parsed into a BoothHomeEntity.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.BoothHomeEntity;

import java.util.List;

public class BoothHomeTo {
    @SerializedName("entries")
    public List<BoothHomeEntity> entries;
}
