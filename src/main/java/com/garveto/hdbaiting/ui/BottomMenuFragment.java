/*
 * Hosts the bottom tab bar. Tab changes go to the host context when it implements
 * onBottomMenuCheckedChangedListener, a tap on the play tab opens the player screen, and a
 * CircleAnimationEvent spins or stops the play icon. onCreate settles the app language from a
 * stored preference or the system locale and then registers with EventBus, before any view exists.
 * initView registers the fragment as a PlayManager callback, and onDestroyView undoes both
 * registrations.
 */
package com.garveto.hdbaiting.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.eventBus.CircleAnimationEvent;
import com.garveto.hdbaiting.eventBus.TabPlayerClickEvent;
import com.garveto.hdbaiting.ui.my.change.LanguageSettingActivity;
import com.garveto.hdbaiting.utils.FlavorUtil;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.SharepreferenceTools;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Locale;

public class BottomMenuFragment extends BaseFragment implements PlayManager.Callback {
    private static final String tag = "BottomMenuFragment";
    @BindView(R.id.bottom_radiogroup)
    RadioGroup mBottomRadiogroup;
    @BindView(R.id.bottom_iv_play)
    ImageView bottom_iv_play;
    @BindView(R.id.bottom_rb_5)
    RelativeLayout bottom_rb_5;


    /**
     * Runs on the main thread because it touches a view. A start event loads the rotate animation
     * fresh each time and applies it to the play icon; any other event clears whatever animation
     * the icon has.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCircleAnimationEvent(CircleAnimationEvent event) {
        if (event.isStart()) {
            Animation loadAnimation;
            loadAnimation = AnimationUtils.loadAnimation(mContext, R.anim.rotate_anim);
            bottom_iv_play.startAnimation(loadAnimation);
        } else {
            bottom_iv_play.clearAnimation();
        }
    }

    public static BaseFragment newInstance() {
        return new BottomMenuFragment();
    }

    @Override
    protected void initView(View view, Bundle bundle) {
        // Removed again in onDestroyView, so player callbacks reach this fragment only while its
        // view exists.
        PlayManager.getInstance().registerCallback(this);
        // Looks the group up again in the inflated view, assigning the same field the view binding
        // fills.
        mBottomRadiogroup = (RadioGroup) view.findViewById(R.id.bottom_radiogroup);
    }

    @Override
    public void bindEvent() {
        // Each checked change goes through the inner listener, which passes the new id on to the
        // host.
        mBottomRadiogroup.setOnCheckedChangeListener(new MyOnBottomCheckedChangeListener());
        // The fragment handles this click itself in onClick.
        bottom_rb_5.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bottom_rb_5) {
            LogUtil.e(tag, "v.getId() ====== ");
            // Opens the player screen first, then posts the clicked view id so other subscribers
            // can react to the play tab.
            ActivityRequest.goPlayerActivity2(mContext);
            EventBus.getDefault().post(new TabPlayerClickEvent(v.getId()));
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.bottom_menu_fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in onCreate; without it the default bus would keep
        // delivering events to this fragment after its views are gone.
        EventBus.getDefault().unregister(this);
        PlayManager.getInstance().unregisterCallback(this);
    }

    private class MyOnBottomCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            // If the host does not implement the interface, the change is dropped without notice.
            if (mContext instanceof onBottomMenuCheckedChangedListener) {
                ((onBottomMenuCheckedChangedListener) mContext).onBottomMenuCheckedChange(checkedId);
            }
        }
    }

    /**
     * Implemented by the host context to learn which tab id is now checked.
     */
    public interface onBottomMenuCheckedChangedListener {
        public void onBottomMenuCheckedChange(int checkedId);
    }


    @Override
    public void onStateChanged(int state) {
        // Only writes a log line for each known state; any other value falls through with no
        // effect.
        switch (state) {
            case 4:
                LogUtil.e(tag, "启动状态");
                break;
            case 5:
                LogUtil.e(tag, "暂停状态");
                break;
            case 6:
                LogUtil.e(tag, "停止状态");
                break;
            case 7:
                LogUtil.e(tag, "播放完一首状态");
                break;
            case 8:
                LogUtil.e(tag, "释放状态");
                break;
            case -1:
                LogUtil.e(tag, "错误状态");
                break;
        }

    }


    /**
     * The remaining PlayManager callbacks do nothing here.
     */
    @Override
    public void onBuy() {

    }

    @Override
    public void onShowAlarm(int remainSeconds) {

    }


    @Override
    public void onHideAlarm() {

    }

    @Override
    public void onToast(String text, int toastType) {

    }

    @Override
    public void onRefresh() {

    }


    @Override
    public void onProgress(int seconds, int maxValue) {
    }

    @Override
    public void onShutdown() {
    }

    @Override
    public void onDelete(String isbn) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.e(tag, "onCreate ==== ");
        // Runs before the view is inflated, so the locale chosen here is in place when the layout
        // loads.
        isLunarSetting();
        EventBus.getDefault().register(this);

    }

    /**
     * Builds a language tag from the default locale. zh and pt get an upper-case region suffix
     * only for the listed regions: language zh with country tw gives zh-TW, while zh with country
     * hk stays zh. If the country code is en, the result is the English language code.
     */
    private String getLanguageEnv() {
        Locale l = Locale.getDefault();
        String language = l.getLanguage();
        String country = l.getCountry().toLowerCase();
        LogUtil.e("language", language + country);
        if ("zh".equals(language)) {
            if ("cn".equals(country)) {
                language += "-" + country.toUpperCase();
            } else if ("tw".equals(country)) {
                language += "-" + country.toUpperCase();
            }
        } else if ("pt".equals(language)) {
            if ("br".equals(country)) {
                language += "-" + country.toUpperCase();
            } else if ("pt".equals(country)) {
                language += "-" + country.toUpperCase();
            }
        } else if ("en".equals(country)) {
            language = Locale.ENGLISH.getLanguage();
        }
        return language;
    }


    private String getLanguage() {
        // The preferences file and the key are both named by LanguageSettingActivity.tag; a null
        // result means no choice has been saved yet.
        SharedPreferences preferences = mContext.getSharedPreferences(LanguageSettingActivity.tag, Context.MODE_PRIVATE);
        return preferences.getString(LanguageSettingActivity.tag, null);
    }

    /**
     * Writes zht under the same file and key that getLanguage reads. commit writes synchronously,
     * so the read that follows in isLunarSetting sees the new value.
     */
    public void setzht() {
        SharedPreferences preferences = mContext.getSharedPreferences(LanguageSettingActivity.tag, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(LanguageSettingActivity.tag, "zht");
        editor.commit();
    }

    /**
     * The stored flag acts once: when the flavor check passes and the flag is still true,
     * traditional Chinese is saved and the flag is cleared. Later launches then keep whatever
     * language the user picks.
     */
    public void isLunarSetting() {
        // 是否初始化过语言（进行初始化）
        boolean isSettingLunar = SharepreferenceTools.getBottomDefaultLang(mContext);
        // 海外版以及为华为厂商
        if (FlavorUtil.isOverSeasHuaWei()) {
            if (isSettingLunar) {
                // 华为系统繁体
                setzht();
                SharepreferenceTools.setBottomDefaultLang(mContext, false);
            }
        }


        LogUtil.e(tag, "getLanguage() == " + getLanguage());
        // In this branch only zh-CN or zh-TW from the system locale change the cached language;
        // any other tag leaves both the cache and the resource locale untouched.
        if (getLanguage() == null) {
            // 未设置该标签，按系统语言决定
            String language = getLanguageEnv();
            if (language != null && language.trim().equals("zh-CN")) {
                MyApplication.getInstance().getUserInfoCache().setLang("zhs");
            } else if (language != null && language.trim().equals("zh-TW")) {
                MyApplication.getInstance().getUserInfoCache().setLang("zht");
            }

        } else if ("zht".equals(getLanguage())) {
            // 语言（繁体中文）
            Resources resources = this.getResources();
            // For a saved choice, the Resources configuration is changed in place and pushed with
            // updateConfiguration, then the cached user language is set to match.
            Configuration config = resources.getConfiguration();
            config.locale = Locale.TRADITIONAL_CHINESE;// 设置语言variant（地区）
            resources.updateConfiguration(config, resources.getDisplayMetrics());
            MyApplication.getInstance().getUserInfoCache().setLang("zht");
        } else if ("zhs".equals(getLanguage())) {
            Resources resources = this.getResources();
            Configuration config = resources.getConfiguration();
            config.locale = Locale.SIMPLIFIED_CHINESE;// 设置语言variant（地区）
            resources.updateConfiguration(config, resources.getDisplayMetrics());
            MyApplication.getInstance().getUserInfoCache().setLang("zhs");
        } else if ("en".equals(getLanguage())) {
            // The English choice changes only the locale and leaves the cached user language as it
            // was.
            Resources resources = this.getResources();
            Configuration config = resources.getConfiguration();
            config.locale = Locale.ENGLISH;// 设置语言variant（地区）
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }

    }
}
