/*
 * Gathers navigation and playback helpers behind one object held by the application. Most methods
 * either open an activity through ActivityRequest or post an event on the default EventBus for
 * whatever subscribers are registered. The two static startPlayActivity variants first start the
 * player activity and then post a sticky PlayerServiceEvent, which EventBus keeps so that a
 * subscriber registering after the activity starts still receives it. isServiceRunning queries
 * ActivityManager for running services and matches their class names.
 */
package com.garveto.hdbaiting.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.garveto.hdbaiting.IPlayerService;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.entity.BookEntity;
import com.garveto.hdbaiting.eventBus.PaySectionEvent;
import com.garveto.hdbaiting.eventBus.PlayAvtivityEvent;
import com.garveto.hdbaiting.eventBus.PlayEvent;
import com.garveto.hdbaiting.eventBus.PlayerServiceEvent;
import com.garveto.hdbaiting.eventBus.RefreshFloatEvent;
import com.garveto.hdbaiting.eventBus.RefreshServiceSectionEvent;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.to.BookDetailTo;
import com.garveto.hdbaiting.to.FmDetailsTo;

import de.greenrobot.event.EventBus;

import java.util.List;

public class RZBridge {

    /**
     * The context argument is not read; the instance comes from MyApplication, so every caller
     * shares one bridge.
     */
    public static RZBridge getInstance(Context context) {
        return MyApplication.getInstance().getRZBridge();
    }

    public void goRadio(Context context) {
    }

    public void goLoginActivity(Context context) {
        ActivityRequest.goLoginActivity(context);
    }

    /**
     * Checks at most 30 running services from ActivityManager and returns true at the first whose
     * component class name equals the canonical name of serviceClass.
     */
    public boolean isServiceRunning(Class<?> serviceClass, Context context) {
        boolean isRunning = false;
        //获取Activity管理对象
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        //从Activity管理对象中获取所有正在运行的服务
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(30);
        Log.e("tag", "serviceList == " + serviceList.size());
        Log.e("tag", "serviceClass == " + serviceClass.getCanonicalName());
        // An empty list returns false here, before serviceList.get(0) is read for the log line
        // below.
        if (serviceList.size() <= 0) {
            return false;
        }

        //遍历所有运行的服务，比较它们类的全路径名
        Log.e("tag", "serviceList.get(0).service.getClassName() == " + serviceList.get(0));
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(serviceClass.getCanonicalName())) {
                isRunning = true;
                break;
            }
        }

        return isRunning;
    }

    /**
     * The play event is posted first; the float refresh is posted after it, and only when one is
     * supplied.
     */
    public void playFMEpisodeService(PlayEvent playEvent, RefreshFloatEvent refreshFloatEvent) {
        EventBus.getDefault().post(playEvent);
        if (refreshFloatEvent != null) {
            EventBus.getDefault().post(refreshFloatEvent);
        }
    }

    /**
     * Passes the event through unchanged; all handling lies with its EventBus subscribers.
     */
    public void playBookMarkService(PlayAvtivityEvent playAvtivityEvent) {
        EventBus.getDefault().post(playAvtivityEvent);
    }

    public void paySection(PaySectionEvent paySectionEvent) {
        EventBus.getDefault().post(paySectionEvent);
    }

    public void refreshSection(RefreshServiceSectionEvent refreshServiceSectionEvent) {
        EventBus.getDefault().post(refreshServiceSectionEvent);
    }

    /**
     * 提示分享成功
     */
    public void goShare(Context context, BookEntity bookEntity) {
        // Only shows the success tip; bookEntity is not read.
        ViewHelp.showTipsView(context, "分享成功");
    }

    /**
     * 跳转播放页
     */
    public static void startPlayActivity(Context context, String episodeURL, String episodeId, String episodeName, int position, int episodeType, IPlayerService mService, FmDetailsTo fmDetailsTo, BookDetailTo bookDetailTo) {
        // position is multiplied by 1000 before being passed on, so 12 becomes 12000.
        ActivityRequest.goPlayerActivity(context, episodeId, episodeName, position * 1000);
        // fmDetailsTo takes precedence when both detail objects are given; when it is null,
        // bookDetailTo is used, even if that is null too.
        if (fmDetailsTo != null) {
            // The event is posted sticky after the activity is started; this order works because a
            // sticky event is replayed to subscribers that register later.
            EventBus.getDefault().postSticky(new PlayerServiceEvent(mService, fmDetailsTo, episodeType));
        } else {
            EventBus.getDefault().postSticky(new PlayerServiceEvent(mService, bookDetailTo, episodeType));
        }
    }

    /**
     * Uses the same event logic as startPlayActivity, but opens the activity with no episode id,
     * name or position; episodeName is not read.
     */
    public static void startPlayActivity2(Context context, String episodeName, int episodeType, IPlayerService mService, FmDetailsTo fmDetailsTo, BookDetailTo bookDetailTo) {
        ActivityRequest.goPlayerActivity2(context);
        if (fmDetailsTo != null) {
            EventBus.getDefault().postSticky(new PlayerServiceEvent(mService, fmDetailsTo, episodeType));
        } else {
            EventBus.getDefault().postSticky(new PlayerServiceEvent(mService, bookDetailTo, episodeType));
        }
    }

}
