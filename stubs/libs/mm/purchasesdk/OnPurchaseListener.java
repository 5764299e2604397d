// Stand-in for China Mobile's MM purchase SDK (mm.purchasesdk): told how set-up and an order ended, by a PurchaseCode.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
    void onInitFinish(int code);

    void onBillingFinish(int code, HashMap<String, String> result);
}
