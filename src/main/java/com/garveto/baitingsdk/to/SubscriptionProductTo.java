/*
 * Wraps the "subscriptions" array into a list of SubscriptionProductEntity.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.SubscriptionProductEntity;

import java.util.List;

public class SubscriptionProductTo {
    @SerializedName("subscriptions")
    public List<SubscriptionProductEntity> subscriptions;
}
