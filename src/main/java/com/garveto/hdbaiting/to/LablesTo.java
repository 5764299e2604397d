/*
 * Holds the standard type entries and an array of labels as choice items.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.o.ChoiceItem;

import java.util.List;

public class LablesTo {
	@SerializedName("standard_types")
	public List<StandardTypeTo> standard_types;
	@SerializedName("labels")
	public ChoiceItem[] labels;
}
