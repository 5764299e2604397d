/*
 * Ranking section for recorders: Title2To supplies title and subtitle, and the "recorders" array
 * fills a list of RecorderSimpleEntity.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.RecorderSimpleEntity;

import java.util.List;

public class RankRecordersTo extends Title2To {
    @SerializedName("recorders")
    public List<RecorderSimpleEntity> recorders;
}
