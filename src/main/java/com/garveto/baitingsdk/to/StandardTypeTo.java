/*
 * A named type together with its selectable labels, bound as an array of ChoiceItem.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.o.ChoiceItem;

public class StandardTypeTo {
    /**
     * This is a plain array, not a List, so its length is fixed by what Gson reads.
     */
    @SerializedName("labels")
    public ChoiceItem[] labels;
    @SerializedName("name")
    public String name;
}
