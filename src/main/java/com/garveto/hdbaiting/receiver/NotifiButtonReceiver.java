/*
 * Passes a notification button press on to PlayerService: the button code from the broadcast's
 * NOTIFI_BUTTON extra, or -1 when that extra is absent, goes into a startService intent under the
 * same key.
 */
package com.garveto.hdbaiting.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garveto.hdbaiting.service.PlayerService;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.widget.MyNotification;

public class NotifiButtonReceiver extends BroadcastReceiver {
    private static final String tag = "NotifiButtonReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.e(tag, "onReceive " + intent.getAction() + " " + intent.toString());
        int button = intent.getIntExtra(MyNotification.NOTIFI_BUTTON, -1);
        context.startService(new Intent(context, PlayerService.class).putExtra(MyNotification.NOTIFI_BUTTON, button));
    }
}
