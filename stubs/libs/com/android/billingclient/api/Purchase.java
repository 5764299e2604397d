// Stand-in for Google Play Billing (com.android.billingclient.api): a purchase the user made; the billing stand-in never reports one.
package com.android.billingclient.api;

public final class Purchase {
    private final String mOriginalJson;
    private final String mSignature;
    private final String mPurchaseToken;

    private Purchase(String originalJson, String signature, String purchaseToken) {
        mOriginalJson = originalJson;
        mSignature = signature;
        mPurchaseToken = purchaseToken;
    }

    public String getOriginalJson() {
        return mOriginalJson;
    }

    public String getSignature() {
        return mSignature;
    }

    public String getPurchaseToken() {
        return mPurchaseToken;
    }
}
