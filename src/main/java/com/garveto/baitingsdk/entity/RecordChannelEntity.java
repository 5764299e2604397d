/*
 * Channel id and title, bound by Gson from the id and title keys.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class RecordChannelEntity {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;
}
