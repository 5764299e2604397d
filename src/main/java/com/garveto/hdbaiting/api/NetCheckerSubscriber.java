/*
 * Base Rx subscriber that checks connectivity as the subscription starts. With no network it
 * unsubscribes itself before any data arrives and shows a no-network tip. When
 * FlavorUtil.isPadSP() is true, that check is skipped and the request proceeds as normal.
 */
package com.garveto.hdbaiting.api;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.help.NetworkHelper;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.utils.FlavorUtil;

import rx.Subscriber;

public abstract class NetCheckerSubscriber<T> extends Subscriber<T>  {
    @Override
    public void onStart() {
        super.onStart();

        if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() == NetworkHelper.NOT_NETWORK) {
            if(!FlavorUtil.isPadSP()) {
                if (!isUnsubscribed()) {
                    unsubscribe();
                }
                ViewHelp.showTips(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.tips_network_no_ok));
            }
        }
    }
}
