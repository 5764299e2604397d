/*
 * Like RemoteCommandsEntity but without cid or created, and with parameters that add a test field.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class RemoteCommandsTestEntity {

    @SerializedName("command")
    public String command;

    @SerializedName("parameters")
    public RemoteParametersTest parameters;
}
