/*
 * Gson target for a channel with the same keys as ChannelEntityV2; "fixed" is primitive and reads
 * false when its key is absent.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class ChannelEntity {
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
