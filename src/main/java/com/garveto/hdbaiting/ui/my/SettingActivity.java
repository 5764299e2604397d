/*
 * Runs the settings screen, with rows for share, feedback, language, update check, info, legal,
 * logout and a Wi-Fi toggle. initView reads the stored user, the language choice and the Wi-Fi
 * flag to set up labels and visibility, and onResume re-applies the language each time the screen
 * returns. onClick dispatches on view id: some rows open other screens, the update row starts an
 * API request that may offer a download, and the Wi-Fi row flips a flag kept in SharedPreferences.
 * Logout clears the login state, deletes the cached "temp" directory, posts a LoginOutEvent and
 * closes the screen; organizational accounts must first confirm with a password.
 */
package com.garveto.hdbaiting.ui.my;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.LeftDialogActivity;
import com.garveto.hdbaiting.biz.UserInfoDao;
import com.garveto.hdbaiting.entity.HttpExceptionBean;
import com.garveto.hdbaiting.entity.UpdateApkEntity;
import com.garveto.hdbaiting.eventBus.LoginOutEvent;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.to.LoginTo;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.utils.StringUtils;
import com.garveto.hdbaiting.widget.EditViewClearable;
import com.garveto.baitingsdk.util.FileUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Locale;

import rx.Subscription;

public class SettingActivity extends LeftDialogActivity {
    /**
     * Serves as both the SharedPreferences file name and the key under which the Wi-Fi flag is
     * stored.
     */
    public final static String tag = SettingActivity.class.getSimpleName();
    @Bind(R.id.rl_setting_share_set)
    RelativeLayout mRlShareSet;

    @Bind(R.id.rl_feekback)
    RelativeLayout rl_feekback;

    @Bind(R.id.rl_setting_language_set)
    RelativeLayout mRlLanguage;

    @Bind(R.id.rl_setting_update_set)
    RelativeLayout mRlUpdate;

    @Bind(R.id.rl_setting_info)
    RelativeLayout mRlInfo;

    @Bind(R.id.rl_setting_legal)
    RelativeLayout mRlLegal;

    @Bind(R.id.ll_setting_logout)
    LinearLayout mLlLogout;

    @Bind(R.id.ll_wifi_set)
    LinearLayout mllWifiSet;
    @Bind(R.id.iv_wifi_on)
    ImageView ivWifiOn;

    @Bind(R.id.iv_wifi_off)
    ImageView ivWifiOff;
    /**
     * These two views are not bound by annotation; initView looks them up by hand. back is only
     * assigned on phone layouts, so it stays null on tablets.
     */
    TextView tv_top_title;
    FrameLayout back;

    @Bind(R.id.tv_set_language)
    TextView tv_set_language;

    @Bind(R.id.tv_current_version)
    TextView tv_current_version;
    Subscription logoutSubScripion;
    Subscription updatesubScription;
    private LoginTo userinfo;

    /**
     * Starts true to match the default that getWifiAlarmSet returns when nothing has been stored
     * yet.
     */
    private boolean isWifiOn = true;
    /**
     * platform and channel are sent with every update request in getUpdatesubScription.
     */
    String platform = "android";
    String channel = "beta";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager) + getString(R.string.title_setting);
    }

    @Override
    public void initView() {
        // initApi runs first so that mApiWrapper is ready for the update and logout requests.
        // userinfo is read once here, and the logout path later decides on this snapshot.
        initApi();
        userinfo = UserInfoDao.getUserData(mContext);
        // Phone and tablet layouts keep the title in different views, so each branch picks its own
        // id. Only the phone branch wires the back frame.
        if (MyApplication.getIsPhone(mContext)) {
            back = (FrameLayout) findViewById(R.id.fl_left);
            back.setOnClickListener(this);
            tv_top_title = (TextView) findViewById(R.id.tx_left);
            tv_top_title.setVisibility(View.VISIBLE);
        } else {
            tv_top_title = (TextView) findViewById(R.id.tv_player_top_title);
        }
        // Both conditions compare fixed literals, so platform keeps "android" and channel always
        // ends up as "release".
        if ("Google".equals("China")){
            platform = "google_play";
        }
        if ("beta".equals("release")){
            channel = "beta";
        }else {
            channel = "release";
        }
        tv_top_title.setText(R.string.title_setting);

        // When no language has been stored, the label follows the system locale, and only zh-CN
        // and zh-TW change it here. A stored "zht" or "zhs" also switches the resources locale, so
        // strings loaded afterwards use that script.
        if (getLanguage() == null) {

            String language = getLanguageEnv();
            if (language != null && language.trim().equals("zh-CN")) {
                tv_set_language.setText(getResources().getString(R.string.tips_chinese));
            }
            else if (language != null && language.trim().equals("zh-TW")) {
                tv_set_language.setText(getResources().getString(R.string.tips_chinese_traditional));
            }
        }

        else if ("zht".equals(getLanguage())) {
            tv_set_language.setText(getResources().getString(R.string.tips_chinese_traditional));
            Configuration config = getResources().getConfiguration();// 获得设置对象
            config.locale = Locale.TRADITIONAL_CHINESE; // 繁体中文
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }
        else if ("zhs".equals(getLanguage())) {
            tv_set_language.setText(getResources().getString(R.string.tips_chinese));
            Configuration config = getResources().getConfiguration();// 获得设置对象
            config.locale = Locale.SIMPLIFIED_CHINESE; // 简体中文
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }

        // The logout row is shown only to a logged-in user.
        if (MyApplication.getInstance().checkLogin(mContext)) {
            mLlLogout.setVisibility(View.VISIBLE);
        }
        else {
            mLlLogout.setVisibility(View.GONE);
        }

        if (MyApplication.getInstance().checkLogin(mContext)) {

        }

        // The version label reads "v" plus the version name, or just "v" when getAppVersionName
        // falls back to an empty string.
        isWifiOn = getWifiAlarmSet();
        tv_current_version.setText("v" + getAppVersionName(mContext));

        // The inactive icon is set to INVISIBLE rather than GONE, so both icons keep their space
        // and the toggle does not shift when it changes.
        if (isWifiOn) {
            ivWifiOff.setVisibility(View.INVISIBLE);
            ivWifiOn.setVisibility(View.VISIBLE);
            mllWifiSet.setBackgroundResource(R.drawable.m_on_bg);
        }
        else {
            ivWifiOn.setVisibility(View.INVISIBLE);
            ivWifiOff.setVisibility(View.VISIBLE);
            mllWifiSet.setBackgroundResource(R.drawable.m_off_bg);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_layout;
    }

    /**
     * Besides returning true for organizational accounts, this shows a toast as a side effect. A
     * null userinfo, account or account type returns false.
     */
    public boolean isOrganizational(){
        if (userinfo != null && userinfo.account != null && "organizational".equals(userinfo.account.account_type)) {
            ViewHelp.showTips(mContext, getString(R.string.toast_organizational));
            return true;
        } else {
            return false;
        }
    }
    @Override
    public void bindEvent() {
        mRlInfo.setOnClickListener(this);
        mRlLanguage.setOnClickListener(this);
        mRlLegal.setOnClickListener(this);
        mRlShareSet.setOnClickListener(this);
        mRlUpdate.setOnClickListener(this);
        mLlLogout.setOnClickListener(this);
        mllWifiSet.setOnClickListener(this);
        rl_feekback.setOnClickListener(this);
    }

    /**
     * Sends platform, channel and the installed version code and name, then compares the installed
     * version code with latest_build. For example, installed 12 with latest_build 13 shows the
     * download dialog, while 13 or higher shows the latest-version tip. The caller must add the
     * returned subscription to mCompositeSubscription.
     */
    public Subscription getUpdatesubScription() {
        final Subscription subscribe = mApiWrapper.updateaApk(platform,channel, getAppVersionCode(mContext), getAppVersionName(mContext))
                .subscribe(newMySubscriber(new SimpleMyCallBack<UpdateApkEntity>() {
                    @Override
                    public void onNext(final UpdateApkEntity entity) {
                        if (getAppVersionCode(mContext) < entity.latest_build) {

                            String title = getString(R.string.find_new_version);

                            // The dialog text holds a version line and a release-time line, then a
                            // blank line and the release notes.
                            String tips = getString(R.string.version_code)
                                    + entity.latest_version + "\n"
                                    + getString(R.string.time)
                                    + entity.released_at + "\n\n" + entity.release_note;

                            ViewHelp.showAlertDialogT(mContext, title, tips,
                                    getString(R.string.download_now),
                                    getString(R.string.download_wait),
                                    new Runnable() {
                                        @Override
                                        public void run() {

                                            // The download button hands the version string and
                                            // download URL to UpdateApkActivity as the extras
                                            // "apkname" and "apkurl". The wait button gets a null
                                            // action.
                                            Intent intent = new Intent(mContext, UpdateApkActivity.class);
                                            intent.putExtra("apkname", entity.latest_version);
                                            intent.putExtra("apkurl", entity.download_url);
                                            startActivity(intent);
                                        }
                                    }, null);
                        } else {
                            ViewHelp.showTips(mContext, getString(R.string.last_version));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(HttpExceptionBean mHttpExceptionBean) {
                        super.onError(mHttpExceptionBean);
                    }
                }));
        return subscribe;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {

        // Runs on every resume, so returning from the language screen refreshes the label and the
        // locale. Unlike initView, it also handles "en", both from a stored choice and from the
        // system locale. The locale is updated before super.onResume runs.
        if (getLanguage() == null) {

            String language = getLanguageEnv();
            if (language != null && language.trim().equals("zh-CN")) {
                tv_set_language.setText(getResources().getString(R.string.tips_chinese));
            }
            else if (language != null && language.trim().equals("zh-TW")) {
                tv_set_language.setText(getResources().getString(R.string.tips_chinese_traditional));
            }
            else if (language != null && language.trim().equals("en")) {
                tv_set_language.setText("English");
            }
        }
        else if ("zht".equals(getLanguage())) {
            tv_set_language.setText(getResources().getString(R.string.tips_chinese_traditional));
            Configuration config = getResources().getConfiguration();// 获得设置对象
            config.locale = Locale.TRADITIONAL_CHINESE; // 繁体中文
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }
        else if ("zhs".equals(getLanguage())) {
            tv_set_language.setText(getResources().getString(R.string.tips_chinese));
            Configuration config = getResources().getConfiguration();// 获得设置对象
            config.locale = Locale.SIMPLIFIED_CHINESE; // 简体中文
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }
        else if ("en".equals(getLanguage())) {
            tv_set_language.setText("English");
            Configuration config = getResources().getConfiguration();// 获得设置对象
            config.locale = Locale.ENGLISH; // 英文
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.rl_setting_language_set:
                ActivityRequest.goLanguageActivity(this);
                break;
            case R.id.ll_wifi_set:
                // The new state comes from the stored value, not the field, and is then written
                // back by setWifiAlarmSet. isWifiOn must be set before that call, because
                // setWifiAlarmSet persists the field.
                isWifiOn = !getWifiAlarmSet();
                if (isWifiOn) {
                    ivWifiOff.setVisibility(View.INVISIBLE);
                    ivWifiOn.setVisibility(View.VISIBLE);
                    mllWifiSet.setBackgroundResource(R.drawable.m_on_bg);
                }
                else {
                    ivWifiOn.setVisibility(View.INVISIBLE);
                    ivWifiOff.setVisibility(View.VISIBLE);
                    mllWifiSet.setBackgroundResource(R.drawable.m_off_bg);
                }
                setWifiAlarmSet();
                break;
            case R.id.rl_setting_update_set:
                // Each tap starts a new request. Adding it to mCompositeSubscription ties its
                // lifetime to the activity's subscription set.
                updatesubScription = getUpdatesubScription();
                mCompositeSubscription.add(updatesubScription);
                break;
            case R.id.rl_setting_info:
                ActivityRequest.goVersionIntroduceActivity(mContext);
                break;
            case R.id.rl_setting_legal:
                ActivityRequest.goTermsActivity(this);

                break;
            case R.id.rl_feekback:
                ActivityRequest.goFeedbackActivity(this);

                break;
            case R.id.ll_setting_logout:

                // Organizational accounts go through the password dialog and a server logout. All
                // other accounts are logged out locally at once.
                if (userinfo != null && userinfo.account != null && "organizational".equals(userinfo.account.account_type)) {
                        showLogoutDialog();
                    } else {
                        logout();
                    }
                break;
            case R.id.fl_left:
                // A click on fl_left can only arrive on phones, because only that layout registers
                // a listener for it.
                exit();
                break;

            default:
                break;
        }
    }

    /**
     * The dialog cannot be cancelled by touching outside it or pressing back. An AlertDialog
     * button closes the dialog after its click, so an empty password shows a toast, the dialog
     * closes, and the user must tap logout again.
     */
    private void showLogoutDialog() {
        final View textEntryView = LayoutInflater.from(mContext).inflate(R.layout.password_dialog, null);
        AlertDialog alert = new AlertDialog.Builder(mContext, 5).
                setView(textEntryView).
                setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        EditViewClearable etUserName = (EditViewClearable) textEntryView.findViewById(R.id.ed_login_pwd);
                        String password = etUserName.getText().toString().trim();

                        if (!StringUtils.isEmpty(password)) {
                            logoutSubScripion = getLogoutSubScripion(password);
                        } else {
                            showToast(getString(R.string.pwd_is_null));
                        }
                    }
                }).
                setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                }).setCancelable(false).create();
        alert.show();
    }

    /**
     * logout() runs from both the onNext and the onError(String) callbacks.
     */
    private Subscription getLogoutSubScripion(String password) {
        return mApiWrapper.loginout(password).subscribe(newMySubscriber(
                new SimpleMyCallBack<String>() {
                    @Override
                    public void onNext(String o) {
                        logout();
                    }

                    @Override
                    public void onError(String e) {
                        super.onError(e);
                        logout();
                    }
                }));
    }

    /**
     * Clears the login state first, then deletes the "temp" directory under the disk cache. It
     * then posts LoginOutEvent(1) so other subscribers can react, and finishes this screen last.
     */
    private void logout() {
        MyApplication.getInstance().LoginOut(mContext);
        
        File file = new File(FileUtil.getDiskCacheDir(mContext), "temp");
        clearData(file);
        EventBus.getDefault().post(new LoginOutEvent(1));
        finish();
    }
    
    /**
     * Maps the default locale to a tag: zh with country cn gives "zh-CN" and zh with tw gives
     * "zh-TW", while pt with br or pt gives "pt-BR" or "pt-PT". Country is lowercased first, so
     * "CN" matches too. Any other combination returns the bare language code; for example, zh with
     * country hk returns "zh", which callers leave unlabeled.
     */
    private String getLanguageEnv()
    {
        Locale l = Locale.getDefault();
        String language = l.getLanguage();
        String country = l.getCountry().toLowerCase();
        if ("zh".equals(language))
        {
            if ("cn".equals(country))
            {
                language = "zh-CN";
            }
            else if ("tw".equals(country))
            {
                language = "zh-TW";
            }
        }
        else if ("pt".equals(language))
        {
            if ("br".equals(country))
            {
                language = "pt-BR";
            }
            else if ("pt".equals(country))
            {
                language = "pt-PT";
            }
        }
        else if ("en".equals(language))
        {
            language = "en";
        }
        
        return language;
    }
    
    /**
     * Deletes depth first: a file is removed directly, and a directory has its children removed
     * before itself. A path that is neither a file nor a directory, such as one that does not
     * exist, is left alone. A null listing also leads straight to deleting the directory, and
     * delete results are not checked.
     */
    public static void clearData(File file) {
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File[] childFile = file.listFiles();
            if (childFile == null || childFile.length == 0) {
                file.delete();
                return;
            }
            for (File f : childFile) {
                clearData(f);
            }
            file.delete();
        }

    }

    /**
     * Returns "" when the package lookup throws or when the version name is null or empty.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {

        }
        return versionName;
    }

    /**
     * Returns 0 when the package is not found. The update check then treats any positive
     * latest_build as newer.
     */
    public static int getAppVersionCode(Context context) {
        int versioncode = 0;
        PackageManager pm = context.getPackageManager();
        try {
            versioncode = pm.getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versioncode;
    }

    /**
     * commit writes synchronously, so the flag is stored before onClick returns.
     */
    private void setWifiAlarmSet() {

        SharedPreferences prefs = mContext.getSharedPreferences(tag, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(tag, isWifiOn);
        editor.commit();
    }

    private boolean getWifiAlarmSet() {
        SharedPreferences sp = mContext.getSharedPreferences(tag, Context.MODE_PRIVATE);
        return sp.getBoolean(tag, true);
    }
    /**
     * Reads the choice saved under LanguageSettingActivity's tag. It returns null when nothing has
     * been saved, which sends callers to the system-locale branch.
     */
    private String getLanguage() {

        SharedPreferences sp = mContext.getSharedPreferences(LanguageSettingActivity.tag, Context.MODE_PRIVATE);
        return sp.getString(LanguageSettingActivity.tag, null);

    }

}
