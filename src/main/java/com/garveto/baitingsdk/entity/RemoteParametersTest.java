/*
 * Heartbeat rate plus an extra test value, both kept as raw JSON strings.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class RemoteParametersTest {

    @SerializedName("heartbeat_rate")
    public String heartbeat_rate;

    @SerializedName("test")
    public String test;
}
