/*
 * Holds the user's authorization token and language code on top of UserInfoCacheL, and writes the
 * token through to UserInfoDao. getAuthorization and setAuthorization share a ReentrantLock. The
 * getter reloads the token from storage, and the setter saves it, so the field and the stored
 * value change together. isAuthorization only reads the field, so it shows whichever get, set or
 * logout ran last. The language is filled in with a default the first time it is read.
 */
package com.fendabex.langrui.cache;

import android.content.Context;

import com.fendabex.comlib.FXBM;
import com.fendabex.comlib.cache.UserInfoCacheL;
import com.fendabex.langrui.biz.UserInfoDao;
import com.fendabex.langrui.to.LoginTo;

import java.util.concurrent.locks.ReentrantLock;

public class UserInfoCache extends UserInfoCacheL {
    public String lang;
    public UserInfoCache() {}

    /**
     * Starts as null, so isAuthorization is false until a get, set or logout has run; after any of
     * them the field is never null.
     */
    private String Authorization = null;
    private final ReentrantLock lockAuthorization = new ReentrantLock();

    public void setAuthorizationInvalid(Context baseActivity){
        setAuthorization(baseActivity, "");
    }

    @Override
    public String getAuthorization(Context baseActivity) {
        lockAuthorization.lock();
        try {
            // Reads from storage on every call instead of returning the field, then turns null
            // into "" so callers never get null.
            Authorization = UserInfoDao.getAuthorization(baseActivity);
            if (Authorization == null) {
                Authorization = "";
            }
            return Authorization;
        }finally {
            lockAuthorization.unlock();
        }
    }

    public void setAuthorization(Context baseActivity, String Authorization) {
        lockAuthorization.lock();
        try {
            // Null and empty both end up saved as "": an empty string becomes null here, and the
            // next line maps null to "", so passing "" saves "".
            if (Authorization != null && Authorization.length() == 0) {
                Authorization = null;
            }
            this.Authorization = Authorization == null ? "" : Authorization;
            UserInfoDao.saveAuthorization(baseActivity, this.Authorization);
        }finally {
            lockAuthorization.unlock();
        }
    }

    public boolean isAuthorization(){
        return Authorization != null && Authorization.length() > 0;
    }

    @Override
    public String getLang(Context baseActivity) {
        // Lazy default: the first read while lang is unset calls setLang(true), which gives "zhs";
        // the Context argument is not used.
        if (lang == null) {
            setLang(true);
        }
        return lang;
    }

    public String getLang(){
        if (lang == null) {
            setLang(true);
        }
        return lang;
    }

    /**
     * true gives "zhs" and false gives "zht"; synchronized so writers don't interleave, though
     * getLang reads the field without the lock.
     */
    public synchronized void setLang(boolean al) {
        lang = al ? "zhs" : "zht";
    }

    public synchronized void setLang(String al) {
        lang = al;
    }

    public void loginFina(final Context baseActivity, LoginTo mData, boolean reloadData) {
        FXBM.D();
    }

    @Override
    public void onLoginOut(Context baseActivity) {
        UserInfoDao.loginOut(baseActivity);
        Authorization = "";
    }

    @Override
    public boolean IsLogin() {
        // userid comes from UserInfoCacheL, and -1 counts as logged out.
        return userid != -1;
    }
}
