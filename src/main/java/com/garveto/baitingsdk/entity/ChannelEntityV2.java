/*
 * Same keys and field types as ChannelEntity, bound by Gson; "fixed" reads false when its key is
 * missing.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class ChannelEntityV2 {
    @SerializedName("name")
    public String name;
    @SerializedName("fixed")
    public boolean fixed;
    @SerializedName("id")
    public String id;
    @SerializedName("logo")
    public String logo;
    @SerializedName("channel_type")
    public String channel_type;
}
