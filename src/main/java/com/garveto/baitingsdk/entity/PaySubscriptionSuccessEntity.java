package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

/**
 * amount and product are declared again here and hide the PayNowEntity fields of the same names.
 * Code holding a PayNowEntity reference reads the parent's copies.
 */
public class PaySubscriptionSuccessEntity extends PayNowEntity{

    @SerializedName("amount")
    public int amount;

    @SerializedName("product")
    public  ProductEntity product;
    /**
     * Wraps the subscription key, so product.subscription is null when that key is absent.
     */
    public static class ProductEntity {
        @SerializedName("subscription")
        public SubscriptionProductEntity subscription;
    }
}
