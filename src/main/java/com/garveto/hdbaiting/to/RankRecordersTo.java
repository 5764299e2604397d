/*
 * Ranking that adds a recorders list to the fields inherited from Title2To.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.entity.RecorderSimpleEntity;

import java.util.List;

public class RankRecordersTo extends Title2To {
	@SerializedName("recorders")
	public List<RecorderSimpleEntity> recorders;
}
