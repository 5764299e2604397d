/*
 * Connects LanguageSettingActivity's annotated view fields to views found by id, and clears them
 * again on unbind. Each lookup is required, so a missing id or a view of the wrong type throws at
 * bind time, and the message names the field. The same target is referenced until unbind nulls it.
 */
package com.garveto.hdbaiting.ui.my.change;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class LanguageSettingActivity_ViewBinding implements Unbinder {
  private LanguageSettingActivity target;

  public LanguageSettingActivity_ViewBinding(LanguageSettingActivity target) {
    // Searches the window's decor view, so it only finds the views after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds the fields from an explicit root view, for when the views are not under the window's
   * decor view.
   */
  public LanguageSettingActivity_ViewBinding(LanguageSettingActivity target, View source) {
    this.target = target;

    target.ivOpt1 = Utils.findRequiredViewAsType(source, R.id.iv_language_simplified_chinese, "field 'ivOpt1'", ImageView.class);
    target.ivOpt3 = Utils.findRequiredViewAsType(source, R.id.iv_language_en, "field 'ivOpt3'", ImageView.class);
    target.ivOpt2 = Utils.findRequiredViewAsType(source, R.id.iv_language_traditional_chinese, "field 'ivOpt2'", ImageView.class);
    target.mRlOpt1 = Utils.findRequiredViewAsType(source, R.id.rl_language_simplified_chinese, "field 'mRlOpt1'", RelativeLayout.class);
    target.mRlOpt2 = Utils.findRequiredViewAsType(source, R.id.rl_language_traditional_chinese, "field 'mRlOpt2'", RelativeLayout.class);
    target.mRlOpt3 = Utils.findRequiredViewAsType(source, R.id.rl_language_en, "field 'mRlOpt3'", RelativeLayout.class);
    target.navTvBack = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'navTvBack'", TextView.class);
    target.navTvPageName = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'navTvPageName'", TextView.class);
    target.nav_tv_right = Utils.findRequiredViewAsType(source, R.id.nav_tv_right, "field 'nav_tv_right'", TextView.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
  }

  @Override
  public void unbind() {
    LanguageSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind call hits the check above and
    // throws instead of silently running again.
    this.target = null;

    // The view fields are nulled so the activity no longer holds the views after unbinding.
    target.ivOpt1 = null;
    target.ivOpt3 = null;
    target.ivOpt2 = null;
    target.mRlOpt1 = null;
    target.mRlOpt2 = null;
    target.mRlOpt3 = null;
    target.navTvBack = null;
    target.navTvPageName = null;
    target.nav_tv_right = null;
    target.btn_confirm = null;
  }
}
