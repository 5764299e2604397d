/*
 * Caches the authorization string and language code on top of the user state in UserInfoCacheL.
 * Authorization reads and writes share one ReentrantLock and go through UserInfoDao, so each read
 * returns the stored preference rather than the field.
 */
package com.garveto.baitingsdk.cache;

import android.content.Context;
import android.text.TextUtils;

import com.garveto.baitingsdk.BaiTingSDK;
import com.garveto.baitingsdk.to.LoginTo;

import java.util.concurrent.locks.ReentrantLock;

//用户数据缓存
public class UserInfoCache extends UserInfoCacheL {

    private String Authorization = null;//权限

    /**
     * Serializes getAuthorization and setAuthorization so a read cannot interleave with a write to
     * the stored value.
     */
    private final ReentrantLock lockAuthorization = new ReentrantLock();

    public void setAuthorizationInvalid(Context context) {//authorization失效
        setAuthorization(context, "");
    }

    @Override
    public String getAuthorization(Context context) {
        lockAuthorization.lock();
        try {
            // Reads storage on every call; a missing key gives null, which is mapped to an empty
            // string.
            Authorization = UserInfoDao.getAuthorization(context);
            if (Authorization == null) {
                Authorization = "";
            }
            return Authorization;
        } finally {
            lockAuthorization.unlock();
        }
    }

    /**
     * 存储authorization到SharePrefence
     * @param context
     * @param authorization 有效值，失效设置为空""
     */
    public void setAuthorization(Context context, String authorization) {
        lockAuthorization.lock();
        try {
            // Null and empty both end in a stored empty string, which marks an invalid token.
            if(!TextUtils.isEmpty(authorization)){
                Authorization = authorization;
                UserInfoDao.saveAuthorization(context, authorization);
            }else{
                Authorization = "";
                UserInfoDao.saveAuthorization(context, "");
            }
        } finally {
            lockAuthorization.unlock();
        }
    }

    public boolean isAuthorization() {//判断授权是否有效
        String authorization = getAuthorization(BaiTingSDK.getContext());
        return authorization != null && authorization.length() > 0;
    }

    @Override
    public void onLoginOut(Context context) {
        UserInfoDao.loginOut(context);
        Authorization = "";
    }

    @Override
    public boolean IsLogin() {
        // Login state depends only on userid, with -1 meaning no user; the token is not checked.
        return userid != -1l;
    }

    public void loginFina(Context context, LoginTo login, boolean isloca) {

    }

    @Override
    public String getLang(Context context) {
        if(lang==null){
            // With no language set, this defaults to "zhs".
            setLang(true);
        }
        return lang;
    }

    public String getLang() {
        if(lang==null){
            setLang(true);
        }
        return lang;
    }

    public String lang;
    public synchronized void setLang(boolean zhs) {
        lang = zhs?"zhs":"zht";
    }

    public synchronized void setLang(String lang) {
        this.lang = lang;
    }

}
