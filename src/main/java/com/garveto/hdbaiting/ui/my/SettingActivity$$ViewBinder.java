/*
 * Binds the views of SettingActivity's settings layout into its fields and later releases them.
 * bind looks up twelve views by id in the given source and casts each one into the matching field.
 * unbind sets the same twelve fields back to null. The two fields SettingActivity looks up by
 * hand, tv_top_title and back, are not handled here.
 */
package com.garveto.hdbaiting.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garveto.hdbaiting.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup goes through ButterKnife's findRequiredView, so a layout that lacks any of these
     * ids fails here. The quoted field name is the description used in that failure message.
     * castView then narrows the View to the field's declared type, such as RelativeLayout or
     * ImageView.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_setting_share_set, "field 'mRlShareSet'");
        target.mRlShareSet = finder.castView(view, R.id.rl_setting_share_set, "field 'mRlShareSet'");

        view = finder.findRequiredView(source, R.id.rl_feekback, "field 'rl_feekback'");
        target.rl_feekback = finder.castView(view, R.id.rl_feekback, "field 'rl_feekback'");

        view = finder.findRequiredView(source, R.id.rl_setting_language_set, "field 'mRlLanguage'");
        target.mRlLanguage = finder.castView(view, R.id.rl_setting_language_set, "field 'mRlLanguage'");

        view = finder.findRequiredView(source, R.id.rl_setting_update_set, "field 'mRlUpdate'");
        target.mRlUpdate = finder.castView(view, R.id.rl_setting_update_set, "field 'mRlUpdate'");

        view = finder.findRequiredView(source, R.id.rl_setting_info, "field 'mRlInfo'");
        target.mRlInfo = finder.castView(view, R.id.rl_setting_info, "field 'mRlInfo'");

        view = finder.findRequiredView(source, R.id.rl_setting_legal, "field 'mRlLegal'");
        target.mRlLegal = finder.castView(view, R.id.rl_setting_legal, "field 'mRlLegal'");
        view = finder.findRequiredView(source, R.id.ll_setting_logout, "field 'mLlLogout'");
        target.mLlLogout = finder.castView(view, R.id.ll_setting_logout, "field 'mLlLogout'");

        view = finder.findRequiredView(source, R.id.ll_wifi_set, "field 'mllWifiSet'");
        target.mllWifiSet = finder.castView(view, R.id.ll_wifi_set, "field 'mllWifiSet'");

        view = finder.findRequiredView(source, R.id.iv_wifi_on, "field 'ivWifiOn'");
        target.ivWifiOn = finder.castView(view, R.id.iv_wifi_on, "field 'ivWifiOn'");
        view = finder.findRequiredView(source, R.id.iv_wifi_off, "field 'ivWifiOff'");
        target.ivWifiOff = finder.castView(view, R.id.iv_wifi_off, "field 'ivWifiOff'");

        view = finder.findRequiredView(source, R.id.tv_set_language, "field 'tv_set_language'");
        target.tv_set_language = finder.castView(view, R.id.tv_set_language, "field 'tv_set_language'");

        view = finder.findRequiredView(source, R.id.tv_current_version, "field 'tv_current_version'");
        target.tv_current_version = finder.castView(view, R.id.tv_current_version, "field 'tv_current_version'");
    }

    /**
     * Clears exactly the fields that bind set, so the activity no longer holds its views after
     * unbinding. The fields tv_top_title and back are left untouched because bind never set them.
     */
    @Override public void unbind(T target) {
        target.mRlShareSet = null;
        target.rl_feekback = null;
        target.mRlLanguage = null;
        target.mRlUpdate = null;
        target.mRlInfo = null;
        target.mRlLegal = null;
        target.mLlLogout = null;
        target.mllWifiSet = null;
        target.ivWifiOn=null;
        target.ivWifiOff=null;
        target.tv_set_language=null;
        target.tv_current_version=null;
    }
}
