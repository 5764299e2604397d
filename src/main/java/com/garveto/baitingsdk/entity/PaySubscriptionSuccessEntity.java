package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

/**
 * amount and product are PayNowEntity's own: its product holds the subscription key.
 */
public class PaySubscriptionSuccessEntity extends PayNowEntity{

    /**
     * Wraps the subscription key, so product.subscription is null when that key is absent.
     */
    public static class ProductEntity {
        @SerializedName("subscription")
        public SubscriptionProductEntity subscription;
    }
}
