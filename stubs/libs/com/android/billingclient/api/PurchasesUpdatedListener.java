// Stand-in for Google Play Billing (com.android.billingclient.api): told of purchases made or changed.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
