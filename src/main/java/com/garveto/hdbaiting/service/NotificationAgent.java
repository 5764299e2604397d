/*
 * Supplies a notification builder for a given context and player service, with a separate
 * afterNotify hook.
 */
package com.garveto.hdbaiting.service;

import android.content.Context;
import androidx.core.app.NotificationCompat;

public interface NotificationAgent {
    NotificationCompat.Builder getBuilder(Context context, PlayerService playerService);
    void afterNotify();
}
