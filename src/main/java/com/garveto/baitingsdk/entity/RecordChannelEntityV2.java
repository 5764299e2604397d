/*
 * Same id and title binding as RecordChannelEntity, kept as its own type.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class RecordChannelEntityV2 {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;
}
