/*
 * Starts and stops the push SDK and fills or empties the shared handler registry. init initializes
 * and turns on PushManager with the application context, then registers every non-null PushType by
 * its id. destory turns push off, stops the service and clears all registrations. isCallDestory is
 * true whenever the registry is empty, so it is also true before init or when no types were given.
 */
package com.tornenix.hospital.push;

import android.content.Context;
import android.util.SparseArray;

import com.igexin.sdk.PushManager;

public class PushManage {
    public static void init(Context c, PushType[] pushTypes) {

        System.out.println("=========push init");
        PushManager.getInstance().initialize(c.getApplicationContext());
        PushManager.getInstance().turnOnPush(c.getApplicationContext());

        if (pushTypes != null) {
            for (PushType pushType:pushTypes) {
                if (pushType!=null){
                    PushHandleList.add(pushType.getId(),pushType.getHandleClass());
                }
            }
        }
    }

    public static void destory(Context c) {
        System.out.println("=========push stop");
        PushManager.getInstance().turnOffPush(c.getApplicationContext());
        PushManager.getInstance().stopService(c.getApplicationContext());

        if (getPushHandleList() != null) {
            getPushHandleList().clear();
        }
    }

    public static boolean isCallDestory(Context c) {
        return getPushHandleList() == null || getPushHandleList().size() == 0;
    }

    public static void registerPushMsgHandleList(Context c, int type, Class<Object> h) {

       PushHandleList.add(type, h);
    }

    public static void unregisterPushMsgHandleList(Context c,int type){
       PushHandleList.remove(type);
    }

    public static SparseArray<Class<Object>> getPushHandleList(){
        return PushHandleList.getPushHandleList();
    }

}
