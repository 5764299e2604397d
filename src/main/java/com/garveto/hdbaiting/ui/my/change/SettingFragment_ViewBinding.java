/*
 * Connects each @BindView field of SettingFragment to its view by id and clears them again on
 * unbind. The constructor fills all seventeen fields from the source view, and unbind sets the
 * same fields to null. unbind can run only once per binding, because it drops its reference to the
 * fragment.
 */
package com.garveto.hdbaiting.ui.my.change;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the binding as cleared.
   */
  private SettingFragment target;

  /**
   * Each lookup is required: a view missing from source, or one of another type, makes the call
   * fail with an exception that names the field in its message.
   */
  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'btnLogout'", Button.class);
    target.mRlShareSet = Utils.findRequiredViewAsType(source, R.id.rl_setting_share_set, "field 'mRlShareSet'", RelativeLayout.class);
    target.rl_feekback = Utils.findRequiredViewAsType(source, R.id.rl_feekback, "field 'rl_feekback'", RelativeLayout.class);
    target.rl_delete_account = Utils.findRequiredViewAsType(source, R.id.rl_delete_account, "field 'rl_delete_account'", RelativeLayout.class);
    target.mRlLanguage = Utils.findRequiredViewAsType(source, R.id.rl_setting_language_set, "field 'mRlLanguage'", RelativeLayout.class);
    target.mRlUpdate = Utils.findRequiredViewAsType(source, R.id.rl_setting_update_set, "field 'mRlUpdate'", RelativeLayout.class);
    target.mRlInfo = Utils.findRequiredViewAsType(source, R.id.rl_setting_info, "field 'mRlInfo'", RelativeLayout.class);
    target.mRlLegal = Utils.findRequiredViewAsType(source, R.id.rl_setting_legal, "field 'mRlLegal'", RelativeLayout.class);
    target.rl_setting_about = Utils.findRequiredViewAsType(source, R.id.rl_setting_about, "field 'rl_setting_about'", RelativeLayout.class);
    target.rl_setting_underage = Utils.findRequiredViewAsType(source, R.id.rl_setting_underage, "field 'rl_setting_underage'", RelativeLayout.class);
    target.rl_setting_personal_info = Utils.findRequiredViewAsType(source, R.id.rl_setting_personal_info, "field 'rl_setting_personal_info'", RelativeLayout.class);
    target.rl_setting_third_info = Utils.findRequiredViewAsType(source, R.id.rl_setting_third_info, "field 'rl_setting_third_info'", RelativeLayout.class);
    target.mllWifiSet = Utils.findRequiredViewAsType(source, R.id.ll_wifi_set, "field 'mllWifiSet'", LinearLayout.class);
    target.ivWifiOn = Utils.findRequiredViewAsType(source, R.id.iv_wifi_on, "field 'ivWifiOn'", ImageView.class);
    target.ivWifiOff = Utils.findRequiredViewAsType(source, R.id.iv_wifi_off, "field 'ivWifiOff'", ImageView.class);
    target.tv_set_language = Utils.findRequiredViewAsType(source, R.id.tv_set_language, "field 'tv_set_language'", TextView.class);
    target.tv_current_version = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tv_current_version'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind throws instead of silently nulling fields on a fragment that may already
    // have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the guard above catches any
    // repeat call.
    this.target = null;

    target.btnLogout = null;
    target.mRlShareSet = null;
    target.rl_feekback = null;
    target.rl_delete_account = null;
    target.mRlLanguage = null;
    target.mRlUpdate = null;
    target.mRlInfo = null;
    target.mRlLegal = null;
    target.rl_setting_about = null;
    target.rl_setting_underage = null;
    target.rl_setting_personal_info = null;
    target.rl_setting_third_info = null;
    target.mllWifiSet = null;
    target.ivWifiOn = null;
    target.ivWifiOff = null;
    target.tv_set_language = null;
    target.tv_current_version = null;
  }
}
