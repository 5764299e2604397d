/*
 * Gson model pairing a list of StandardTypeTo from "standard_types" with a ChoiceItem array from
 * "labels".
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.o.ChoiceItem;

import java.util.List;

public class LablesTo {
    @SerializedName("standard_types")
    public List<StandardTypeTo> standard_types;

    @SerializedName("labels")
    public ChoiceItem[] labels;
}
