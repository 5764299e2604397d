// Stand-in for China Mobile's MM purchase SDK (mm.purchasesdk): the MM billing service is not installed here; set-up and every order report SERVICE_UNAVAILABLE, so nothing is bought.
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
    private static final Purchase INSTANCE = new Purchase();

    private Purchase() {
    }

    public static Purchase getInstance() {
        return INSTANCE;
    }

    public void setAppInfo(String appId, String appKey) {
    }

    public void init(Context context, OnPurchaseListener listener) {
        listener.onInitFinish(PurchaseCode.SERVICE_UNAVAILABLE);
    }

    public void order(Context context, String payCode, OnPurchaseListener listener) {
        listener.onBillingFinish(PurchaseCode.SERVICE_UNAVAILABLE, new HashMap<String, String>());
    }
}
