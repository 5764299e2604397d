/*
 * Gson model wrapping the uppercase "FAQ" array, each item parsed into a BoothFAQEntity.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.BoothFAQEntity;

import java.util.List;

public class BoothFAQTo {
    @SerializedName("FAQ")
    public List<BoothFAQEntity> FAQ;
}
