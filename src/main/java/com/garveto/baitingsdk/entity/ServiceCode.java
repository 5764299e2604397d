/*
 * A single service string read from the JSON service key.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class ServiceCode {

    @SerializedName("service")
    public String service;
}
