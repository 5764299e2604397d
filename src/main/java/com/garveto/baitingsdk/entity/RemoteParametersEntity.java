/*
 * heartbeat_rate is read as a string, so any numeric use has to parse it first.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class RemoteParametersEntity {

    @SerializedName("heartbeat_rate")
    public String heartbeat_rate;
}
