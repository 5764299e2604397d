/*
 * Runs the settings screen. initView and onResume fill in the language label, the version text,
 * the Wi-Fi toggle and whether the logout and delete-account rows show, using stored preferences,
 * the cached user and the login state. onClick sends each row tap to another screen, a toggle or
 * an action. The Wi-Fi flag and the chosen language live in SharedPreferences, read through
 * getWifiAlarmSet and getLanguage; the toggle writes back through setWifiAlarmSet. Logout runs
 * logout() directly, or for organizational accounts when FlavorUtil.isPadSP() is false, it first
 * goes through a password dialog and a server call.
 */
package com.garveto.hdbaiting.ui.my.change;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.entity.HttpExceptionEntity;
import com.garveto.baitingsdk.entity.UpdateApkEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.baitingsdk.util.FileUtil;
import com.garveto.hdbaiting.Constant;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.eventBus.LoginOutEvent;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.utils.FlavorUtil;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.StringUtils;
import com.garveto.hdbaiting.widget.EditViewClearable;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Locale;

public class SettingFragment extends BaseFragment {
    public static final String tag = "SettingFragment";
    @BindView(R.id.tv_set_language)
    TextView tv_set_language;
    @BindView(R.id.rl_setting_language_set)
    RelativeLayout mRlLanguage;
    @BindView(R.id.rl_setting_update_set)
    RelativeLayout mRlUpdate;
    @BindView(R.id.rl_setting_legal)
    RelativeLayout mRlLegal;
    @BindView(R.id.tv_current_version)
    TextView tv_current_version;
    @BindView(R.id.btn_logout)
    Button btnLogout;
    @BindView(R.id.rl_setting_info)
    RelativeLayout mRlInfo;
    @BindView(R.id.rl_setting_share_set)
    RelativeLayout mRlShareSet;
    @BindView(R.id.ll_wifi_set)
    LinearLayout mllWifiSet;
    @BindView(R.id.rl_feekback)
    RelativeLayout rl_feekback;
    @BindView(R.id.rl_delete_account)
    RelativeLayout rl_delete_account;

    @BindView(R.id.iv_wifi_on)
    ImageView ivWifiOn;
    @BindView(R.id.iv_wifi_off)
    ImageView ivWifiOff;

    @BindView(R.id.rl_setting_about)
    RelativeLayout rl_setting_about;

    @BindView(R.id.rl_setting_underage)
    RelativeLayout rl_setting_underage;

    @BindView(R.id.rl_setting_personal_info)
    RelativeLayout rl_setting_personal_info;

    @BindView(R.id.rl_setting_third_info)
    RelativeLayout rl_setting_third_info;

    /**
     * Cached account from UserInfoDao. It is loaded in initView and reloaded before the logout and
     * delete-account checks, so those taps use the stored account as it is at that moment.
     */
    public LoginTo userinfo;
    /**
     * Mirror of the stored Wi-Fi preference. setWifiAlarmSet writes this field, so it must hold
     * the new value before that call.
     */
    public boolean isWifiOn = true;
    /**
     * platform, channel and device are the three strings sent to the update check. initView and
     * checkUpdateAPK overwrite them according to flavor and package.
     */
    String platform = "android";
    String channel = "beta";
    String device = Constant.PHONE;

    public static SettingFragment newInstance() {

        return new SettingFragment();
    }

    //组织账户不允许删除账号
    public boolean isOrganizational(){
        // Returns true only for a loaded user whose account_type is exactly "organizational", and
        // shows the tip in that case. A null userinfo counts as not organizational.
        if(userinfo!=null&&userinfo.account.account_type.equals("organizational")){
            ViewHelp.showTips(mContext,getString(R.string.toast_organizational));
            return true;
        }
        return false;
    }
    @Override
    public void bindEvent() {
        mRlInfo.setOnClickListener(this);
        mRlLanguage.setOnClickListener(this);
        mRlLegal.setOnClickListener(this);
        mRlShareSet.setOnClickListener(this);
        mRlUpdate.setOnClickListener(this);
        mllWifiSet.setOnClickListener(this);
        rl_feekback.setOnClickListener(this);
        btnLogout.setOnClickListener(this);
        rl_setting_about.setOnClickListener(this);
        rl_delete_account.setOnClickListener(this);
        rl_setting_underage.setOnClickListener(this);

        rl_setting_personal_info.setOnClickListener(this);
        rl_setting_third_info.setOnClickListener(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initApi();
        userinfo = UserInfoDao.getUserData(mContext);
        // Without braces only the platform assignment depends on the flavor. channel becomes
        // "release" on every initView, so the initial "beta" never reaches checkUpdateAPK once the
        // view exists.
        if (FlavorUtil.isGoogle())
            platform = "google_play";
        channel = "release";
        // A null stored language means the user never picked one, so the label comes from the
        // system locale. Here only zh-CN and zh-TW change it; any other locale keeps the layout's
        // text.
        if (getLanguage() == null) {
            String languagetype = getLanguageEnv();
            if (languagetype != null && languagetype.trim().equals("zh-CN")) {
                tv_set_language.setText(getResources().getString(R.string.tips_chinese));
            } else if (languagetype != null && languagetype.trim().equals("zh-TW")) {
                tv_set_language.setText(getResources().getString(R.string.tips_chinese_traditional));
            }
        } else if ("zht".equals(getLanguage())) {
            tv_set_language.setText(getResources().getString(R.string.tips_chinese_traditional));
            // Pushes the stored choice into this Resources configuration so that getString calls
            // made afterwards use that locale.
            Configuration config = getResources().getConfiguration();
            config.locale = Locale.TRADITIONAL_CHINESE;
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        } else if ("zhs".equals(getLanguage())) {
            tv_set_language.setText(getResources().getString(R.string.tips_chinese));
            Configuration config = getResources().getConfiguration();
            config.locale = Locale.SIMPLIFIED_CHINESE;
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }
        // The visibility steps depend on order. This hide is undone by the login check below,
        // which shows the row for any logged-in user. The later check then hides it again, so a
        // logged-in organizational account ends with the row GONE.
        if (userinfo != null && userinfo.account.account_type.equals("organizational")) {
            rl_delete_account.setVisibility(View.GONE);
        }

        if (MyApplication.getInstance().checkLogin(mContext)) {
            btnLogout.setVisibility(View.VISIBLE);
            rl_delete_account.setVisibility(View.VISIBLE);
        } else {
            btnLogout.setVisibility(View.GONE);
            rl_delete_account.setVisibility(View.GONE);
        }
        if (MyApplication.getInstance().checkLogin(mContext)) {
            if (userinfo != null && userinfo.account.account_type.equals("organizational")) {
                rl_delete_account.setVisibility(View.GONE);
            }
        }
        MyApplication.getInstance().checkLogin(mContext);
        //获取Wi-Fi状态
        isWifiOn = getWifiAlarmSet();
        // Prefixes the package's versionName; for example "2.3.1" shows as "v2.3.1", and a missing
        // name shows just "v".
        tv_current_version.setText("v" + getAppVersionName(mContext));
        // The two icons are switched with INVISIBLE rather than GONE, so the toggle's layout size
        // stays the same in both states.
        if (isWifiOn) {
            ivWifiOff.setVisibility(View.INVISIBLE);
            ivWifiOn.setVisibility(View.VISIBLE);
            mllWifiSet.setBackgroundResource(R.drawable.m_on_bg);
        } else {
            ivWifiOn.setVisibility(View.INVISIBLE);
            ivWifiOff.setVisibility(View.VISIBLE);
            mllWifiSet.setBackgroundResource(R.drawable.m_off_bg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        // Reads the stored language again on every resume, so the label and resource locale follow
        // whatever the preference holds when the screen returns. Unlike initView, this path also
        // handles "en".
        if (getLanguage() == null) {
            String languagetype = getLanguageEnv();
            if (languagetype != null && languagetype.trim().equals("zh-CN")) {
                tv_set_language.setText(getResources().getString(R.string.tips_chinese));
            } else if (languagetype != null && languagetype.trim().equals("zh-TW")) {
                tv_set_language.setText(getResources().getString(R.string.tips_chinese_traditional));
            } else if (languagetype != null && languagetype.trim().equals("en")) {
                tv_set_language.setText("English");
            }
        } else if ("zht".equals(getLanguage())) {
            tv_set_language.setText(getResources().getString(R.string.tips_chinese_traditional));
            Configuration config = getResources().getConfiguration();
            config.locale = Locale.TRADITIONAL_CHINESE;
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        } else if ("zhs".equals(getLanguage())) {
            tv_set_language.setText(getResources().getString(R.string.tips_chinese));
            Configuration config = getResources().getConfiguration();
            config.locale = Locale.SIMPLIFIED_CHINESE;
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }else if ("en".equals(getLanguage())) {
            tv_set_language.setText("English");
            Configuration config = getResources().getConfiguration();
            config.locale = Locale.ENGLISH;
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }
        super.onResume();
        // The same three-step visibility rule as in initView is run again, because login state can
        // change while the fragment is in the background.
        if (MyApplication.getInstance().checkLogin(mContext)) {
            btnLogout.setVisibility(View.VISIBLE);
            rl_delete_account.setVisibility(View.VISIBLE);
        } else {
            btnLogout.setVisibility(View.GONE);
            rl_delete_account.setVisibility(View.GONE);
        }
        if (MyApplication.getInstance().checkLogin(mContext)) {
            if (userinfo != null && userinfo.account.account_type.equals("organizational")) {
                rl_delete_account.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_logout:
                // Reloads the account so the check uses the current stored user instead of the
                // copy taken in initView.
                userinfo = UserInfoDao.getUserData(mContext);
                // Organizational accounts go through the password dialog unless isPadSP() is true.
                // Every other case, including no cached user, logs out locally at once.
                if (userinfo != null && userinfo.account.account_type.equals("organizational")&&!FlavorUtil.isPadSP()) {
                    showLogoutDialog();
                } else {
                    logout();
                    // logout() already hid this button; the second call leaves it GONE.
                    btnLogout.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_setting_info:
                ActivityRequest.goVersionIntroduceActivity(mContext);

                break;
            case R.id.rl_setting_language_set:

                ActivityRequest.goLanguageActivity(mContext);

                break;
            case R.id.rl_setting_update_set:
                if (FlavorUtil.isHuaWeiOrOverSeasHuaWei()) {
                } else {
                    checkUpdateAPK();
                }
                break;
            case R.id.rl_setting_legal:
                ActivityRequest.goTermsActivity(mContext);
                break;
            // default sits among the cases; Java still matches the later cases by value, so it
            // only runs for ids that no case lists.
            default:
                break;
            //WiFi 设置
            case R.id.ll_wifi_set:
                //取反
                isWifiOn = !getWifiAlarmSet();
                if (isWifiOn == true) {
                    ivWifiOff.setVisibility(View.INVISIBLE);
                    ivWifiOn.setVisibility(View.VISIBLE);
                    mllWifiSet.setBackgroundResource(R.drawable.m_on_bg);
                } else {
                    ivWifiOn.setVisibility(View.INVISIBLE);
                    ivWifiOff.setVisibility(View.VISIBLE);
                    mllWifiSet.setBackgroundResource(R.drawable.m_off_bg);
                }
                setWifiAlarmSet();
                break;
            case R.id.rl_feekback://用户反馈
                // Feedback needs a logged-in user; otherwise only a fixed tip string is shown.
                if (MyApplication.getInstance().checkLogin(getActivity()))
                    ActivityRequest.goMyFeedbackActivity(mContext);
                else ViewHelp.showTips(mContext, "请登录后重试");
                break;
            case R.id.rl_setting_about:
                ActivityRequest.goAboutActivity(mContext);
                break;
            case R.id.rl_delete_account:
                userinfo = UserInfoDao.getUserData(mContext);
                // A null user or an organizational account skips the dialog entirely, so the tap
                // does nothing. Confirming opens the password check screen; cancelling runs
                // nothing because the second runnable is null.
                if (userinfo != null && !userinfo.account.account_type.equals("organizational")) {
                    ViewHelp.showAlertDialogT(mContext, getString(R.string.delete_account), getString(R.string.delete_account_tips),
                            getString(R.string.confirm), getString(R.string.cancel), new Runnable() {
                                @Override
                                public void run() {

                                    ActivityRequest.goCheckPasswordActivity(mContext);

                                }
                            }, null);
                }
                break;
            case R.id.rl_setting_personal_info:
                ActivityRequest.goPrivacyPolicyPresonalInfo(mContext);
                break;
            case R.id.rl_setting_third_info:
                ActivityRequest.goPrivacyPolicyThirdInfo(mContext);

                break;
            case R.id.rl_setting_underage:
                LogUtil.e(tag,"青少年模式 === ");
                ActivityRequest.goUnderageActivity(mContext);
                break;
        }
    }

    private void checkUpdateAPK() {
        // Flavor and package decide the device string. It starts as Constant.PHONE; for the tablet
        // package name it becomes PAD, then INTEGRATED or PADSP if those flavors match, checked in
        // that order.
        if (FlavorUtil.isGoogleHd())
            platform = "google_play";
        if ("com.garveto.baitinghd".equals(mContext.getPackageName())) {
            device = Constant.PAD;
            if (FlavorUtil.isIntegrated()){
                device= Constant.INTEGRATED;
            }else if (FlavorUtil.isPadSP()){
                device= Constant.PADSP;
            }
        }
        LogUtil.e("Setting", mContext.getPackageName() + " -- " + platform + device + channel);

        // hideLoadingDialog is called in onNext, which closes the loading dialog when a result
        // arrives.
        showLoadingDialog();
        mSdkPresenter.updateaApk(mContext.getPackageName(), platform, device, channel, getAppVersionCode(mContext), getAppVersionName(mContext), new DataCallback<UpdateApkEntity>() {
            @Override
            public void onNext(final UpdateApkEntity entity) {
                hideLoadingDialog();
                // Compares the installed versionCode with the server's latest_build. For example,
                // installed 120 and latest_build 125 shows the update dialog, while 125 against
                // 125 shows the last-version tip. If getAppVersionCode fell back to 0, any
                // positive build counts as newer.
                if (getAppVersionCode(mContext) < entity.latest_build) {
                    // The message is the version label with latest_version, a newline, the time
                    // label with released_at, a blank line, then release_note.
                    ViewHelp.showAlertDialogUpdate(mContext, getString(R.string.find_new_version),
                            getString(R.string.version_code) + entity.latest_version + "\n" + getString(R.string.time) + entity.released_at + "\n\n" + entity.release_note,
                            getString(R.string.download_now),
                            getString(R.string.download_wait), new Runnable() {
                                @Override
                                public void run() {
                                    // The download is handed to the update screen with the version
                                    // string and URL from the same response.
                                    ActivityRequest.goUpdateApkActivity(mContext, entity.latest_version, entity.download_url);
                                }
                            }, null);
                } else
                    ViewHelp.showTips(mContext, getString(R.string.last_version));
            }
        });
    }

    public void showLogoutDialog() {
        // The password field lives in this inflated view, so the positive button reads it from
        // textEntryView and not from the fragment layout.
        final View textEntryView = LayoutInflater.from(mContext).inflate(R.layout.password_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setView(textEntryView)
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        String pwd = ((EditViewClearable) textEntryView.findViewById(R.id.ed_login_pwd)).getText().toString().trim();

                        // After trimming, a blank password never reaches the server; the user gets
                        // a toast and the dialog closes.
                        if (!StringUtils.isEmpty(pwd)) {
                            checkLogout(pwd);
                        } else {
                            showToast(getString(R.string.pwd_is_null));
                        }
                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setCancelable(false).create();
        dialog.show();
    }

    private void checkLogout(String pwd) {
        // The String error path and onNext proceed to the local logout; the HTTP error path
        // leaves the user logged in.
        mSdkPresenter.loginout(pwd, new DataCallback<String>() {
            @Override
            public void onError(HttpExceptionEntity ex) {
                super.onError(ex);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                logout();
            }

            @Override
            public void onNext(String message) {
                logout();
            }
        });
    }

    public void logout() {
        // Hides the account controls first, then calls MyApplication.LoginOut, deletes the "temp"
        // cache folder, posts LoginOutEvent(1) to EventBus subscribers and refreshes PlayManager
        // with false. On phones it then finishes the host activity.
        btnLogout.setVisibility(View.GONE);
        rl_delete_account.setVisibility(View.GONE);
        MyApplication.getInstance().LoginOut(mContext);
        clearData(new File(FileUtil.getDiskCacheDir(mContext), "temp"));
        EventBus.getDefault().post(new LoginOutEvent(1));
        PlayManager.getInstance().refreshData(false);
        if (MyApplication.getIsPhone(mContext)) {
            mContext.finish();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    public void sync() {
        // Refreshes the cached account from the server. A success stores both the user and its
        // token, so later getUserData calls see the synced data.
        mSdkPresenter.syncAccount(new DataCallback<LoginTo>() {
            @Override
            public void onNext(LoginTo loginTo) {

                UserInfoDao.saveUserData(mContext, loginTo);
                UserInfoDao.saveAuthorization(mContext, loginTo.token);
            }

            @Override
            public void onError(HttpExceptionEntity ex) {
                super.onError(ex);
                // Only HTTP 401 logs the user out here. It repeats the session, cache and event
                // steps of logout() but does not hide the delete row, refresh PlayManager or
                // finish the activity.
                if (ex.getCode() == 401) {
                    MyApplication.getInstance().LoginOut(mContext);
                    clearData(new File(FileUtil.getDiskCacheDir(mContext), "temp"));
                    EventBus.getDefault().post(new LoginOutEvent(1));
                    btnLogout.setVisibility(View.GONE);
                }
            }
        });
    }

    private String getLanguageEnv() {
        Locale l = Locale.getDefault();
        String language = l.getLanguage();
        // The country is lowercased so that "CN", "TW", "BR" and "PT" match. For example, zh_CN
        // gives "zh-CN", zh_HK stays "zh", pt_BR gives "pt-BR" and fr_FR returns plain "fr".
        String country = l.getCountry().toLowerCase();
        if ("zh".equals(language)) {
            if ("cn".equals(country)) {
                language = "zh-CN";
            } else if ("tw".equals(country)) {
                language = "zh-TW";
            }
        } else if ("pt".equals(language)) {
            if ("br".equals(country)) {
                language = "pt-BR";
            } else if ("pt".equals(country)) {
                language = "pt-PT";
            }
        } else if ("en".equals(language)) {
            language = "en";
        }
        return language;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_setting_layout;
    }

    /**
     * Deletes depth first: files go before the folder that held them, because a folder with
     * entries cannot be deleted. A null listFiles result is treated like an empty folder. A path
     * that is neither a file nor a folder, such as one that does not exist, is left untouched.
     * Delete results are ignored.
     */
    public static void clearData(File fileDir) {
        if (fileDir.isFile()) {
            fileDir.delete();
        } else if (fileDir.isDirectory()) {
            File[] files = fileDir.listFiles();
            if (files == null || files.length == 0) {
                fileDir.delete();
            } else {
                for (File file : files) {
                    clearData(file);
                }
                fileDir.delete();
            }


        }
    }

    public static String getAppVersionName(Context context) {
        // Returns "" for a null or empty versionName and for any exception thrown while looking up
        // the package.
        String versionName = "";
        try {
            // ---get the package info---
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {

        }
        return versionName;
    }

    //获取应用程序包中的versionCode
    public static int getAppVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Falls back to 0 when the package lookup fails, which makes every positive server build
        // look newer in checkUpdateAPK.
        int versionCode = 0;
        try {
            versionCode = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 设置Wi-Fi状态
     */
    public void setWifiAlarmSet() {
        // The file name and the key are both SettingActivity.tag, where the players and
        // section lists read whether they may load over mobile data.
        SharedPreferences setting = mContext.getSharedPreferences(SettingActivity.tag, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean(SettingActivity.tag, isWifiOn);
        // commit writes synchronously, so a getWifiAlarmSet call right after this sees the new
        // value.
        editor.commit();
    }

    /**
     * 获取Wi-Fi状态
     */
    public boolean getWifiAlarmSet() {
        SharedPreferences setting = mContext.getSharedPreferences(SettingActivity.tag, Context.MODE_PRIVATE);
        // Uses the same file and key that setWifiAlarmSet writes, and returns true when nothing is
        // stored.
        return setting.getBoolean(SettingActivity.tag, true);
    }

    public String getLanguage() {

        SharedPreferences setting = mContext.getSharedPreferences(LanguageSettingActivity.tag, Context.MODE_PRIVATE);
        // Returns null when no language was ever saved. The values initView and onResume check for
        // are "zht", "zhs" and "en".
        String LanguageCode = setting.getString(LanguageSettingActivity.tag, null);
        return LanguageCode;

    }
}
