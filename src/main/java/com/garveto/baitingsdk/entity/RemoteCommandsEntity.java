/*
 * A remote command as received: command name, cid, a created time string and a parameters object
 * that carries the heartbeat rate.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class RemoteCommandsEntity {

    @SerializedName("command")
    public String command;

    @SerializedName("cid")
    public String cid;

    @SerializedName("created")
    public String created;

    @SerializedName("parameters")
    public RemoteParametersEntity parameters;

}
