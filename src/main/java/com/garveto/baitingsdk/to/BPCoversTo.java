/*
 * Serializable Gson model wrapping the "covers" array of CoverEntity; Gson uses the no-arg
 * constructor when one is present.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.CoverEntity;

import java.io.Serializable;
import java.util.List;

public class BPCoversTo implements Serializable {

    public BPCoversTo(){}

    @SerializedName("covers")
    public List<CoverEntity> covers;



}
