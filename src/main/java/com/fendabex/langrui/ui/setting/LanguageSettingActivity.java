/*
 * Shows two choices, simplified and traditional Chinese, marks the current one with a check image,
 * and saves the pick in a private SharedPreferences file whose name and key are both tag. On
 * opening, a saved "zhs" or "zht" sets the mark and updates the resources' locale. With nothing
 * saved, the device locale sets the mark when it is zh-CN or zh-TW. A tap changes only the marks,
 * the application cache flag and the pending lang field. The choice is written when leaving
 * through the back button, which then brings MainActivity forward.
 */
package com.fendabex.langrui.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fendabex.langrui.R;
import com.fendabex.langrui.cache.UserInfoCache;
import com.fendabex.langrui.ui.MainActivity;
import com.fendabex.langrui.ui.MyApplication;

import java.util.Locale;

/**
 * 设置 语言设置页面
 * 
 */
public class LanguageSettingActivity extends Activity implements View.OnClickListener {

	private RelativeLayout mRlOpt1;
	private RelativeLayout mRlOpt2;
	private ImageView ivOpt1;
	private ImageView ivOpt2;
	public static final String tag = LanguageSettingActivity.class.getSimpleName();
	/**
	 * Null until a row is tapped; while it is null, setLanguage writes nothing.
	 */
	private String lang;
	private UserInfoCache cache;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_language_set);
		initView();
	}

	private void initView() {
		cache = new UserInfoCache();
		findViewById(R.id.ll_top_back).setOnClickListener(this);
		mRlOpt1 = (RelativeLayout) findViewById(R.id.rl_language_simplified_chinese);
		mRlOpt2 = (RelativeLayout) findViewById(R.id.rl_language_traditional_chinese);
		ivOpt1 = (ImageView) findViewById(R.id.iv_language_simplified_chinese);
		ivOpt2 = (ImageView) findViewById(R.id.iv_language_traditional_chinese);

		// With nothing saved and a device locale other than zh-CN or zh-TW, neither branch runs,
		// so the marks keep the visibility set in the layout.
		if (getLanguage() == null) {
			String language = getLanguageEnv();
			if (language != null && language.trim().equals("zh-CN")) {
				cache.setLang("zhs");
				ivOpt1.setVisibility(View.VISIBLE);
				ivOpt2.setVisibility(View.GONE);
			} else if (language != null && language.trim().equals("zh-TW")) {
				cache.setLang("zht");
				ivOpt1.setVisibility(View.GONE);
				ivOpt2.setVisibility(View.VISIBLE);
			}
		} else {
			if ("zht".equals(getLanguage())) {
				cache.setLang("zht");
				ivOpt1.setVisibility(View.GONE);
				ivOpt2.setVisibility(View.VISIBLE);
				// Applies the saved locale to this activity's resources so strings loaded
				// afterwards use it. The Configuration returned by getConfiguration is changed in
				// place and then passed to updateConfiguration.
				Configuration config = getResources().getConfiguration();// 获得设置对象
				config.locale = Locale.TRADITIONAL_CHINESE;// 设置语言
				getResources().updateConfiguration(config, getResources().getDisplayMetrics());
			} else if ("zhs".equals(getLanguage())) {
				cache.setLang("zhs");
				ivOpt1.setVisibility(View.VISIBLE);
				ivOpt2.setVisibility(View.GONE);
				Configuration config = getResources().getConfiguration();// 获得设置对象
				config.locale = Locale.SIMPLIFIED_CHINESE;// 设置语言
				getResources().updateConfiguration(config, getResources().getDisplayMetrics());
			}

		}

		mRlOpt1.setOnClickListener(this);
		mRlOpt2.setOnClickListener(this);
	}

	/**
	 * Makes the same decision as initView but leaves the check marks alone.
	 */
	public void isLunarSetting() {
		if (getLanguage() == null) {
			String language = getLanguageEnv();
			if (language != null && language.trim().equals("zh-CN")) {
				cache.setLang("zhs");
			} else if (language != null && language.trim().equals("zh-TW")) {
				cache.setLang("zht");
			}
		} else {
			if ("zht".equals(getLanguage())) {
				Configuration config = getResources().getConfiguration();// 获得设置对象
				config.locale = Locale.TRADITIONAL_CHINESE;// 设置语言
				getResources().updateConfiguration(config, getResources().getDisplayMetrics());
			} else if ("zhs".equals(getLanguage())) {
				Configuration config = getResources().getConfiguration();// 获得设置对象
				config.locale = Locale.SIMPLIFIED_CHINESE;// 设置语言
				getResources().updateConfiguration(config, getResources().getDisplayMetrics());
			}
		}
	}

	/**
	 * Returns a combined tag only for Chinese with country cn or tw and Portuguese with br or pt;
	 * otherwise it returns the bare language code. For example, a zh locale with country HK
	 * returns "zh", which initView matches to neither option.
	 */
	private String getLanguageEnv() {

		Locale l = Locale.getDefault();
		String language = l.getLanguage();

		// Lowercased so the comparisons below match whatever case the country code has.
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

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.ll_top_back:
			goBack();
			break;
		case R.id.rl_language_simplified_chinese:
			ivOpt1.setVisibility(View.VISIBLE);
			ivOpt2.setVisibility(View.GONE);
			// The application cache gets a boolean, true for simplified and false for traditional,
			// while lang keeps the string that setLanguage saves later.
			MyApplication.getInstance_2(this).getUserInfoCache().setLang(true);
			lang = "zhs";
			break;
		case R.id.rl_language_traditional_chinese:
			ivOpt1.setVisibility(View.GONE);
			ivOpt2.setVisibility(View.VISIBLE);
			MyApplication.getInstance_2(this).getUserInfoCache().setLang(false);
			lang = "zht";
			break;
		}
	}

	private void goBack() {
		// Writes the cache's own getLang value back into it before the preference is saved.
		MyApplication.getInstance_2(this).getUserInfoCache()
				.setLang(MyApplication.getInstance_2(this).getUserInfoCache().getLang(this));

		setLanguage();

		Intent intent = new Intent();
		intent.setClass(this, MainActivity.class);
		intent.putExtra("source", -1);
		// If MainActivity is already in the task, CLEAR_TOP closes every activity above it, this
		// one among them.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	private void setLanguage() {
		// 未选择语言时保留已保存的设置
		if (lang == null) {
			return;
		}
		SharedPreferences sp = getSharedPreferences(tag, MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(tag, lang);
		// commit writes synchronously, so the value is stored before MainActivity starts.
		editor.commit();
	}

	private String getLanguage() {
		SharedPreferences sp = getSharedPreferences(tag, MODE_PRIVATE);
		// Returns null when nothing has been saved; initView and isLunarSetting then fall back to
		// the device locale.
		return sp.getString(tag, null); 
	}
}
