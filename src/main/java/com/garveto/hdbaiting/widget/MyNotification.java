/*
 * Builds the ongoing playback notification from one custom RemoteViews layout, showing the title,
 * content text, cover bitmap and the previous, play/stop, next and delete controls. Each control
 * fires a broadcast to NotifiButtonReceiver carrying its button code, and that receiver passes the
 * code on to PlayerService. The views are created on the first setNotificationAgent call and
 * reused after that, so setStateIMG edits the same views and has no effect before that call. The
 * builder is returned and not posted here.
 */
package com.garveto.hdbaiting.widget;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.receiver.NotifiButtonReceiver;
import com.garveto.hdbaiting.ui.play.player.PlayActivity;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.SystemNotification;

public class MyNotification {
    /**
     * Extra key that carries the button code from the notification's broadcast, through
     * NotifiButtonReceiver, to PlayerService.
     */
    public final static String NOTIFI_BUTTON = "NOTIFI_BUTTON";

    /**
     * Button codes 1 to 4 also serve as the PendingIntent request codes in getActionIntent, so
     * they must stay distinct.
     */
    public static final int NOTIFI_BUTTON_PRE = 1;
    public static final int NOTIFI_BUTTON_STOP = 2;
    public static final int NOTIFI_BUTTON_NEXT = 3;
    public static final int NOTIFI_BUTTON_DEL = 4;
    /**
     * Kept between calls so that later text, colour and icon changes are applied to one shared set
     * of views.
     */
    private RemoteViews mRemoteViews;

    public NotificationCompat.Builder setNotificationAgent(Context context, String title, String content, Bitmap bitmap) {

        // From Android 8 a notification needs a channel: the player's, as MyNotificationAgent makes it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel("baiting_channel_id", "baiting_channel_title", NotificationManager.IMPORTANCE_MIN));
        }
        // The channel id must match the channel created above, or Android 8 and later will not
        // show the notification.
        NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(context, "baiting_channel_id");
        notifyBuilder.setSmallIcon(R.drawable.ic_launcher);
        notifyBuilder.setContentTitle(title);
        notifyBuilder.setContentText(content);
        notifyBuilder.setPriority(Notification.PRIORITY_DEFAULT);

        notifyBuilder.setShowWhen(false);
        notifyBuilder.setOngoing(true);      //设置通知为一个正在进行的通知;视觉上的不同表现在不能滑动删除等。

        // The views are inflated only once, so anything set on them earlier, such as the play/stop
        // icon, is kept across rebuilds.
        if(mRemoteViews==null){
            mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.notifi_play_bar);
        }
        mRemoteViews.setTextViewText(R.id.tv_notifi_play_title, title);
        mRemoteViews.setTextViewText(R.id.tv_notifi_play_content, content);
        mRemoteViews.setImageViewBitmap(R.id.iv_notifi_play_cover, bitmap);

        // The text and icon colours follow the system notification theme: with a dark theme the
        // title is white and the content and icons are light gray; otherwise they are black and
        // dark gray. setInt invokes the named int-taking method on each target view.
        boolean isdark = SystemNotification.isDarkNotificationTheme(context);
        LogUtil.e("MyNotification","isdark = "+isdark);
        mRemoteViews.setInt(R.id.tv_notifi_play_title, "setTextColor", isdark ? Color.WHITE : Color.BLACK);
        mRemoteViews.setInt(R.id.tv_notifi_play_content, "setTextColor", isdark ? Color.LTGRAY : Color.DKGRAY);
        mRemoteViews.setInt(R.id.iv_notifi_play_stop, "setColorFilter", isdark ? Color.LTGRAY : Color.DKGRAY);
        mRemoteViews.setInt(R.id.iv_notifi_play_pre, "setColorFilter", isdark ? Color.LTGRAY : Color.DKGRAY);
        mRemoteViews.setInt(R.id.iv_notifi_play_next, "setColorFilter", isdark ? Color.LTGRAY : Color.DKGRAY);


        Intent intent = new Intent(context, PlayActivity.class);
        PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        mRemoteViews.setOnClickPendingIntent(R.id.iv_notifi_play_pre, getActionIntent(context, NOTIFI_BUTTON_PRE));
        mRemoteViews.setOnClickPendingIntent(R.id.iv_notifi_play_stop, getActionIntent(context, NOTIFI_BUTTON_STOP));
        mRemoteViews.setOnClickPendingIntent(R.id.iv_notifi_play_next, getActionIntent(context, NOTIFI_BUTTON_NEXT));
        mRemoteViews.setOnClickPendingIntent(R.id.ll_notifi_play_del, getActionIntent(context, NOTIFI_BUTTON_DEL));
        // The same RemoteViews object is used as the collapsed content here and as the expanded
        // content below, so one update changes both.
        notifyBuilder.setContent(mRemoteViews);


        // The custom expanded view is only set on API 16 and later.
        if (Build.VERSION.SDK_INT >= 16) {
            notifyBuilder.setCustomBigContentView(mRemoteViews);
        }

        if (Build.VERSION.SDK_INT < 11) {
            mRemoteViews.setViewVisibility(R.id.iv_notifi_play_stop,View.GONE);
            mRemoteViews.setViewVisibility(R.id.iv_notifi_play_pre,View.GONE);
            mRemoteViews.setViewVisibility(R.id.iv_notifi_play_next,View.GONE);
            mRemoteViews.setViewVisibility(R.id.iv_notifi_play_del,View.GONE);
        }

        notifyBuilder.build().contentView = mRemoteViews;

        return notifyBuilder;
    }


    /**
     * Shows the stop icon while playing and the play icon otherwise. The change only reaches the
     * screen once the notification is built and posted again.
     */
    public void setStateIMG(boolean isPlaying) {
        LogUtil.e("MyNotification", "isPlaying == " + isPlaying);
        LogUtil.e("MyNotification", "mRemoteViews == " + mRemoteViews);
        if(mRemoteViews !=null)
        mRemoteViews.setImageViewResource(R.id.iv_notifi_play_stop, isPlaying ? R.drawable.f_icon03_stop : R.drawable.f_icon03_play);
    }



    /**
     * Builds an explicit broadcast to NotifiButtonReceiver for one button. For example, button 3
     * (next) gives action NOTIFI_BUTTON_CLICK, extra NOTIFI_BUTTON=3 and request code 3.
     */
    public static PendingIntent getActionIntent(Context context, int button) {
        Intent actionIntent = new Intent(context, NotifiButtonReceiver.class);
        actionIntent.setAction("NOTIFI_BUTTON_CLICK");
        actionIntent.putExtra(NOTIFI_BUTTON, button);
        // Extras are ignored when PendingIntents are matched, so the per-button request code keeps
        // the four button intents apart; an existing match is returned unchanged. Android 12 and
        // later refuse one that doesn't say whether it is mutable.
        return PendingIntent.getBroadcast(context, button, actionIntent, PendingIntent.FLAG_IMMUTABLE);
    }

}
