/*
 * Declares the login screen's MVP contract: the View receives results, the Presenter starts each
 * login and verification-code request, and the Model stores what a login returns. Each Presenter
 * request has a View callback named after it, such as weiXinLogin with weiXinLoginSuccess or
 * requestCodePre with requestCodePreSuccess. socialloginError is the one failure callback here,
 * and it carries the HTTP error entity.
 */
package com.garveto.hdbaiting.ui.my.contract;

import android.content.Context;

import com.garveto.baitingsdk.entity.BindSocialEntity;
import com.garveto.baitingsdk.entity.HttpExceptionEntity;
import com.garveto.baitingsdk.entity.MsgPreKeyEntity;
import com.garveto.baitingsdk.entity.ServiceCode;
import com.garveto.baitingsdk.rawbody.SocialLoginEntity;
import com.garveto.baitingsdk.rawbody.WeiXinLoginEntity;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.baitingsdk.to.WeXinLoginTo;
import com.garveto.hdbaiting.base.BaseModel;
import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;

public interface  LoginContract {
    interface Model extends BaseModel {
        /**
         * Takes the LoginTo from a successful login, with a Context for whatever storage the
         * implementation uses.
         */
        void saveUserData(Context context, LoginTo loginTo);
        void saveAuthorization(Context context,String authorization);
    }

    interface Presenter extends BasePresenter {
        void bindSocialLogin(final Context context, BindSocialEntity to);
        void weiXinLogin(final Context context, WeiXinLoginEntity to);
        void socialLogin(final Context context, SocialLoginEntity to);
        void login(final Context context, String phone, String password,String android_id);
        /**
         * Same parameters as phoneLogin, except that a code takes the place of the password.
         */
        void phoneFastLogin(final Context context, String phone,String code,String  type,String deviceId,String jpush_id,String type2);
        void phoneLogin(final Context context, String phone,String password,String  type,String deviceId,String jpush_id,String type2);
        /**
         * The result arrives as a ServiceCode through View.requestCodeSuccess.
         */
        void requestCode(String phone,String type,String type2,String android_id);
        /**
         * Takes no arguments and reports a MsgPreKeyEntity through View.requestCodePreSuccess.
         */
        void requestCodePre();

    }

    interface View extends BaseView {
        void loginSuccess();
        void socialloginSuccess();
        void weiXinLoginSuccess(WeXinLoginTo to);
        void socialloginError(HttpExceptionEntity entity);
        void requestCodeSuccess(ServiceCode serviceCode);
        void requestCodePreSuccess(MsgPreKeyEntity msgPreKeyEntity);

    }

}
