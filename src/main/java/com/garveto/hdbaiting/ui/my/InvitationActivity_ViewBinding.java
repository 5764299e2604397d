/*
 * Connects InvitationActivity's four view fields to views found by id under a root view, and nulls
 * them again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root, so it must run after the layout is set. Each lookup is required, so a layout lacking any
 * of these ids fails at bind time instead of leaving a null field.
 */
package com.garveto.hdbaiting.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  public InvitationActivity_ViewBinding(InvitationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvitationActivity_ViewBinding(InvitationActivity target, View source) {
    this.target = target;

    target.llInvitationFriend = Utils.findRequiredViewAsType(source, R.id.btn_invitation_friend, "field 'llInvitationFriend'", Button.class);
    target.tvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'tvInvitationCode'", TextView.class);
    target.navTvBack = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'navTvBack'", TextView.class);
    target.navTvPageName = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'navTvPageName'", TextView.class);
  }

  @Override
  public void unbind() {
    InvitationActivity target = this.target;
    // A second unbind throws, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llInvitationFriend = null;
    target.tvInvitationCode = null;
    target.navTvBack = null;
    target.navTvPageName = null;
  }
}
