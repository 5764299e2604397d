package com.garveto.hdbaiting.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The store's details of the queried products, by product id.
 */
public class Inventory {
    private final Map<String, SkuDetails> mSkuMap = new HashMap<>();

    /** Null when the store listed no such product. */
    public SkuDetails getSkuDetails(String sku) {
        return mSkuMap.get(sku);
    }
}
