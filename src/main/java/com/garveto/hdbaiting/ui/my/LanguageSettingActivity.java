/*
 * Lets the user choose simplified Chinese, traditional Chinese or English and stores the choice.
 * initView reads the saved code from this screen's private preferences. With no saved code it
 * derives a tag from the default locale; otherwise it applies the matching locale to the
 * resources. It marks the current row with its check image. Tapping a row only moves the check
 * mark and sets lang. The save control writes lang to preferences, sets a flag on the
 * application's user cache, refreshes a service section and restarts MainActivity. Back leaves
 * without saving.
 */
package com.garveto.hdbaiting.ui.my;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.LeftDialogActivity;
import com.garveto.hdbaiting.cache.UserInfoCache;
import com.garveto.hdbaiting.eventBus.RefreshServiceSectionEvent;
import com.garveto.hdbaiting.service.PlayerService;
import com.garveto.hdbaiting.ui.MainActivity;
import com.garveto.hdbaiting.ui.RZBridge;
import com.garveto.hdbaiting.utils.ToastUtils;

import java.util.Locale;

/**
 * 选择语言界面的处理
 */
public class LanguageSettingActivity extends LeftDialogActivity {


    /**
     * tag is both the preferences file name and the key inside it, so getLanguage and setLanguage
     * must use the same value.
     */
    public static final String tag = LanguageSettingActivity.class.getSimpleName();
    private UserInfoCache cache;
    /**
     * Code picked on this screen: "zhs", "zht", "en"; until an option is tapped it holds the saved
     * code, or null when none is saved; save stores it as is.
     */
    private String lang;

    /**
     * The header views differ by layout. The phone branch fills back and save, the other branch
     * fills llTopLeft and llTopright, and the unused branch's fields stay null.
     */
    FrameLayout back, save;
    TextView tvTopTitle, tv_right;
    LinearLayout llTopLeft,llTopright;

    @Bind(R.id.rl_language_simplified_chinese)
    RelativeLayout mRlOpt1;
    @Bind(R.id.rl_language_traditional_chinese)
    RelativeLayout mRlOpt2;
    @Bind(R.id.rl_language_en)
    RelativeLayout mRlOpt3;
    @Bind(R.id.iv_language_simplified_chinese)
    ImageView ivOpt1;
    @Bind(R.id.iv_language_traditional_chinese)
    ImageView ivOpt2;
    @Bind(R.id.iv_language_en)
    ImageView ivOpt3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_language_setting;
    }

    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager) + getString(R.string.title_language);
    }

    @Override
    public void initView() {
        if (MyApplication.getIsPhone(mContext)) {
            tv_right = (TextView) findViewById(R.id.tx_right);
            tv_right.setVisibility(View.VISIBLE);
            save = (FrameLayout) findViewById(R.id.fl_right);
            save.setOnClickListener(this);

            tvTopTitle = (TextView) findViewById(R.id.tx_left);
            tvTopTitle.setVisibility(View.VISIBLE);
            back = (FrameLayout) findViewById(R.id.fl_left);
            back.setOnClickListener(this);
        }else{
            tvTopTitle = (TextView) findViewById(R.id.tv_player_top_title);
            tv_right = (TextView) findViewById(R.id.tv_right);
            llTopLeft = (LinearLayout) findViewById(R.id.ll_top_left);
            llTopright = (LinearLayout) findViewById(R.id.ll_top_right);
            llTopLeft.setVisibility(View.VISIBLE);
            llTopright.setVisibility(View.VISIBLE);
            llTopLeft.setOnClickListener(this);
            llTopright.setOnClickListener(this);
        }
        tvTopTitle.setText(R.string.title_language);
        tv_right.setText(R.string.save);
        // cache is a new local UserInfoCache, separate from the instance that save reaches through
        // MyApplication.
        cache = new UserInfoCache();
        lang = getLanguage();
        // With no saved code, the screen falls back to getLanguageEnv, and only zh-CN, zh-TW or en
        // mark a row. Any other result, such as pt-BR, leaves the check images as the layout sets
        // them. lang stays null on this path, so saving without tapping a row writes null.
        if (getLanguage() == null) {
            String language = getLanguageEnv();
            if (language == null) {
            } else if (language.trim().equals("zh-CN")) {
                cache.setLang("zhs");
                ivOpt1.setVisibility(View.VISIBLE);
                ivOpt2.setVisibility(View.GONE);
                ivOpt3.setVisibility(View.GONE);
            } else if (language.trim().equals("zh-TW")) {
                cache.setLang("zht");
                ivOpt1.setVisibility(View.GONE);
                ivOpt2.setVisibility(View.VISIBLE);
                ivOpt3.setVisibility(View.GONE);

            } else if (language.trim().equals("en")) {
                ivOpt1.setVisibility(View.GONE);
                ivOpt2.setVisibility(View.GONE);
                ivOpt3.setVisibility(View.VISIBLE);
            }
        } else if ("zht".equals(getLanguage())) {
            cache.setLang("zht");
            ivOpt1.setVisibility(View.GONE);
            ivOpt2.setVisibility(View.VISIBLE);
            ivOpt3.setVisibility(View.GONE);
            Configuration config = getResources().getConfiguration();
            config.locale = Locale.TRADITIONAL_CHINESE;
            getResources().updateConfiguration(config,
                    getResources().getDisplayMetrics());

        } else if ("zhs".equals(getLanguage())) {
            cache.setLang("zhs");
            ivOpt1.setVisibility(View.VISIBLE);
            ivOpt2.setVisibility(View.GONE);
            ivOpt3.setVisibility(View.GONE);
            Configuration config = getResources().getConfiguration();
            config.locale = Locale.SIMPLIFIED_CHINESE;
            getResources().updateConfiguration(config,
                    getResources().getDisplayMetrics());
        } else if ("en".equals(getLanguage())) {
            ivOpt1.setVisibility(View.GONE);
            ivOpt2.setVisibility(View.GONE);
            ivOpt3.setVisibility(View.VISIBLE);
            Configuration config = getResources().getConfiguration();
            config.locale = Locale.ENGLISH;
            getResources().updateConfiguration(config,
                    getResources().getDisplayMetrics());

        }
    }

    @Override
    public void bindEvent() {
        mRlOpt1.setOnClickListener(this);
        mRlOpt2.setOnClickListener(this);
        mRlOpt3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The row cases change only the check marks and lang; nothing is stored until the save
        // control is tapped.
        int id = v.getId();
        switch (id) {
            case R.id.rl_language_simplified_chinese:
                ivOpt1.setVisibility(View.VISIBLE);
                ivOpt2.setVisibility(View.GONE);
                ivOpt3.setVisibility(View.GONE);
                lang = "zhs";
                break;
            case R.id.rl_language_traditional_chinese:
                ivOpt1.setVisibility(View.GONE);
                ivOpt3.setVisibility(View.GONE);
                ivOpt2.setVisibility(View.VISIBLE);
                lang = "zht";
                break;
            case R.id.rl_language_en:
                ivOpt1.setVisibility(View.GONE);
                ivOpt2.setVisibility(View.GONE);
                ivOpt3.setVisibility(View.VISIBLE);
                lang = "en";
                break;
            case R.id.fl_left:
            case R.id.ll_top_left:
                goBack();
                break;
            case R.id.fl_right:
            case R.id.ll_top_right:
                // The loading dialog shown here is hidden in setLanguage, which save reaches on
                // every branch.
                showLoadingDialog(getString(R.string.Saving));
                save();
                break;
        }
    }

    /**
     * Maps lang to the boolean setLang flag: zhs gives true and zht gives false. For en or null,
     * the flag is set from whatever getLang reports for this context.
     */
    private void save() {
        if ("zhs".equals(lang)) {
            MyApplication.getInstance().getUserInfoCache().setLang(true);
        } else if ("zht".equals(lang)) {
            MyApplication.getInstance().getUserInfoCache().setLang(false);
        } else {
            MyApplication.getInstance().getUserInfoCache()
                    .setLang(MyApplication.getInstance().getUserInfoCache().getLang(mContext));
        }
        setLanguage();
    }

    private void goBack() {
        exit();
    }

    /**
     * 获取java运行环境的语言配置
     */
    private String getLanguageEnv() {
        // Builds a tag from the default locale. zh with country cn becomes zh-CN, zh with tw
        // becomes zh-TW, pt with br or pt becomes pt-BR or pt-PT, and en becomes en. Any other
        // case returns the bare language code; for example, zh with country HK returns zh, which
        // initView matches to no row.
        Locale l = Locale.getDefault();
        String language = l.getLanguage();
        // Lower-casing lets the checks below match the upper-case country codes that Locale
        // normally returns.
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

    /**
     * Stores lang under the tag key. A null lang passed to putString removes the key, so the next
     * visit takes the default-locale path.
     */
    private void setLanguage() {
        SharedPreferences preferences = mContext.getSharedPreferences(tag,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(tag, lang);
        // commit writes synchronously, so the value is stored before MainActivity is restarted
        // below.
        edit.commit();
        hideLoadingDialog();
        ToastUtils.show(
                mContext.getString(R.string.success),
                Toast.LENGTH_SHORT);
        // PlayerService.mBookId is read from the static field at this moment and passed in the
        // refresh event.
        RZBridge.getInstance(mContext).refreshSection(
                new RefreshServiceSectionEvent(PlayerService.mBookId));
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        // CLEAR_TOP closes the activities above an existing MainActivity in the task and brings it
        // forward, and finish then removes this screen as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Returns null when no code has been saved. initView calls this several times, and each call
     * reads the preferences again.
     */
    private String getLanguage() {
        SharedPreferences preferences = mContext.getSharedPreferences(tag,
                Context.MODE_PRIVATE);
        return preferences.getString(tag, null);
    }
}
