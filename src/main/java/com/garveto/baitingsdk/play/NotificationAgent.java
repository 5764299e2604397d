/*
 * Builds a notification builder from a context, a PlayManager and an int type, with afterNotify
 * and notifiDel hooks for implementers.
 */
package com.garveto.baitingsdk.play;

import android.content.Context;

import androidx.core.app.NotificationCompat;

public interface NotificationAgent {
    NotificationCompat.Builder getBuilder(Context context, PlayManager playManager, int type);

    void afterNotify(boolean icon);

    void notifiDel();
}
