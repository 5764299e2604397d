/*
 * About screen showing the app version and build number, and a line formatted from the app_langrui
 * string with the current year. It also shows two texts whose marked words open the terms-of-use
 * page and the privacy policy. Phones and non-phone devices get different layouts, and non-phone
 * devices use the centered dialog style. The back button closes the screen.
 */
package com.garveto.hdbaiting.ui.my;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.help.TimeHelper;
import com.garveto.hdbaiting.ui.ActivityRequest;

/**
 * @描述关于我们
 */
public class AppAboutActivity extends BaseActivity {

    @BindView(R.id.nav_tv_back)
    TextView navTvBack;
    @BindView(R.id.nav_tv_page_name)
    TextView navTvPageName;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_langrui)
    TextView tvLangrui;
    @BindView(R.id.tv_version)
    TextView tv_vesion;
    @BindView(R.id.tv_private)
    TextView tv_private;
    @BindView(R.id.tv_private2)
    TextView tv_private2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MyApplication.getIsPhone(mContext)) {
            setContentView(R.layout.activity_about_app);
        } else setContentView(R.layout.activity_about_app_hd);
    }

    @Override
    public void setTheme(int resid) {
        if (!MyApplication.getIsPhone(this)) {
            super.setTheme(R.style.myCenterDialog);
        } else super.setTheme(R.style.AppTheme);
    }

    /**
     * 获取当前app的版本名称
     */
    public String getAppVersionName(Context context) {
        // Returns "" when the package info can't be read or has no version name; every exception
        // is swallowed.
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
     * 获取当前app版本号
     */
    public int getAppVersionCode(Context context) {
        // Returns 0 when the package is not found, after printing the stack trace.
        int versionCode = 0;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    @Override
    public void initView() {

        String year = TimeHelper.getCurrentYear();
        String cont = String.format(mContext.getString(R.string.app_langrui), year);

        // For version name 2.1 and code 15 this shows "v2.1  build_15", with two spaces before
        // build.
        tv_vesion.setText("v" + getAppVersionName(mContext) + "  build_" + getAppVersionCode(mContext));
        navTvPageName.setText(R.string.about_us);
        navTvBack.setVisibility(View.VISIBLE);
        navTvBack.setOnClickListener(this);
        tvLangrui.setText(cont);
        // LinkMovementMethod lets the clickable spans set below receive taps.
        tv_private.setMovementMethod(LinkMovementMethod.getInstance());
        tv_private2.setMovementMethod(LinkMovementMethod.getInstance());
        // The spans are built from the text already in the views, so the link words must be
        // present in the layout text.
        tv_private.setText(getClickableSpan1(tv_private.getText().toString()));
        tv_private2.setText(getClickableSpan2(tv_private2.getText().toString()));

    }

    /**
     * Makes the text from the first 服 through the first 议 clickable, opening the terms-of-use page
     * in the web view activity; the link is drawn in the link color with no underline.
     */
    private SpannableString getClickableSpan1(String value) {
        SpannableString h = new SpannableString(value);
        h.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                ActivityRequest.goWebViewActivity(mContext, "https://www.audiobooks.example/static/terms-of-use.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, value.indexOf("服"), value.indexOf("议") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return h;
    }

    /**
     * Same as getClickableSpan1, but for the text from the first 隐 through the first 策, which
     * opens the privacy policy screen.
     */
    private SpannableString getClickableSpan2(String value) {
        SpannableString h = new SpannableString(value);
        h.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                ActivityRequest.goPrivacyPolicy(mContext);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, value.indexOf("隐"), value.indexOf("策") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return h;
    }


    /**
     * Empty because initView already sets the back button's listener.
     */
    @Override
    public void bindEvent() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_tv_back:
                finish();
                break;
        }
    }


    @Override
    public String setVbText() {
        return null;
    }
}
