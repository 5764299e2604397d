/*
 * Gates app startup from a launching Activity: run() first checks the app's signing certificate
 * against a fixed fingerprint, and on a mismatch shows a dialog whose two buttons both kill the
 * process. On a match, the guide flag from SharepreferenceTools decides the route. When the flag
 * is set, the language-default flags are cleared and the main screen opens; otherwise the terms
 * and privacy dialog appears. Either answer in that dialog is recorded by privacyGrantResult,
 * which passes it to PrivacyGrantConfig for analytics, Mob and device-id setup. goWelcome then
 * opens WelcomeActivity and finishes the host Activity.
 */
package com.garveto.hdbaiting.init;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.view.KeyEvent;

import com.garveto.baitingsdk.util.SPUtils;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.utils.AppInfoUtil;
import com.garveto.hdbaiting.utils.ChannelUtil;
import com.garveto.hdbaiting.utils.FlavorUtil;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.SharepreferenceTools;
import com.garveto.hdbaiting.utils.SignCheck;

/**
 * @Title: 应用运行实际线程
 */
public class MyRunable implements Runnable {

    /**
     * The host Activity is the owner of every dialog, the source for starting the next screen, and
     * the screen finished once navigation begins.
     */
    private Activity context;
    private String tag = MyRunable.class.getCanonicalName();

    public MyRunable(Activity context) {
        this.context = context;
    }

    private void showContract() {
        Dialog dialog = ViewHelp.showLinkAlertDialog(context, "服务协议和隐私政策", "感谢使用百听听书，点击链接查看：《服务协议》和《隐私政策》。", "同意", "拒绝", new Runnable() {
            @Override
            public void run() {
                //确定
                LogUtil.e(tag, "同意隐私协议");
                // The answer is stored and handed to the SDKs before navigation, so PrivacyGrant
                // already holds the choice when WelcomeActivity starts.
                privacyGrantResult(true);

                goWelcome();
            }
        }, new Runnable() {
            @Override
            public void run() {
                //取消
                LogUtil.e(tag, "拒绝隐私协议");
                // Refusal takes the same route into goWelcome as agreement; only the flag passed
                // to privacyGrantResult differs.
                privacyGrantResult(false);

                goWelcome();
            }
        });
        // The null check covers ViewHelp returning no dialog. When a dialog exists, the back and
        // search keys are consumed, so it cannot be closed without choosing agree or refuse.
        if (dialog != null) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH) {
                        //返回true，表示此事件在这里消费掉，不会再往下传递
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Reached only from the privacy dialog, that is, when the guide flag was not set. It sets both
     * language-default flags to true, the opposite of the returning-user branch in run(), then
     * replaces the host with WelcomeActivity.
     */
    private void goWelcome() {
        SharepreferenceTools.setDefaultLang(context, true);
        SharepreferenceTools.setBottomDefaultLang(context, true);
        Intent intent = new Intent(context, WelcomeActivity.class);
        context.startActivity(intent);
        context.finish();
    }

    @Override
    public void run() {

        // SignCheck.check() compares the signature with this fingerprint; a false result leads to
        // the kill dialog below instead of any navigation.
        SignCheck signCheck = new SignCheck(context, "FB:99:DE:2F:30:99:47:EF:8E:85:95:A0:8D:B6:1A:88:18:7D:5D:52");
        boolean result = signCheck.check();
        LogUtil.e(tag, "check.check() == " + result);
        if (result) {
            // The guide flag is set via SharepreferenceTools.setGuide in WelcomeActivity.go(), so
            // a user who finished the guide skips both the privacy dialog and the guide here.
            if (SharepreferenceTools.getGuide(MyRunable.this.context)) {
                SharepreferenceTools.setDefaultLang(context, false);
                SharepreferenceTools.setBottomDefaultLang(context, false);
                ActivityRequest.goMainActivity(MyRunable.this.context);
                context.finish();
            } else {
                showContract();
            }
        } else {
            // Both buttons run the same killProcess call, so either choice ends the app's process.
            ViewHelp.showAlertDialog(context, "请前往官方网站下载正版！", "确定", "取消", new Runnable() {
                @Override
                public void run() {
                    Process.killProcess(Process.myPid());
                }

            }, new Runnable() {
                @Override
                public void run() {
                    Process.killProcess(Process.myPid());
                }
            });
        }
    }

    //初始化第三方
    private void privacyGrantResult(boolean config) {
        String channel = null;
        // Five flavor checks take the channel name from FlavorUtil. Every other build reads it
        // through ChannelUtil and falls back to "dev" when it is null or empty.
        if (!FlavorUtil.isPadSP() && !FlavorUtil.isIntegrated() && !FlavorUtil.isGoogleHd() && !FlavorUtil.isGoogle() && !FlavorUtil.isHuaWeiOrOverSeasHuaWei()) {
            channel = ChannelUtil.getChannel(context);
            if (channel == null || "".equals(channel)) {
                channel = "dev";
            }
            LogUtil.e(tag, channel);
        } else {
            channel = FlavorUtil.getChannelName();
        }

        // OldUserPrivacyTag becomes true on both agree and refuse. PrivacyGrant holds the actual
        // choice and is what PrivacyGrantConfig.preInit reads on later launches.
        SPUtils.getInstance(context).save("OldUserPrivacyTag", true);

        LogUtil.e(tag,"config == "+config);
        SPUtils.getInstance(context).save("PrivacyGrant", config);
        PrivacyGrantConfig grantConfig = new PrivacyGrantConfig();
        //初始化Umeng
        //判断是HD版本还是Mobile版本
        if (AppInfoUtil.getAppPackageName(context).contains("hd")) {
            // A package name containing "hd" selects the HD Umeng key, the same test used in
            // PrivacyGrantConfig.preInit and WelcomeActivity.initView.
            grantConfig.UMinit(context, config, channel, "YOUR_UMENG_HD_APPKEY");
        } else {
            grantConfig.UMinit(context, config, channel, "YOUR_UMENG_APPKEY");
        }
        //提交Mob隐私开关结果
        grantConfig.MobSubmitPolicyGrant(config);
        //初始化运行期Device ID
        grantConfig.initDeviceUUID(context, config);
    }

}
