package com.garveto.hdbaiting.ui.my.pay;

import android.content.Context;
import android.widget.Toast;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.eventBus.MMInitEvent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.PurchaseCode;

/**
 * Hears how the MM purchase service set up and how an order ended. Set-up is told to the pay
 * screen by an MMInitEvent; an order that did not end in ORDER_OK is shown as a failed payment.
 */
public class IAPListener implements OnPurchaseListener {
    private final Context context;

    public IAPListener(Context context) {
        this.context = context;
    }

    @Override
    public void onInitFinish(int code) {
        EventBus.getDefault().post(new MMInitEvent(code == PurchaseCode.INIT_OK));
    }

    @Override
    public void onBillingFinish(int code, HashMap<String, String> result) {
        // An ordered product still waits for the server's confirmation before anything is added.
        Toast.makeText(context, code == PurchaseCode.ORDER_OK ? R.string.tips_paying_result : R.string.fail_to_pay,
                Toast.LENGTH_SHORT).show();
    }
}
