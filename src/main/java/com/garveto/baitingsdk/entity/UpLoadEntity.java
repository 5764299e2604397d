/*
 * Upload response carrying only the value of the url key.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class UpLoadEntity {


    @SerializedName("url")
    public String url;

}
