/*
 * Settings screen that shows the chosen display language, the app version and a Wi-Fi reminder
 * switch, and sends each row tap to another screen, an update check or logout. The language label
 * and locale come from the string saved by LanguageSettingActivity under its tag. When nothing is
 * saved, they fall back to the system locale. This logic runs once in initView and again in every
 * onResume, so a choice made on the language screen shows on return. The Wi-Fi switch state lives
 * in a private preferences file named by tag and is read back before every toggle.
 */
package com.fendabex.langrui.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendabex.langrui.R;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.MyApplication;
import com.umeng.update.UmengUpdateAgent;

import java.io.File;
import java.util.Locale;

/*
 * 设置界面
 */
public class SettingActivity extends Activity implements View.OnClickListener{
	/**
	 * Used both as the preferences file name and as the key of the Wi-Fi reminder flag, so
	 * renaming the class changes where that flag is stored.
	 */
	public static final String tag=SettingActivity.class.getSimpleName();
	private LinearLayout mllWifiSet,mLlLogout;
	private ImageView ivWifiOff,ivWifiOn;
	// wifi开关默认是开
	private boolean isWifiOn = true;
    private TextView tv_set_language,tv_current_version;
    private RelativeLayout mRlInfo,mRlLanguage,mRlLegal,mRlShareSet,mRlUpdate;


    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_setting_layout);
		
		initView();

	}

    @Override
    protected void onResume() {
        // With no saved choice the label follows the system locale, and only zh-CN and zh-TW set
        // text; any other locale, e.g. en-US giving "en", leaves the layout's own text in place.
        if(getLanguage()==null) {
            String language = getLanguageEnv();
            if(language != null && language.trim().equals("zh-CN")) {
                tv_set_language.setText(getResources().getString(R.string.tips_chinese));

            }else if(language != null && language.trim().equals("zh-TW")) {
                tv_set_language.setText(getResources().getString(R.string.tips_chinese_traditional));
            }
        }else {
            // A saved "zht" or "zhs" sets the label and switches the resources' locale so strings
            // loaded afterwards use that Chinese variant; any other saved value changes nothing
            // here.
            if("zht".equals(getLanguage())){
                tv_set_language.setText(getResources().getString(R.string.tips_chinese_traditional));
                Configuration config = getResources().getConfiguration();
                config.locale = Locale.TRADITIONAL_CHINESE ;
                getResources().updateConfiguration(config,
                        getResources().getDisplayMetrics());
            } else if("zhs".equals(getLanguage())){
                tv_set_language.setText(getResources().getString(R.string.tips_chinese));
                Configuration config = getResources().getConfiguration();
                config.locale = Locale.SIMPLIFIED_CHINESE;
                getResources().updateConfiguration(config,
                        getResources().getDisplayMetrics());
            }
        }
        super.onResume();
    }
    /**
	 * 获取系统当前语言环境
	 * @return
	 */
	private String getLanguageEnv() {

		// Builds a tag from the default locale, adding the upper-case country only for Chinese
		// (cn, tw) and Portuguese (br, pt), e.g. zh with CN gives "zh-CN"; every other case, such
		// as zh with HK, returns just the language code "zh".
		Locale l = Locale.getDefault();
		String language = l.getLanguage();
		// Country is lowercased so the lowercase comparisons below match.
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
		}
		return language;
	}
	/**
	 * 初始化组件
	 */
	private void initView() {
		findViewById(R.id.ll_top_back).setOnClickListener(this);
        // Same label and locale handling as onResume so the label is right on first display; a
        // change to one must be mirrored in the other.
        tv_set_language = (TextView) findViewById(R.id.tv_set_language);
        if(getLanguage()==null) {
            String language = getLanguageEnv();
            if(language != null && language.trim().equals("zh-CN")) {
                tv_set_language.setText(getResources().getString(R.string.tips_chinese));
            }else if(language != null && language.trim().equals("zh-TW")) {
                tv_set_language.setText(getResources().getString(R.string.tips_chinese_traditional));
            }
        }else {
            if("zht".equals(getLanguage())){
            	tv_set_language.setText(getResources().getString(R.string.tips_chinese_traditional));
        		Configuration config = getResources().getConfiguration();
        		config.locale = Locale.TRADITIONAL_CHINESE ; 
        		getResources().updateConfiguration(config,
        				getResources().getDisplayMetrics());
            } else if("zhs".equals(getLanguage())){
            	tv_set_language.setText(getResources().getString(R.string.tips_chinese));
            	Configuration config = getResources().getConfiguration(); 
        		config.locale = Locale.SIMPLIFIED_CHINESE;
        		getResources().updateConfiguration(config,
        				getResources().getDisplayMetrics());
            }
        }

        mRlInfo= (RelativeLayout) findViewById(R.id.rl_setting_info);
        mRlLanguage= (RelativeLayout) findViewById(R.id.rl_setting_language_set);
        mRlLegal= (RelativeLayout) findViewById(R.id.rl_setting_legal);
        mRlShareSet= (RelativeLayout) findViewById(R.id.rl_setting_share_set);
        mRlUpdate= (RelativeLayout) findViewById(R.id.rl_setting_update_set);
		mLlLogout = (LinearLayout) findViewById(R.id.ll_setting_logout);

		mllWifiSet = (LinearLayout) findViewById(R.id.ll_wifi_set);
		ivWifiOff = (ImageView) findViewById(R.id.iv_wifi_off);
		ivWifiOn = (ImageView) findViewById(R.id.iv_wifi_on);
		// Replaces the field's initial true with the stored flag, which reads false when nothing
		// has been saved yet.
		isWifiOn =getWifiAlarmSet();
        tv_current_version = (TextView) findViewById(R.id.tv_current_version);
        // Prefixes "v", e.g. versionName 1.2.0 shows v1.2.0; if no name can be read the label is
        // just "v".
        tv_current_version.setText("v" +getAppVersionName(this));//获取实时的版本号

        // 根据WiFi提醒设置显示开关状态
		if (isWifiOn) {
			ivWifiOff.setVisibility(View.INVISIBLE);
			ivWifiOn.setVisibility(View.VISIBLE);
			mllWifiSet
					.setBackgroundResource(R.drawable.m_on_bg);
		} else {
			ivWifiOn.setVisibility(View.INVISIBLE);
			ivWifiOff.setVisibility(View.VISIBLE);
			mllWifiSet
					.setBackgroundResource(R.drawable.m_off_bg);
		}

        mRlInfo.setOnClickListener(this);
        mRlLanguage.setOnClickListener(this);
        mRlLegal.setOnClickListener(this);
        mRlShareSet.setOnClickListener(this);
        mRlUpdate.setOnClickListener(this);
        mLlLogout.setOnClickListener(this);
		mllWifiSet.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_top_back:
			goBack();
			break;
		case R.id.rl_setting_share_set:
			ActivityRequest.goShareBindActivity(SettingActivity.this);
			break;
		case R.id.rl_setting_language_set:
			ActivityRequest.goLanguageActivity(SettingActivity.this);
			break;
		case R.id.ll_wifi_set:
			// Toggles from the stored value rather than the field, then redraws the switch;
			// setWifiAlarmSet must come after this assignment because it writes isWifiOn.
			isWifiOn=!(getWifiAlarmSet());
			if (isWifiOn) {
				ivWifiOff.setVisibility(View.INVISIBLE);
				ivWifiOn.setVisibility(View.VISIBLE);
				mllWifiSet
						.setBackgroundResource(R.drawable.m_on_bg);
			} else {
				ivWifiOn.setVisibility(View.INVISIBLE);
				ivWifiOff.setVisibility(View.VISIBLE);
				mllWifiSet
						.setBackgroundResource(R.drawable.m_off_bg);
			}
			setWifiAlarmSet();
			break;
		case R.id.rl_setting_update_set:
			UmengUpdateAgent.update(SettingActivity.this);
			break;
		case R.id.rl_setting_info:
			ActivityRequest.goVersionIntroduceActivity(SettingActivity.this);
			break;
        case R.id.rl_setting_legal:
            ActivityRequest.goTermsActivity(SettingActivity.this);
			break;
		case R.id.ll_setting_logout:
            //退出登录
            MyApplication.getInstance_2(SettingActivity.this).LoginOut(SettingActivity.this);
            //在退出登录时清空缓存中的数据
            File file = new File(getExternalCacheDir(), "temp");
            clearData(file);
            finish();
			break;
		default:
			break;
		}
	}
    /**
     * 删除文件或目录及其中的全部内容
     * @param file
     */
    public static void clearData(File file) {
        // Depth-first: children are removed before their directory because File.delete fails on a
        // non-empty directory; a path that is neither file nor directory, e.g. a missing one, is
        // left alone, and failed deletes are not reported.
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File childFile[] = file.listFiles();
            // listFiles returns null when the directory cannot be listed; in that case, as when it
            // is empty, only the directory itself is deleted.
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


    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            // Flags 0 asks for basic package info only; any failure, including a missing package,
            // is swallowed and yields the empty string.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
        }
        return versionName;
    }



    // ----------------- private methods
	/**
	 * 返回操作
	 */
	private void goBack() {
		finish();
	}
	/*
	 * 保存WiFi提醒
	 */
	private void setWifiAlarmSet() {
		// File and key both equal tag; commit writes before returning so the next getWifiAlarmSet
		// sees the new value.
		SharedPreferences sp = getSharedPreferences(tag, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putBoolean(tag, isWifiOn);
		edit.commit();
	}

	/*
	 * 获取保存的WiFi提醒设置
	 */
	private boolean getWifiAlarmSet() {
		SharedPreferences sp = getSharedPreferences(tag, Context.MODE_PRIVATE);
		return sp.getBoolean(tag, false);
	}
    private String getLanguage() {
        // Reads the choice written by LanguageSettingActivity from its own file and key; null
        // means no value is stored.
        SharedPreferences sp = getSharedPreferences(LanguageSettingActivity.tag, Context.MODE_PRIVATE);
        return sp.getString(LanguageSettingActivity.tag, null);
    }
}
