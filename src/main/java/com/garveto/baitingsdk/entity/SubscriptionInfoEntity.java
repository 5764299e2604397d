/*
 * Holds expired_at as a raw string; no date parsing happens here.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class SubscriptionInfoEntity {

    @SerializedName("expired_at")
    public String expired_at;
}
