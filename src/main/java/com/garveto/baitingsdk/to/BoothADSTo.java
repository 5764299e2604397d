/*
 * Gson model wrapping the "ads" array, each item parsed into a BoothADSEntity.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.BoothADSEntity;

import java.util.List;

public class BoothADSTo {
    @SerializedName("ads")
    public List<BoothADSEntity> ads;
}
