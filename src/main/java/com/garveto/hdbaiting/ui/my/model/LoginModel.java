/*
 * Stores login results by passing the context and the login data or authorization string straight
 * to UserInfoDao's static save methods; it keeps no state of its own.
 */
package com.garveto.hdbaiting.ui.my.model;

import android.content.Context;

import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.hdbaiting.ui.my.contract.LoginContract;

public class LoginModel implements LoginContract.Model {


    @Override
    public void saveUserData(Context context, LoginTo loginTo) {
        UserInfoDao.saveUserData(context, loginTo);
    }

    @Override
    public void saveAuthorization(Context context, String authorization) {
        UserInfoDao.saveAuthorization(context,authorization);
    }
}
