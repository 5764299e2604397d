package com.garveto.hdbaiting.util;

/**
 * A purchase as the store reports it: the signed receipt (its JSON and signature) that the
 * server validates.
 */
public class Purchase {
    private final String mOriginalJson;
    private final String mSignature;

    public Purchase(String originalJson, String signature) {
        mOriginalJson = originalJson;
        mSignature = signature;
    }

    public String getOriginalJson() {
        return mOriginalJson;
    }

    public String getSignature() {
        return mSignature;
    }
}
