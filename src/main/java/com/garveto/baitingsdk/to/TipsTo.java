/*
 * Wraps the "tips" array into a list of TipsEntity.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.TipsEntity;

import java.util.List;

public class TipsTo {
    @SerializedName("tips")
    public List<TipsEntity> tips;
}
