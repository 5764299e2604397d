/*
 * Result envelope: id and time strings around a device data block, which Gson leaves null if
 * absent.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class RemoteResultsEntity {

    @SerializedName("id")
    public String id;

    @SerializedName("time")
    public String time;

    @SerializedName("data")
    public RemoteResultsDataEntity data;

}
