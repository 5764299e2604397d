/*
 * Recorder ranking that extends Title2To and adds the recorders list.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.entity.RecorderSimpleEntity;

import java.util.List;

public class RankRecordersTo extends Title2To {
	@SerializedName("recorders")
	public List<RecorderSimpleEntity> recorders;
}
