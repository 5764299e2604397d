/*
 * Extends the user info screen with binding and unbinding of social accounts. Each bind button
 * first sets the inherited appid and social_platform fields, then calls unBind if loginTo reports
 * that platform as already bound, or else starts an authorization. WeChat uses its own SDK
 * request, whose code comes back as a WeiXinLoginCodeEvent handled by BindWeixin. QQ and Weibo go
 * through ShareSDK, whose result arrives in onComplete and is sent with goBind. Because appid and
 * social_platform are shared fields, onComplete sends the values set by the last button tapped.
 */
package com.garveto.hdbaiting.ui.my;

import android.util.Log;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.garveto.baitingsdk.BaiTingSDK;
import com.garveto.baitingsdk.entity.HttpExceptionEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.rawbody.SocialLoginEntity;
import com.garveto.baitingsdk.rawbody.WeiXinLoginEntity;
import com.garveto.baitingsdk.to.WeXinLoginTo;
import com.garveto.hdbaiting.ChannelTagInterface;
import com.garveto.hdbaiting.Constant;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.eventBus.WeiXinLoginCodeEvent;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.utils.FlavorUtil;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

public class NoHuaWeiSignUserInfoActivity extends UserInfoActivity implements ChannelTagInterface, PlatformActionListener {


    /**
     * Last WeChat authorization code taken from a WeiXinLoginCodeEvent.
     */
    public String code;


    /**
     * Created by registToWX in initView; wechatLogin dereferences it, so it needs initView to have
     * run first.
     */
    IWXAPI mWxApi;


    @Override
    public void initView() {
        super.initView();
        registToWX();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_save:
            case R.id.nav_tv_right:
                saveInfo();
                break;
            case R.id.nav_tv_back:
                finish();
                break;
            case R.id.rl_user_info_location:
                ActivityRequest.goAreaChooseActivity(mContext);
                break;
            case R.id.rl_user_info_face:
                ActivityRequest.goChangeheadActivity(mContext);
                break;
            case R.id.rl_user_info_phone:
                ActivityRequest.goBindingActivity(mContext);
                break;
            case R.id.rl_user_info_email:
                ActivityRequest.goEmailRegisterActivity(mContext, true);
                break;
            case R.id.tv_user_info_change_pwd:
            case R.id.rl_user_info_pwd:
                ActivityRequest.goEditPwdActivity(mContext);
                break;
            case R.id.tv_bind_weixin:
                // onComplete copies appid and social_platform into the bind request, so they are
                // set here before any authorization starts.
                appid = "YOUR_WECHAT_APP_ID";
                social_platform = "weixin";
                // If loginTo is still null, the tap is treated as a bind request rather than an
                // unbind.
                if (loginTo != null && loginTo.account.socialBindEntity.weixin) {
                    unBind();
                } else {
                    wechatLogin();
                }
                break;
            case R.id.rl_user_info_sex:
                setSex();
                break;
            case R.id.tv_bind_qq:
                appid = Constant.QQ_APP_ID;
                social_platform = "qq";
                if (loginTo != null && loginTo.account.socialBindEntity.qq) {
                    unBind();
                } else {
                    QQLogin();
                }
                break;
            case R.id.tv_bind_sina:
                appid = Constant.SINA_APP_ID;
                social_platform = "weibo";
                if (loginTo != null && loginTo.account.socialBindEntity.weibo) {
                    unBind();
                } else {
                    sinaLogin();
                }
                break;
            // This button has no bind path: it only unbinds when the account is already bound, and
            // otherwise just sets the two fields.
            case R.id.tv_bind_huawei:
                social_platform = "huawei";
                if (FlavorUtil.isOverSeasHuaWei()) {
                    appid = Constant.OVERSEAS_HUAWEI_APP_ID;
                }else {
                    appid = Constant.HUAWEI_APP_ID;
                }

                if (loginTo != null && loginTo.account.socialBindEntity.huawei) {
                    unBind();
                }
                break;
        }
    }


    /**
     * Runs on the main thread when a WeChat code is posted; the code and a fixed app id form the
     * WeiXinLoginEntity that BindWeixin sends.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onWeiXinLoginCodeEvent(WeiXinLoginCodeEvent event) {
        code = event.code;
        WeiXinLoginEntity entity = new WeiXinLoginEntity();
        LogUtil.e("onWeiXinLoginCodeEvent", "code received");
        entity.app_id = "YOUR_WECHAT_APP_ID";
        entity.code = code;
        BindWeixin(entity);
    }

    private void BindWeixin(WeiXinLoginEntity entity) {
        // Presenter error messages are switched off for this request and switched back on in
        // onCompleted, so the callback can show its own message for a 400 response.
        mSdkPresenter.showeErrorMsg = false;
        mSdkPresenter.bindWeiXin(entity, new DataCallback<WeXinLoginTo>() {

            @Override
            public void onNext(WeXinLoginTo result) {
                Log.e("WeXinLoginTo", result.uid);

                setUserInfo();
            }

            @Override
            public void onError(String e) {
                super.onError(e);

                // User info is reloaded after an error as well as after success, so the bind
                // toggles show the server's current state either way.
                setUserInfo();

                LogUtil.e("weiXinLogin_onError", "" + e);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mSdkPresenter.showeErrorMsg = true;
            }

            @Override
            public void onError(HttpExceptionEntity entity) {
                super.onError(entity);
                // A 400 response gets a toast saying the social account is already bound to
                // another account.
                if (entity.getCode() == 400) {
                    ToastUtils.show("社交账号已绑定其他百听账号", 0);
                }
            }
        });
    }


    private void registToWX() {
        mWxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", false);
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void wechatLogin() {
        // If the WeChat app is not installed, a tip is shown and no request is sent.
        if (!mWxApi.isWXAppInstalled()) {
            ViewHelp.showTips(mContext, getString(R.string.no_wechet));
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        mWxApi.sendReq(req);
    }

    private void authorize(Platform plat) {
        if (plat == null) {
            return;
        }
        // This activity is the listener, so the outcome arrives in onComplete, onError or onCancel
        // below.
        plat.setPlatformActionListener(this);
        plat.authorize();

    }

    public void sinaLogin() {
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        LogUtil.e("sinaLogin", "Platform == " + weibo);
        authorize(weibo);
    }

    public void QQLogin() {

        authorize(ShareSDK.getPlatform(QQ.NAME));

    }


    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        LogUtil.e("第三方", platform.getName());

        String uid = null;// 用户id
        String nickName = null;// 用户昵称
        int gender = 0; // 性别，0-男，1-女
        String iconURL = null;// 头像地址
        String unionid = null;
        String raw_data = null;

        SocialLoginEntity bean = new SocialLoginEntity();
        // Only a valid authorization produces a bind request; otherwise the account is simply
        // removed at the end.
        if (platform.isAuthValid()) {
            uid = platform.getDb().getUserId();
            nickName = platform.getDb().getUserName();
            String genderString = platform.getDb().getUserGender();
            iconURL = platform.getDb().getUserIcon();
            raw_data = platform.getDb().exportData();

            bean.uid = uid;
            bean.social_platform = social_platform;
            bean.nickname = nickName;
            LogUtil.e("gender", genderString + "");
            if (genderString != null) {
                // "m" maps to 0 and any other non-null value to 1, so "f" gives 1; a null gender
                // also gives 0.
                gender = "m".equals(genderString) ? 0 : 1;
            } else {
                gender = 0;
            }

            bean.gender = gender;
            bean.raw_data = raw_data;

            if (hashMap != null) {
                for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
                    Object key = entry.getKey();
                    Object value = entry.getValue();

                    LogUtil.e("第三方", key + "： " + value);
                    // unionid comes from the extra user map when that map has the key; otherwise
                    // union_id is sent as null.
                    if (key.equals("unionid")) {
                        unionid = (String) value;
                    }
                }
            }
            bean.head_image_url = iconURL;
            bean.union_id = unionid;
            bean.social_platform = social_platform;
            bean.device_uuid = BaiTingSDK.getUuid();
            bean.app_id = appid;

            goBind(bean);

            userId = uid;
        }
        // The ShareSDK authorization is removed in every outcome, so the next tap authorizes again
        // instead of reusing stored credentials.
        platform.removeAccount(true);
    }


    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        LogUtil.e("onError", platform.getName());
        platform.removeAccount(true);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        LogUtil.e("onCancel", platform.getName());
        platform.removeAccount(true);
    }
}
