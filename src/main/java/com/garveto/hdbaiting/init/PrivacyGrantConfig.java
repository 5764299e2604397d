/*
 * Groups the consent-dependent setup of Umeng analytics, the Mob SDK and the BaiTingSDK runtime
 * device id. preInit always runs Mob init and Umeng pre-init, and runs the full Umeng init only
 * when a stored grant allows it. Right after the privacy dialog is answered,
 * MyRunable.privacyGrantResult calls UMinit, then MobSubmitPolicyGrant, then initDeviceUUID. The
 * static helpers forward sign-in, sign-off and process-kill events to MobclickAgent.
 */
package com.garveto.hdbaiting.init;

import android.content.Context;

import com.garveto.baitingsdk.BaiTingSDK;
import com.garveto.baitingsdk.util.SPUtils;
import com.garveto.hdbaiting.utils.AppInfoUtil;
import com.garveto.hdbaiting.utils.AppUtil;
import com.garveto.hdbaiting.utils.LogUtil;
import com.mob.MobSDK;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * @Title:隐私授权协议相关配置类
 */
public class PrivacyGrantConfig {

    private String tag = "PrivacyGrantConfig";


    //登录后调用
    public static void UMSignIn(String uid) {
        MobclickAgent.onProfileSignIn(uid);
    }

    //登出后调用
    public static void UMSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    //进程被杀前调用，保存统计数据
    public static void UMKillProcess(Context context) {
        MobclickAgent.onKillProcess(context);
    }


    /**
     * 初始化友盟分享/统计
     *
     * @param context
     * @param channel
     */
    public void preInit(Context context, String channel) {
        //友盟预初始化
        if (AppInfoUtil.getAppPackageName(context).contains("hd")) {
            //初始化Mob
            MobSDK.init(context, "YOUR_MOB_HD_APPKEY", "YOUR_MOB_HD_APPSECRET");
            // Pre-init registers only the key and channel. The full init waits on the PrivacyGrant
            // value, which reads as false when nothing was saved.
            UMConfigure.preInit(context, "YOUR_UMENG_HD_APPKEY", channel);
            boolean configPrivacyGrant = SPUtils.getInstance(context).getBoolean("PrivacyGrant", false);
            LogUtil.e(tag, "configPrivacyGrant === " + configPrivacyGrant);
            if (configPrivacyGrant) {
                UMinit(context, configPrivacyGrant, channel, "YOUR_UMENG_HD_APPKEY");
            }
        } else {
            //初始化Mob
            MobSDK.init(context, "YOUR_MOB_APPKEY", "YOUR_MOB_APPSECRET");
            UMConfigure.preInit(context, "YOUR_UMENG_APPKEY", channel);
            boolean configPrivacyGrant = SPUtils.getInstance(context).getBoolean("PrivacyGrant", false);
            // A missing versionCode reads as 0, so on a fresh install the equality check below
            // fails.
            int version_code = SPUtils.getInstance(context).getInt("versionCode", 0);
            LogUtil.e(tag, "version_code == " + version_code);
            LogUtil.e(tag, "getAppVersionCode() === " + AppUtil.getAppVersionCode(context));
            LogUtil.e(tag, "configPrivacyGrant() === " + configPrivacyGrant);
            // The phone build also requires the stored versionCode to equal the running version.
            // After an update, for example a stored older code, the full init is skipped on this
            // path even if PrivacyGrant is true.
            if (AppUtil.getAppVersionCode(context) == version_code) {
                if (configPrivacyGrant) {
                    UMinit(context, configPrivacyGrant, channel, "YOUR_UMENG_APPKEY");
                }
            }
        }
    }

    /**
     * 在该实现方法内初始化UMeng的SDK
     *
     * @param context
     * @param configPrivacyGrant 配置友盟SDK的隐私开关
     */
    public void UMinit(Context context, boolean configPrivacyGrant, String channel, String key) {
        LogUtil.e("PrivacyGrantConfig", "UMinit config == " + configPrivacyGrant);
        // A false grant does nothing here: the refusal is neither submitted to Umeng nor recorded,
        // and versionCode stays unchanged.
        if (configPrivacyGrant) {
            UMConfigure.submitPolicyGrantResult(context, configPrivacyGrant);
            // Saving the current version code here gives the version comparison in preInit its
            // value on later launches.
            SPUtils.getInstance(context).save("versionCode", AppUtil.getAppVersionCode(context));
            // The device type is fixed to phone for both keys, and the push-secret argument is
            // null.
            UMConfigure.init(context, key, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);
        }
    }

    /**
     * 提交Mob的隐私授权结果
     *
     * @param configPrivacyGrant 信息收集授权结果
     */
    public void MobSubmitPolicyGrant(boolean configPrivacyGrant) {
        LogUtil.e("MobSubmitPolicyGrant", "mob 是否同意隐私协议granted == " + configPrivacyGrant);
        // Unlike UMinit, this submits the result whether it is true or false.
        MobSDK.submitPolicyGrantResult(configPrivacyGrant);
    }

    /**
     * 按用户的隐私协议授权结果初始化百听听书SDK的运行期Device Id
     *
     * @param context
     * @param configPrivacyGrant 用户是否同意隐私协议
     */
    public void initDeviceUUID(Context context, boolean configPrivacyGrant) {
        LogUtil.e("PrivacyGrantConfig", "initDeviceUUID");
        // The SDK receives the grant flag along with the context; getUuid is read back straight
        // after only to log the resulting id.
        BaiTingSDK.initUUID(context, configPrivacyGrant);
        LogUtil.e("PrivacyGrantConfig", "uuid == " + BaiTingSDK.getUuid());
    }

}
