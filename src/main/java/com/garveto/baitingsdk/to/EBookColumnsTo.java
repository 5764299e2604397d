/*
 * Gson model wrapping the "columns" array, parsed into EBookColumnsEntity items.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.EBookColumnsEntity;

import java.util.List;

public class EBookColumnsTo {
    @SerializedName("columns")
    public List<EBookColumnsEntity> columns;
}
