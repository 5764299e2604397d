package com.garveto.hdbaiting.util;

/**
 * A product as the store lists it: its id and its price in the store's currency.
 */
public class SkuDetails {
    private final String mSku;
    private final String mPrice;

    public SkuDetails(String sku, String price) {
        mSku = sku;
        mPrice = price;
    }

    public String getSku() {
        return mSku;
    }

    public String getPrice() {
        return mPrice;
    }
}
