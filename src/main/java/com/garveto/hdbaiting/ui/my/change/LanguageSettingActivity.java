/*
 * Lets the user choose simplified Chinese, traditional Chinese or English and stores the choice in
 * a private SharedPreferences file. initView sets the check marks from the stored value, or from
 * the device locale when nothing is stored; a stored value also switches this activity's resource
 * locale. Tapping a row only moves the check mark and sets the lang field. The confirm button runs
 * save(), which passes the choice to the user cache and BaiTingSDK; setLanguage() then persists
 * it, calls ActivityRequest.setLangMainActivity and finishes.
 */
package com.garveto.hdbaiting.ui.my.change;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.garveto.baitingsdk.BaiTingSDK;
import com.garveto.baitingsdk.cache.UserInfoCache;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.utils.ToastUtils;

import java.util.Locale;

public class LanguageSettingActivity extends BaseActivity {
    /**
     * Used as both the SharedPreferences file name and the key inside it in setLanguage and
     * getLanguage, so changing it makes earlier stored choices unreadable.
     */
    public static final String tag= "LanguageSettingActivity";
    @BindView(R.id.rl_language_simplified_chinese)
    RelativeLayout mRlOpt1;
    @BindView(R.id.rl_language_traditional_chinese)
    RelativeLayout mRlOpt2;
    @BindView(R.id.iv_language_simplified_chinese)
    ImageView ivOpt1;
    @BindView(R.id.iv_language_en)
    ImageView ivOpt3;
    @BindView(R.id.rl_language_en)
    RelativeLayout mRlOpt3;
    @BindView(R.id.nav_tv_back)
    TextView navTvBack;
    @BindView(R.id.nav_tv_page_name)
    TextView navTvPageName;
    @BindView(R.id.nav_tv_right)
    TextView nav_tv_right;
    @BindView(R.id.iv_language_traditional_chinese)
    ImageView ivOpt2;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    /**
     * Pending choice: "zhs", "zht", "en" or null. The system-locale branch of initView declares a
     * local variable with the same name, so this field stays null on that path until a row is
     * tapped.
     */
    private String lang;
    private UserInfoCache cache;

    @Override
    public String setVbText(){
        return getString(R.string.vb_current_pager)+getString(R.string.title_language);
    }
    @Override
    public void setTheme(int resid) {
        if(!MyApplication.getIsPhone(LanguageSettingActivity.this)){
            super.setTheme(R.style.myCenterDialog);
        }else{
            super.setTheme(R.style.AppTheme);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both layouts must contain every id bound in the view binding, because each lookup there
        // is required and throws if the id is missing.
        if(MyApplication.getIsPhone(mContext)){
            setContentView(R.layout.activity_language_setting);
        }else{
            setContentView(R.layout.activity_language_setting_hd);

        }
    }
    @Override
    public void initView() {
        navTvBack.setVisibility(View.VISIBLE);
        navTvPageName.setText(R.string.title_language);
        cache = new UserInfoCache();
        // Nothing stored yet, so the default locale decides. For example, zh_CN gives "zh-CN", the
        // cache is set to "zhs" and only the first mark is shown. A locale such as fr_FR matches
        // no branch, so the marks keep their layout defaults.
        if(getLanguage()==null){
            String lang  = getLanguageEnv();
            if(lang!=null&&lang.trim().equals("zh-CN")) {
                cache.setLang("zhs");
                ivOpt1.setVisibility(View.VISIBLE);
                ivOpt2.setVisibility(View.GONE);
                ivOpt3.setVisibility(View.GONE);
            }else if(lang!=null&&lang.trim().equals("zh-TW")) {

                cache.setLang("zht");
                ivOpt1.setVisibility(View.GONE);
                ivOpt2.setVisibility(View.VISIBLE);
                ivOpt3.setVisibility(View.GONE);
            }else if(lang!=null&&lang.trim().equals("en")){
                ivOpt1.setVisibility(View.GONE);
                ivOpt2.setVisibility(View.GONE);
                ivOpt3.setVisibility(View.VISIBLE);
            }
        }else {
            // A stored value is also applied to the resources through updateConfiguration, so
            // strings loaded later come from that locale.
            lang = getLanguage();
            if("zht".equals(getLanguage())){
                cache.setLang("zht");
                ivOpt1.setVisibility(View.GONE);
                ivOpt2.setVisibility(View.VISIBLE);
                ivOpt3.setVisibility(View.GONE);

                Configuration config = getResources().getConfiguration();
                config.locale = Locale.TRADITIONAL_CHINESE;
                getResources().updateConfiguration(config,getResources().getDisplayMetrics());
            }else if("zhs".equals(getLanguage())){
                cache.setLang("zhs");
                ivOpt1.setVisibility(View.VISIBLE);
                ivOpt2.setVisibility(View.GONE);
                ivOpt3.setVisibility(View.GONE);

                Configuration config = getResources().getConfiguration();
                config.locale = Locale.SIMPLIFIED_CHINESE;
                getResources().updateConfiguration(config,getResources().getDisplayMetrics());

            }else if("en".equals(getLanguage())){
                ivOpt1.setVisibility(View.GONE);
                ivOpt2.setVisibility(View.GONE);
                ivOpt3.setVisibility(View.VISIBLE);

                Configuration config = getResources().getConfiguration();
                config.locale = Locale.ENGLISH;
                getResources().updateConfiguration(config,getResources().getDisplayMetrics());
            }
        }

    }
    @Override
    public void bindEvent() {
       mRlOpt1.setOnClickListener(this);
       mRlOpt2.setOnClickListener(this);
       mRlOpt3.setOnClickListener(this);
       btn_confirm.setOnClickListener(this);
       navTvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each row shows only its own mark and records its code in lang; nothing is persisted
        // until the confirm button is pressed.
        switch (v.getId()){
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
            case R.id.nav_tv_back:
                goBack();
                break;
            case R.id.btn_confirm:
                // The loading dialog opened here is closed in setLanguage after the commit.
                showLoadingDialog(getString(R.string.Saving));
                save();

                break;
        }
    }

    private void save(){
        // "zhs" passes true to the cache and "zht" passes false. Any other value, including "en"
        // or null, writes back the cache's current value and sends "zhs" to the SDK.
        if("zhs".equals(lang)){
            MyApplication.getInstance().getUserInfoCache().setLang(true);
            BaiTingSDK.setLang("zhs");
        }else if("zht".equals(lang)){
            MyApplication.getInstance().getUserInfoCache().setLang(false);
            BaiTingSDK.setLang("zht");
        }else {
            MyApplication.getInstance().getUserInfoCache().setLang(MyApplication.getInstance().getUserInfoCache().getLang(mContext));
            BaiTingSDK.setLang("zhs");
        }
        setLanguage();
    }
    private void goBack(){
        finish();
    }

    /**
     * 获得客户端语言环境
     */
    private String getLanguageEnv() {
        // Builds a code from Locale.getDefault(). zh with country cn or tw gives "zh-CN" or
        // "zh-TW", and pt with br or pt gives "pt-BR" or "pt-PT". Anything else is the bare
        // language code; for example, zh_HK gives "zh", which initView does not match. The country
        // is lowercased so both "CN" and "cn" match.
        String language;
        Locale l = Locale.getDefault();
        language = l.getLanguage();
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
     * commit() writes synchronously, so the new value is stored before the main activity call and
     * finish(). A null lang (confirm with no row tapped and nothing saved) acts as remove, and the next visit falls
     * back to the system locale.
     */
    private void setLanguage(){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(tag,mContext.MODE_PRIVATE).edit();
        editor.putString(tag, lang);
        editor.commit();
        hideLoadingDialog();
        ToastUtils.show(mContext.getString(R.string.change_success), Toast.LENGTH_SHORT);
        ActivityRequest.setLangMainActivity(mContext);
        finish();
    }

    private String getLanguage(){
        SharedPreferences s = mContext.getSharedPreferences(tag,mContext.MODE_PRIVATE);
        // Returns null when no choice was ever committed, which initView uses to select the
        // system-locale path.
        return s.getString(tag,null);
    }

}
