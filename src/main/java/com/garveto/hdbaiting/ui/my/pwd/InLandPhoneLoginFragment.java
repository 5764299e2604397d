/*
 * Adds third-party logins to the phone login fragment. For WeChat, the WeChat SDK is registered in
 * initView and an auth request is sent; the code comes back as a WeiXinLoginCodeEvent, handled on
 * the main thread, and goes to `presenter.weiXinLogin`. Weibo and QQ go through ShareSDK: once the
 * privacy dialog is confirmed, the platform is authorized with this fragment as its listener, and
 * onComplete builds a SocialLoginEntity for `presenter.socialLogin`. Each social click first sets
 * the inherited `appid` and `social_platform` fields, which onComplete reads later. Every ShareSDK
 * callback removes the platform account.
 */
package com.garveto.hdbaiting.ui.my.pwd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.garveto.baitingsdk.BaiTingSDK;
import com.garveto.baitingsdk.rawbody.SocialLoginEntity;
import com.garveto.baitingsdk.rawbody.WeiXinLoginEntity;
import com.garveto.hdbaiting.ChannelTagInterface;
import com.garveto.hdbaiting.Constant;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.eventBus.WeiXinLoginCodeEvent;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.my.change.ChooseZoneActivity;
import com.garveto.hdbaiting.utils.FlavorUtil;
import com.garveto.hdbaiting.utils.LogUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

public class InLandPhoneLoginFragment extends PhoneLoginFragment implements ChannelTagInterface, PlatformActionListener {
    /**
     * Created in registToWX during initView; wechatLogin and wechat use it, so they rely on
     * initView having run.
     */
    IWXAPI mWxApi;

    private void registToWX() {
        mWxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", false);
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void wechatLogin() {
        // When WeChat is not installed, only a tip is shown and no request is sent.
        if (!mWxApi.isWXAppInstalled()) {
            ViewHelp.showTips(mContext, getString(R.string.no_wechet));
        } else {
            // Confirming the privacy dialog ticks the box and sends the auth request in one step.
            ViewHelp.showPrivacyGrantDialog(mContext, new Runnable() {
                @Override
                public void run() {
                    ck_privacy.setChecked(true);
                    wechat();

                }
            }, null);
        }
    }

    private void wechat() {
        SendAuth.Req req = new SendAuth.Req();
        // `snsapi_userinfo` asks WeChat for user info access, and `state` is sent along with the
        // request.
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        mWxApi.sendReq(req);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        registToWX();
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onWeiXinLoginCodeEvent(WeiXinLoginCodeEvent event) {
        // The code is stored in the inherited `code` field before it is forwarded.
        code = event.code;
        WeiXinLoginEntity weiXinLoginEntity = new WeiXinLoginEntity();
        LogUtil.e("onWeiXinLoginCodeEvent", code);
        weiXinLoginEntity.app_id = "YOUR_WECHAT_APP_ID";
        weiXinLoginEntity.code = code;
        presenter.weiXinLogin(mContext, weiXinLoginEntity);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_zone:
                Intent intent1 = new Intent();
                intent1.setClass(mContext, ChooseZoneActivity.class);
                startActivityForResult(intent1, 0);
                break;
            case R.id.tv_read:
                // Tapping the read text flips the privacy checkbox.
                if (ck_privacy.isChecked()) {
                    ck_privacy.setChecked(false);
                } else {
                    ck_privacy.setChecked(true);
                }
                break;
            case R.id.btn_login_register:
                // Login runs only when the box is ticked. Otherwise the dialog's runnable only
                // ticks the box, and the user must tap login again.
                if (ck_privacy.isChecked()) {
                    goLogin();
                } else {
                    ViewHelp.showPrivacyGrantDialog(mContext, new Runnable() {
                        @Override
                        public void run() {
                            ck_privacy.setChecked(true);
                        }
                    }, null);
                }
                break;
            case R.id.tv_forget_pwd:
                ActivityRequest.goChooseFindPwdWayActivity(mContext);
                break;
            case R.id.tv_wechat:  //微信登录
                appid = "YOUR_WECHAT_APP_ID";
                social_platform = "weixin";
                wechatLogin();
                break;
            case R.id.tv_sina:  //微博 新浪
                appid = Constant.SINA_APP_ID;
                social_platform = "weibo";
                sinaLogin();
                break;
            case R.id.tv_huawei:
                social_platform = "huawei";
                // The Huawei app id depends on the build flavour.
                if (FlavorUtil.isOverSeasHuaWei()) {
                    appid = Constant.OVERSEAS_HUAWEI_APP_ID;
                } else {
                    appid = Constant.HUAWEI_APP_ID;
                }
                break;
            case R.id.tv_qq:
                appid = Constant.QQ_APP_ID;
                social_platform = "qq";
                QQLogin();
                break;
            case R.id.tv_sms:
                goPhonemMsgLogin();
                break;
            case R.id.tv_email:
                goEmailLogin();
                break;

        }
    }

    public void sinaLogin() {
        ViewHelp.showPrivacyGrantDialog(mContext, new Runnable() {
            @Override
            public void run() {
                ck_privacy.setChecked(true);
                Platform plat = ShareSDK.getPlatform(SinaWeibo.NAME);
                authorize(plat);
            }
        }, null);
    }

    public void QQLogin() {
        ViewHelp.showPrivacyGrantDialog(mContext, new Runnable() {
            @Override
            public void run() {
                ck_privacy.setChecked(true);
                Platform plat = ShareSDK.getPlatform(QQ.NAME);
                authorize(plat);
            }
        }, null);
    }

    private void authorize(Platform plat) {
        // A null platform returns without setting a listener, so no callback follows.
        if (plat == null) {
            return;
        }


        plat.setPlatformActionListener(this);
        plat.authorize();


    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        LogUtil.e("sharesdk第三方", platform.getName());

        // When the authorization is not valid, no login request is sent, but the account is still
        // removed below.
        boolean isAuth = platform.isAuthValid();
        SocialLoginEntity socialLoginEntity = new SocialLoginEntity();
        if (isAuth == true) {
            String uid = platform.getDb().getUserId();//用户id
            String nickname = platform.getDb().getUserName();//用户昵称
            String gender = platform.getDb().getUserGender();
            String icon = platform.getDb().getUserIcon();//用户头像
            String union_id = null;
            String raw_data = platform.getDb().exportData();
            socialLoginEntity.uid = uid;
            socialLoginEntity.social_platform = social_platform;
            socialLoginEntity.nickname = nickname;
            LogUtil.e("gender", gender + "");
            // `"m"` maps to 0 and any other non-null value maps to 1, so `"f"` gives 1; a null
            // gender gives 0.
            if (gender != null) {
                if ("m".equals(gender)) {
                    socialLoginEntity.gender = 0;
                } else {
                    socialLoginEntity.gender = 1;
                }
            } else {
                socialLoginEntity.gender = 0;
            }
            socialLoginEntity.raw_data = raw_data;

            if (hashMap != null) {
                // Scans the extra map for the key `"unionid"` and keeps its value cast to String.
                // If the key is absent, `union_id` stays null.
                for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
                    Object key = entry.getKey();
                    Object val = entry.getValue();
                    LogUtil.e("第三方", key + "");
                    if (key.equals("unionid")) {
                        union_id = (String) val;
                    }


                }
            }
            socialLoginEntity.head_image_url = icon;
            socialLoginEntity.union_id = union_id;
            socialLoginEntity.social_platform = social_platform;
            socialLoginEntity.device_uuid = BaiTingSDK.getUuid();
            socialLoginEntity.app_id = appid;
            presenter.socialLogin(mContext, socialLoginEntity);
            // `userId` is recorded after the request is issued, not after the server replies.
            userId = uid;

        }
        // Clears ShareSDK's stored authorization for this platform, so the next tap authorizes
        // again.
        platform.removeAccount(true);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        LogUtil.e("onError", platform.getName());

        // Error and cancel also remove the account, so a failed attempt leaves no stored
        // authorization.
        platform.removeAccount(true);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        LogUtil.e("onCancel", platform.getName());
        platform.removeAccount(true);
    }


}
