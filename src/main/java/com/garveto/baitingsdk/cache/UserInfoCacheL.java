/*
 * Holds the user fields shared by cache implementations and fixes the logout order: the subclass
 * clears its own data first, then userid and clientID are reset.
 */
package com.garveto.baitingsdk.cache;

import android.content.Context;

//用户数据缓存
public abstract class UserInfoCacheL {

    public boolean islocalLogin = false;//本地登录

    public String clientID = "1";
    public long userid = -1l;//用户id

    public void loginOut(Context context) {
         onLoginOut(context);
        userid = -1l;
        clientID = "";
    }

    public abstract void onLoginOut(Context context);

    public abstract boolean IsLogin();

    public abstract String getAuthorization(Context context);

    public abstract String getLang(Context context);
}
