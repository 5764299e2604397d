/*
 * Base login state in which userid -1 means logged out. loginOut runs the subclass's onLoginOut
 * hook first, then resets userid to -1 and empties clientID.
 */
package com.garveto.hdbaiting.cache;

import android.content.Context;

public abstract class UserInfoCacheL {
    public long userid;
    public boolean islocalLogin = false;

    public String clientID = "1";

    public void loginOut(Context context) {
        onLoginOut(context);
        userid = -1;
        clientID = "";
    }

    public abstract void onLoginOut(Context context);

    public abstract boolean IsLogin();

    public UserInfoCacheL() {
        // Starting at -1 makes a fresh instance count as logged out.
        userid = -1;
    }

    public abstract String getAuthorization(Context context);

    public abstract String getLang(Context context);
}
