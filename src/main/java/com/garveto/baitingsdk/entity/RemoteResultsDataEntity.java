/*
 * Device report payload: signal strength, network name and SSID info, storage sizes, OS version,
 * device model and app version, all as strings.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class RemoteResultsDataEntity {

    @SerializedName("signal_strength")
    public String signal_strength;

    @SerializedName("wifi_name")
    public String wifi_name;

    @SerializedName("ssid_info")
    public String ssid_info;

    /**
     * Storage sizes are strings, so nothing here checks their units or numbers, or that total,
     * free and used agree.
     */
    @SerializedName("total_storage")
    public String total_storage;

    @SerializedName("os_version")
    public String os_version;

    @SerializedName("device_model")
    public String device_model;

    @SerializedName("app_version")
    public String app_version;

    @SerializedName("free_storage")
    public String free_storage;

    @SerializedName("used_storage")
    public String used_storage;
}
