/*
 * Stores the logged-in user's name, password, token and profile in one private SharedPreferences
 * file. The profile is kept as Gson JSON under the LoginTo class name. The private save/get pair
 * maps a null value to removing the key, so absent and cleared entries both read back as null.
 * Every write uses commit(), which is synchronous.
 */
package com.garveto.hdbaiting.biz;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garveto.hdbaiting.eventBus.RefleshMenuEvent;
import com.garveto.hdbaiting.to.LoginTo;

import de.greenrobot.event.EventBus;

public class UserInfoDao {
    private final static String SaveFileName = "UserInfo";   // 保存用户信息的文件名称

    /**
     * Returns {username, password}; an entry is null when it is not stored, for example {name,
     * null} after loginOut.
     */
    public static String[] getUser(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        return new String[]{sharedPreferences.getString("username", null),
                sharedPreferences.getString("userpwd", null)};
    }

    public static void saveUser(Context context, String username, String userpwd) {
        // The SDK's twin writes the same keys to the same file, the password only as a salted hash.
        com.garveto.baitingsdk.cache.UserInfoDao.saveUser(context, username, userpwd);
    }

    /**
     * The username key is left in place. The removals are committed before the event is posted, so
     * listeners that read the file see it cleared.
     */
    public static void loginOut(Context context) {
        getSharedPreferences(context)
                .edit()
                .remove("userpwd")
                .remove(LoginTo.class.getName())
                .remove("Authorization")
                .commit();

        // 发送退出登录的 事件
        EventBus.getDefault().post(new RefleshMenuEvent());
    }

    /**
     * 保存用户的token
     */
    public static void saveAuthorization(Context context, String authorization) {
        save(context, "Authorization", authorization);
    }

    /**
     * 返回用户的 token
     */
    public static String getAuthorization(Context context) {
        return get(context, "Authorization");
    }

    /**
     * 保存用户信息
     */
    public static void saveUserData(Context context, LoginTo userData) {
        if (userData != null) {
            save(context, LoginTo.class.getName(), new Gson().toJson(userData));
        } else {
            // Null removes the stored profile rather than writing a null string.
            save(context, LoginTo.class.getName(), null);
        }
    }

    /**
     * 返回用户信息
     */
    public static LoginTo getUserData(Context context) {
        String userDataStrng = get(context, LoginTo.class.getName());
        if (userDataStrng != null) {
            // Parses the stored JSON back into a LoginTo; when nothing is stored, this method
            // returns null.
            return new Gson().fromJson(userDataStrng, LoginTo.class);
        }
        return null;
    }

    /**
     * 清除用户信息
     */
    public static void clearUserData(Context context) {
        save(context, LoginTo.class.getName(), null);
    }


    private static String get(Context context, String key) {
        return getSharedPreferences(context).getString(key, null);
    }

    private static void save(Context context, String key, String value) {
        if (value == null) {
            getSharedPreferences(context).edit().remove(key).commit();
        } else {
            getSharedPreferences(context).edit().putString(key, value).commit();

        }
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(UserInfoDao.SaveFileName,
                Context.MODE_PRIVATE);
    }
}
