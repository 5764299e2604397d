/*
 * Keeps the session's authorization token and language code on top of the base class's login
 * state. setAuthorization writes the token through to UserInfoDao under a lock. getAuthorization
 * reads the token back from storage on every call and turns null into "". isAuthorization only
 * checks the in-memory copy, so it reflects whichever of get, set or logout ran last. The language
 * falls back to a fixed code on its first read.
 */
package com.garveto.hdbaiting.cache;

import android.content.Context;

import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.to.LoginTo;

import java.util.concurrent.locks.ReentrantLock;

public class UserInfoCache extends UserInfoCacheL {
    private String Authorization = null;
    /**
     * Guards both the in-memory copy and the UserInfoDao read or write, so a get and a set cannot
     * interleave.
     */
    private final ReentrantLock lockAuthorization = new ReentrantLock();
    public String lang;

    public UserInfoCache() {
        super();
    }

    /**
     * Stores "" in memory and in storage, so isAuthorization then reports false.
     */
    public void setAuthorizationInvalid(Context context) {
        setAuthorization(context, "");
    }

    @Override
    public String getAuthorization(Context context) {
        lockAuthorization.lock();
        try {
            Authorization = UserInfoDao.getAuthorization(context);

            if (Authorization == null) {
                Authorization = "";
            }
            return Authorization;
        } finally {
            lockAuthorization.unlock();
        }
    }

    public void setAuthorization(Context context, String Authorization) {
        lockAuthorization.lock();
        try {
            // Null and empty input both end up stored as "", so storage never receives null.
            if (Authorization == null || Authorization.length() == 0) {
                Authorization = null;
            }

            if (Authorization == null) {
                Authorization = "";
            }

            this.Authorization = Authorization;
            UserInfoDao.saveAuthorization(context, Authorization);
        } finally {
            lockAuthorization.unlock();
        }
    }

    public boolean isAuthorization() {
        // Reads neither the lock nor storage; before any get, set or logout the field is still
        // null, so this returns false.
        return Authorization != null && Authorization.length() > 0;
    }

    @Override
    public String getLang(Context context) {
        // An unset language is filled through setLang(true), which picks "zhs".
        if (lang == null) {
            setLang(true);
        }
        return lang;
    }

    public String getLang() {
        if (lang == null) {
            setLang(true);
        }
        return lang;
    }

    public synchronized void setLang(boolean languageHt) {
        lang = languageHt ? "zhs" : "zht";
    }

    public synchronized void setLang(String lang) {
        this.lang = lang;
    }

    @Override
    public void onLoginOut(Context context) {
        UserInfoDao.loginOut(context);
        // Clears only the in-memory token; what happens to the stored copy depends on
        // UserInfoDao.loginOut.
        Authorization = "";
    }

    public void loginFina(Context context, LoginTo ltoLast, boolean islocalLogin) {
    }

    @Override
    public boolean IsLogin() {
        // userid is -1 from the base constructor and again after loginOut, so this stays false
        // until something assigns userid.
        return userid != -1;
    }
}
