package com.garveto.hdbaiting.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Whether notifications are drawn on a dark background, so custom notification views pick light
 * text: the case when the system runs in night mode.
 */
public class SystemNotification {

    public static boolean isDarkNotificationTheme(Context context) {
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }
}
