/*
 * Connects the login screen to the SDK: each method passes its arguments to mSdkPresenter with a
 * DataCallback and turns the result into view calls. Login methods that succeed save the returned
 * user data and token through LoginModel, then report success to the view. Most login paths hide
 * the loading indicator on both success and error, so the view may get hideLoading more than once
 * for a single request. requestCodePre and requestCode only pass their results on to the view.
 */
package com.garveto.hdbaiting.ui.my.presenter;

import android.content.Context;

import com.garveto.baitingsdk.entity.BindSocialEntity;
import com.garveto.baitingsdk.entity.HttpExceptionEntity;
import com.garveto.baitingsdk.entity.MsgPreKeyEntity;
import com.garveto.baitingsdk.entity.ServiceCode;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.rawbody.SocialLoginEntity;
import com.garveto.baitingsdk.rawbody.WeiXinLoginEntity;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.baitingsdk.to.WeXinLoginTo;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.ui.my.contract.LoginContract;
import com.garveto.hdbaiting.ui.my.model.LoginModel;
import com.garveto.hdbaiting.utils.LogUtil;

public class LoginPresenter extends BaseCommonPresenter<LoginContract.View> implements LoginContract.Presenter {
    LoginContract.View view;
    /**
     * LoginModel saves the user data and the authorization token after every successful login
     * below.
     */
    LoginModel model;

    public LoginPresenter(LoginContract.View view) {
        super(view);
        this.view = view;
        this.model = new LoginModel();
    }

    @Override
    public void login(final Context mcontext, String email, String password, String type) {
        mSdkPresenter.login(email, password, type, new DataCallback<LoginTo>() {
            @Override
            public void onNext(LoginTo loginTo) {
                // Saving the user data and token before loginSuccess means anything the view reads
                // from storage already reflects this login.
                model.saveUserData(mcontext, loginTo);
                model.saveAuthorization(mcontext, loginTo.token);
                view.loginSuccess();
                view.hideLoading();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // onNext has already hidden the indicator on success, so hideLoading must tolerate
                // being called twice.
                view.hideLoading();
            }

            @Override
            public void onError(HttpExceptionEntity entity) {
                super.onError(entity);
                view.hideLoading();
            }
        });
    }

    @Override
    public void phoneFastLogin(final Context mcontext, String phone, String type, String source, String warrant, String openid, String
                               unionid) {
        mSdkPresenter.phoneFastLogin(phone, type, source, warrant, openid, unionid, new DataCallback<LoginTo>() {
            @Override
            public void onNext(LoginTo loginTo) {
                model.saveUserData(mcontext, loginTo);
                model.saveAuthorization(mcontext, loginTo.token);
                view.loginSuccess();
                view.hideLoading();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideLoading();
            }

            @Override
            public void onError(HttpExceptionEntity entity) {
                super.onError(entity);
                view.hideLoading();
            }
        });
    }

    @Override
    public void phoneLogin(final Context mcontext, String phone, String password, String type, String source, String
            openid, String
                                   unionid) {
        // Unlike login, onCompleted here only logs; the loading indicator is hidden in onNext and
        // in both onError overloads.
        mSdkPresenter.phoneLogin(phone, password, type, source, openid, unionid, new DataCallback<LoginTo>() {
            @Override
            public void onNext(LoginTo loginTo) {
                model.saveUserData(mcontext, loginTo);
                model.saveAuthorization(mcontext, loginTo.token);
                view.loginSuccess();
                view.hideLoading();
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                LogUtil.e("onError", "===");
                view.hideLoading();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                LogUtil.e("onCompleted", "===");
            }

            @Override
            public void onError(HttpExceptionEntity entity) {
                super.onError(entity);
                LogUtil.e("onError", "===");
                view.hideLoading();
            }
        });
    }

    @Override
    public void requestCode(String msgPreKey, String phone, String validate, String keyType) {


        // Only success is forwarded to the view; errors are left to DataCallback's default
        // handling.
        mSdkPresenter.requestCode(msgPreKey, phone, validate, keyType, new DataCallback<ServiceCode>() {
            @Override
            public void onNext(ServiceCode serviceCode) {
                view.requestCodeSuccess(serviceCode);
            }
        });
    }

    @Override
    public void socialLogin(final Context mcontext, SocialLoginEntity socialLoginEntity) {


        // Failures are passed to view.socialloginError with the HTTP error entity, so the view can
        // react to the specific server error.
        mSdkPresenter.socialLogin(socialLoginEntity, new DataCallback<LoginTo>() {
            @Override
            public void onNext(LoginTo loginTo) {

                model.saveUserData(mcontext, loginTo);
                model.saveAuthorization(mcontext, loginTo.token);
                view.loginSuccess();
            }

            @Override
            public void onError(HttpExceptionEntity entity) {
                super.onError(entity);
                view.socialloginError(entity);
            }

        });

    }

    /**
     * 微信登录到语音宝或（与语音宝关联）
     * @param mcontext
     * @param weiXinLoginEntity
     */

    @Override
    public void weiXinLogin(final Context mcontext,WeiXinLoginEntity weiXinLoginEntity) {
        mSdkPresenter.weiXinLogin(weiXinLoginEntity, new DataCallback<WeXinLoginTo>() {
            @Override
            public void onNext(WeXinLoginTo weXinLoginTo) {
                // The response is saved as a login only when it carries an account; its fields are
                // copied into a LoginTo so that the same storage path as the other logins can be
                // used.
                if (weXinLoginTo.account != null){
                    LoginTo loginTo = new LoginTo();
                    loginTo.account = weXinLoginTo.account;
                    loginTo.check = weXinLoginTo.check;
                    loginTo.subscription = weXinLoginTo.subscription;
                    loginTo.token = weXinLoginTo.token;
                    loginTo.msg = weXinLoginTo.msg;
                    loginTo.code = weXinLoginTo.code;
                    loginTo.vip = weXinLoginTo.vip;

                    model.saveUserData(mcontext, loginTo);
                    model.saveAuthorization(mcontext, loginTo.token);
                }


                // The view is notified whether or not an account was returned, so it must check
                // weXinLoginTo.account itself.
                view.weiXinLoginSuccess(weXinLoginTo);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                LogUtil.e("weiXinLogin_onError", message + "");
            }

            @Override
            public void onError(HttpExceptionEntity entity) {
                super.onError(entity);
                LogUtil.e("weiXinLogin_onError_HttpExceptionEntity", entity.toString() + "");
            }
        });
    }
    /**
     * 绑定微信到已有语音宝账号
     * @param mcontext
     * @param weiXinLoginEntity
     */

    @Override
    public void bindSocialLogin(final Context mcontext,BindSocialEntity weiXinLoginEntity) {
        // On success this saves the user and token and reports loginSuccess, like the other login
        // paths.
        mSdkPresenter.bindSocialLogin(weiXinLoginEntity, new DataCallback<LoginTo>() {
            @Override
            public void onNext(LoginTo loginTo) {

                model.saveUserData(mcontext, loginTo);
                model.saveAuthorization(mcontext, loginTo.token);
                view.loginSuccess();
            }

            @Override
            public void onError(String message) {
                super.onError(message);
            }

            @Override
            public void onError(HttpExceptionEntity entity) {
                super.onError(entity);
                view.hideLoading();
            }


        });
    }





    @Override
    public void requestCodePre() {
        // The pre-key from this call is passed to the view as it is.
        mSdkPresenter.getMsgPreKey(new DataCallback<MsgPreKeyEntity>() {
            @Override
            public void onNext(MsgPreKeyEntity msgPreKeyEntity) {
                view.requestCodePreSuccess(msgPreKeyEntity);
            }
        });
    }

    private void AlidayuSendCode(String account, String keytype) {

    }
}
