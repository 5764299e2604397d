/*
 * A subscription result: status code and message, the subscription count and the subscribed host.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class SubscribeRadioEntity {
    /**
     * The count is an Integer, so it is null when absent.
     */
    @SerializedName("count_of_subscription")
    public Integer count_of_subscription;

    /**The host*/
    @SerializedName("subscription")
    public SimpleIdAndNameEntity subscription;
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
}
