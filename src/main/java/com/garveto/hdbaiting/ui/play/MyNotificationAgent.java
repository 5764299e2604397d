/*
 * Builds the media playback notification for the player's NotificationAgent hook. getBuilder
 * delegates to setNotificationAgent, which reads the current track's metadata from the
 * PlayManager's media session. It creates the minimum-importance channel on Android O and later,
 * and fills a custom RemoteViews layout with title, subtitle, cover and four media-key buttons.
 * The RemoteViews instance is kept in a field across calls so afterNotify can swap the play/pause
 * icon on it. mNotificationManager, set by each build, is what notifiDel uses later to remove the
 * notification.
 */
package com.garveto.hdbaiting.ui.play;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.garveto.baitingsdk.play.NotificationAgent;
import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.play.player.PlayActivity;
import com.garveto.hdbaiting.utils.LogUtil;

public class MyNotificationAgent implements NotificationAgent {
    private String tag = "MyNotificationAgent";
    /**
     * Created on the first build that has metadata and reused afterwards; every such build
     * rewrites its texts, cover, colours and click intents.
     */
    private RemoteViews mRemoteViews;
    /**
     * Null until the first build, so notifiDel does nothing before then.
     */
    private NotificationManager mNotificationManager;
    private String channel_id = "baiting_channel_id";
    private String channel_title = "baiting_channel_title";

    /**
     * When the session has no description, the returned builder carries no icon, title or custom
     * view; only its channel is set on O and later.
     */
    public NotificationCompat.Builder setNotificationAgent(Context context, PlayManager manager, int duration) {

        boolean isplaying = manager.isPlaying();

        LogUtil.e(tag, "manager == " + manager);
        MediaSessionCompat sessionCompat = manager.getMediaSessionCompat();
        LogUtil.e(tag, "sessionCompat == " + sessionCompat);
        MediaControllerCompat controllerCompat = sessionCompat.getController();
        PendingIntent sessionActivity = controllerCompat.getSessionActivity();
        LogUtil.e(tag, "getBuilderCompat sessionActivity = " + sessionActivity);
        MediaDescriptionCompat description = null;
        // A missing metadata object or missing description leaves description null, which skips
        // all content setup below.
        if (controllerCompat.getMetadata() != null && controllerCompat.getMetadata().getDescription() != null) {
            description = controllerCompat.getMetadata().getDescription();
        }

        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        // Creating a channel whose id already exists does not change that channel's importance, so
        // repeating this on every build keeps the channel as first made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Notification Channel ids allow you to create a notification channel once and use it many times.
            NotificationChannel mChannel = new NotificationChannel(channel_id, channel_title, NotificationManager.IMPORTANCE_MIN);
            mNotificationManager.createNotificationChannel(mChannel);

            builder = new NotificationCompat.Builder(context, channel_id);
        } else {
            builder = new NotificationCompat.Builder(context);
        }

        if (description != null) {
            builder.setSmallIcon(R.drawable.ic_launcher_square);
            builder.setContentTitle(description.getTitle());//标题
            builder.setSubText(description.getDescription());
            builder.setContentText(description.getSubtitle());//内容
            // 0 is PRIORITY_DEFAULT; on O and later the channel importance set above applies
            // instead.
            builder.setPriority(0);//通知的重要级别
            builder.setShowWhen(false);

            //自定义view
            if (mRemoteViews == null) {
                mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.notifi_play_bar);
            }
            mRemoteViews.setTextViewText(R.id.tv_notifi_play_title, description.getTitle());
            mRemoteViews.setTextViewText(R.id.tv_notifi_play_content, description.getSubtitle());
            mRemoteViews.setImageViewBitmap(R.id.iv_notifi_play_cover, description.getIconBitmap());

            LogUtil.e(tag, "isdark = " + false);

            //变黑
            mRemoteViews.setInt(R.id.tv_notifi_play_title, "setTextColor", Color.BLACK);
            mRemoteViews.setInt(R.id.tv_notifi_play_content, "setTextColor", Color.DKGRAY);
            mRemoteViews.setInt(R.id.iv_notifi_play_stop, "setColorFilter", Color.DKGRAY);
            mRemoteViews.setInt(R.id.iv_notifi_play_pre, "setColorFilter", Color.DKGRAY);
            mRemoteViews.setInt(R.id.iv_notifi_play_next, "setColorFilter", Color.DKGRAY);

            //自定义点击意图
            Intent intent = new Intent(context, PlayActivity.class);
            // Each button sends a different media key, and the key code also serves as the
            // PendingIntent request code (see getActionIntent).
            mRemoteViews.setOnClickPendingIntent(R.id.iv_notifi_play_pre, getActionIntent(context, KeyEvent.KEYCODE_MEDIA_PREVIOUS));//上一首
            mRemoteViews.setOnClickPendingIntent(R.id.iv_notifi_play_stop, getActionIntent(context, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));//播放/暂停
            mRemoteViews.setOnClickPendingIntent(R.id.iv_notifi_play_next, getActionIntent(context, KeyEvent.KEYCODE_MEDIA_NEXT));//下一首
            mRemoteViews.setOnClickPendingIntent(R.id.ll_notifi_play_del, getActionIntent(context, KeyEvent.KEYCODE_MEDIA_STOP));

            if (Build.VERSION.SDK_INT < 11) {
                mRemoteViews.setViewVisibility(R.id.iv_notifi_play_stop, View.GONE);
                mRemoteViews.setViewVisibility(R.id.iv_notifi_play_pre, View.GONE);
                mRemoteViews.setViewVisibility(R.id.iv_notifi_play_next, View.GONE);

                mRemoteViews.setViewVisibility(R.id.iv_notifi_play_del, View.GONE);
                LogUtil.e(tag, "gone");
            }

            // The notification is non-dismissable only while playback was running at build time.
            builder.setOngoing(isplaying);
            // On Android 12 and later the layout is set as the expanded view only; below that it
            // replaces the standard content view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder.setCustomBigContentView(mRemoteViews);
            } else {
                builder.setCustomContentView(mRemoteViews);
            }

        }
        return builder;
    }

    /**
     * Wraps a media-button key event in a broadcast limited to this app's package. PendingIntent
     * matching ignores extras, so all four buttons would share one PendingIntent if they had the
     * same request code. Using keyCode keeps them apart; for example, KEYCODE_MEDIA_NEXT and
     * KEYCODE_MEDIA_STOP give two separate intents.
     */
    public static PendingIntent getActionIntent(Context context, int keyCode) {

        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        intent.setPackage(context.getPackageName());
        // Only an ACTION_UP event is attached, so a receiver sees a single key release per click.
        intent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        // Android 12 and later require an explicit mutability flag. Below that,
        // FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            LogUtil.e("MyNotificationAgent", "SDK_INT >= 31");
            return PendingIntent.getBroadcast(context, keyCode, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            LogUtil.e("MyNotificationAgent", "SDK_INT = " + Build.VERSION.SDK_INT);
            return PendingIntent.getBroadcast(context, keyCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    @Override
    public NotificationCompat.Builder getBuilder(Context context, PlayManager manager, int duration) {
        return setNotificationAgent(context, manager, duration);
    }

    /**
     * Only changes the cached RemoteViews; the new icon shows once these views are next handed to
     * a posted notification.
     */
    @Override
    public void afterNotify(boolean isPlaying) {
        if (mRemoteViews != null) {
            mRemoteViews.setImageViewResource(R.id.iv_notifi_play_stop, isPlaying ? R.drawable.f_icon03_play : R.drawable.f_icon03_stop);
        }
    }

    /**
     * On O and later, deleting the channel also removes its notifications, and any
     * SecurityException from the deletion is ignored. Below O, every notification of the app is
     * cancelled, not only the player's.
     */
    @Override
    public void notifiDel() {
        if (null != mNotificationManager) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    mNotificationManager.deleteNotificationChannel(channel_id);
                } catch (SecurityException e) {
                }
            } else {
                mNotificationManager.cancelAll();
            }
        }
    }


}
