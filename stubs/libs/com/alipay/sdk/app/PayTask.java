// Stand-in for the Alipay SDK (com.alipay.sdk): Alipay is not available here, so every payment answers failed (resultStatus 4000) and nothing is paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        return pay(orderInfo, false);
    }

    /** The result in Alipay's form resultStatus={..};memo={..};result={..}. */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={4000};memo={Alipay is not available};result={}";
    }
}
