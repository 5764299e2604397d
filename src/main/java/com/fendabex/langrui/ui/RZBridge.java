/*
 * Navigation and helper entry points: it builds the radio and activity-list fragments, forwards
 * login, album, pay, player and recorder navigation to ActivityRequest, and checks whether a
 * service class is running. It keeps no state, and getInstance obtains one through the
 * application.
 */
package com.fendabex.langrui.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.langrui.entity.BookEntity;
import com.fendabex.langrui.ui.act.ActivityListFragment;
import com.fendabex.langrui.ui.fm.FmAlbumsFragment;

public class RZBridge {
    public static RZBridge getInstance(Context c){
        // Asks MyApplication for a bridge, which creates a new one on every call.
        return MyApplication.getInstance_2(c).getRZBridge();
    }


    public Fragment getMainRadioFragment() {
        return new FmAlbumsFragment();
    }

    public Fragment getMainActionFragment() {
        return new ActivityListFragment();
    }


    public void goLoginActivity(Context c) {
        ActivityRequest.goLoginActivity(c);
    }

    public void goRadio(Context c) {
        ActivityRequest.goFmAlbumDetalsListActivity(c);
    }


    public void goPlay(Context c) {
        ActivityRequest.goPayActivity(c);
    }

    public void play(Context c,String type, int id, String title, String currentCover, int subId) {

        ActivityRequest.goPlayerActivity(c, type, id, title, currentCover, subId);
    }

    public void goShare(Context c, BookEntity b) {
        // Shows a fixed tip text; the BookEntity is not used.
        ViewHelp.showTipsView(c, "分享成功");
    }

    public void goRecorderHome(Context c, long id) {

        ActivityRequest.goRecorderDetailActivity(c, id);
    }

    public boolean isServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans every running service the ActivityManager reports, up to Integer.MAX_VALUE,
        // matching on the fully qualified class name and returning on the first match.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
