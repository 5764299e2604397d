/*
 * Connects UnderageLimitActivity's six view fields (the button, the back and title views, the
 * icon, the rule text and the tip text) to views found by id under a root view. unbind sets all
 * six back to null.
 */
package com.garveto.hdbaiting.ui.my.underage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class UnderageLimitActivity_ViewBinding implements Unbinder {
  private UnderageLimitActivity target;

  public UnderageLimitActivity_ViewBinding(UnderageLimitActivity target) {
    // With no root given, the search runs in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UnderageLimitActivity_ViewBinding(UnderageLimitActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing, so both activity_underage and activity_underage_hd
    // must contain all six ids. UnderageActivity uses the same layouts.
    target.btn_underage = Utils.findRequiredViewAsType(source, R.id.btn_underage, "field 'btn_underage'", Button.class);
    target.nav_tv_back = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'nav_tv_back'", TextView.class);
    target.nav_tv_page_name = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'nav_tv_page_name'", TextView.class);
    target.iv_san = Utils.findRequiredViewAsType(source, R.id.iv_san, "field 'iv_san'", ImageView.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    target.tv_rule_tips = Utils.findRequiredViewAsType(source, R.id.tv_rule_tips, "field 'tv_rule_tips'", TextView.class);
  }

  @Override
  public void unbind() {
    UnderageLimitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call fail the check above.
    this.target = null;

    target.btn_underage = null;
    target.nav_tv_back = null;
    target.nav_tv_page_name = null;
    target.iv_san = null;
    target.tv_rule = null;
    target.tv_rule_tips = null;
  }
}
