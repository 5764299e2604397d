/*
 * Application subclass that holds the user info cache, gives static access to itself through the
 * application context, and fans playback, progress, alarm and service events out to every attached
 * Observer. On start it stores cache-flag entries for four tab fragments, creates the external
 * cache folder and configures logging.
 */
package com.fendabex.langrui.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import com.tornenix.hospital.push.PushType;
import com.fendabex.comlib.AppBridge;
import com.fendabex.comlib.MyApplicationL;
import com.fendabex.langrui.cache.UserInfoCache;
import com.fendabex.langrui.log4j.Log4jConfigure;
import com.fendabex.langrui.mode.Observer;
import com.fendabex.langrui.mode.Subject;
import com.fendabex.langrui.ui.tsg.BookBoundsFragment;
import com.fendabex.langrui.ui.tsg.CategotyFragment;
import com.fendabex.langrui.ui.tsg.RanksFragment;
import com.fendabex.langrui.ui.tsg.ReferralsFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyApplication extends MyApplicationL implements Subject {
    /**
     * cache
     */
    public String CACHE_RES_FOLER = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/" + "Langrui" + "/" + "Cache" + "/";
    /**
     * save userinfo appinfo etc.
     */
    private UserInfoCache mUserInfoCache = new UserInfoCache();

    /**
     * Same as getInstance_2 but typed as the base class; both cast the application context, so a
     * ClassCastException follows if the application is not a MyApplication.
     */
    public  static MyApplicationL getInstance(Context c) {
        return getInstance_2(c);
    }

    public RZBridge getRZBridge() {
        return new RZBridge();
    }
    public static MyApplication getInstance_2(Context c) {
        return (MyApplication) c.getApplicationContext();
    }

    @Override
    public UserInfoCache getUserInfoCache() {
        return mUserInfoCache;
    }

    /**
     * check user is login OR NOT
     */
    public boolean checkLogin(Context c) {
        // Logged in only when the cached authorization is neither null nor empty; getAuthorization
        // is called once for each of the two checks.
        return mUserInfoCache.getAuthorization(c) != null && !mUserInfoCache.getAuthorization(c).equals("");
    }

    /**
     * exit login
     */
    public void LoginOut(Context c) {
        mUserInfoCache.onLoginOut(c);
    }

    /**
     * 用来标记Fragment 是否加在过数据
     */
    private void initFlage() {
        // Each key is CacheData_ plus the fragment's class name, the same key getHaveCacheData and
        // removeHaveCacheData build; an empty string is stored under each.
        setObj("CacheData_" + ReferralsFragment.class.getName(), "");
        setObj("CacheData_" + CategotyFragment.class.getName(), "");
        setObj("CacheData_" + BookBoundsFragment.class.getName(), "");
        setObj("CacheData_" + RanksFragment.class.getName(), "");
    }

    public boolean removeHaveCacheData(Class<?> t) {
        return removeObj("CacheData_" + t.getName()) == null;
    }

    public boolean getHaveCacheData(Class<?> t) {
        // True only when getObj returns null for that class's CacheData_ key; the stored value
        // itself is not inspected.
        return getObj("CacheData_" + t.getName()) == null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        initFlage();
        File fp = new File(CACHE_RES_FOLER);
        // mkdirs also creates any missing parents; its result is not checked, so a failed create
        // goes unnoticed here.
        if (!fp.exists()) {
            fp.mkdirs();
        }

        Log4jConfigure.configure();
    }

    @Override
    public AppBridge getAppBridge() {
        // Returns a new bridge on each call whose three callbacks do nothing and which reports no
        // push types.
        return new AppBridge() {
            @Override
            public void onAppExitBefore(Context c) {

            }

            @Override
            public void loginOut(Activity c) {

            }

            @Override
            public void goLaunchActivity(Context c) {

            }

            @Override
            public PushType[] getPushTypes() {
                return new PushType[0];
            }

        };
    }

    /**
     * Observers in attach order; notifications reach each in that order, and an observer attached
     * twice is notified twice.
     */
    List<Observer> mObserverList = new ArrayList<Observer>();

    /**
     * Tags as keys with empty values; only attach and detach touch it, and the notify methods
     * never read it.
     */
    HashMap<String, String> mObserverTagList = new HashMap<String, String>();

    @Override
    public void attach(Observer mObserver, String tag) {
        mObserverList.add(mObserver);
        mObserverTagList.put(tag, "");
    }

    @Override
    public void detach(Observer mObserver, String tag) {
        // ArrayList.remove drops only the first equal entry, and the tag is removed whether or not
        // the observer was found.
        mObserverList.remove(mObserver);
        mObserverTagList.remove(tag);
    }


    @Override
    public void notifyStartTimeSet(int time) {
        // Each notify method loops with a for-each iterator, so an observer that attaches or
        // detaches from inside its callback makes ArrayList throw ConcurrentModificationException.
        for (Observer server : mObserverList) {
            server.onStartTimeSet(time);
        }
    }

    @Override
    public void notifyEndTimeSet(int time) {
        for (Observer server : mObserverList) {
            server.onEndTimeSet(time);
        }
    }

    @Override
    public void notifyMaxProgressSet(int max) {
        for (Observer server : mObserverList) {
            server.onMaxProgressSet(max);
        }
    }

    @Override
    public void notifyProgressUpdate(int progress) {
        for (Observer server : mObserverList) {
            server.onProgressUpdate(progress);
        }
    }


    @Override
    public void notifyBegin(String path) {
        for (Observer server : mObserverList) {
            server.begin(path);
        }
    }

    @Override
    public void notifyPlay(boolean b) {
        for (Observer server : mObserverList) {
            server.play(b);
        }
    }

    @Override
    public void notifyProgressSet(int progress) {
        for (Observer server : mObserverList) {
            server.onProgressSet(progress);
        }
    }

    @Override
    public void notifyRequestViewUpdate() {
        for (Observer server : mObserverList) {
            server.onViewUpdateReceive();
        }
    }

    @Override
    public void notifyServiceReady() {
        for (Observer server : mObserverList) {
            server.onServiceReady();
        }
    }

    @Override
    public void notifyAlarmSet() {
        for (Observer service : mObserverList) {
            service.onAlarmSet();
        }
    }

    @Override
    public void notifyPlayStatusSet(int status) {
        for (Observer service : mObserverList) {
            service.onPlayStatusSet(status);
        }
    }
}
