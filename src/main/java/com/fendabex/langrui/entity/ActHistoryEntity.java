/*
 * Gson mapping of one activity history record: id, creation time and the linked event.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class ActHistoryEntity {
    @SerializedName("id")
    public long id;
    @SerializedName("created_at")
    public String created_at;
    @SerializedName("event")
    public EventEntity event;
}
