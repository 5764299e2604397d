/*
 * Binds thirteen required views of a MyAccountActivity by resource id, casting each one to the
 * layout or text type of its field, and unbind sets the same thirteen fields back to null. A
 * layout without any of these ids fails during binding, with the quoted field name in the message.
 */
package com.garveto.hdbaiting.ui.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garveto.hdbaiting.R;

public class MyAccountActivity$$ViewBinder<T extends com.garveto.hdbaiting.ui.my.MyAccountActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines looks up a view and then casts it, and the type in angle brackets has to
   * match the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.<LinearLayout>castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.tv_go_pay, "field 'tvGoPay'");
    target.tvGoPay = finder.<TextView>castView(view, R.id.tv_go_pay, "field 'tvGoPay'");
    // The title is bound from tv_player_top_title here, but on phones MyAccountActivity.initView
    // replaces this field with the tx_left view.
    view = finder.findRequiredView(source, R.id.tv_player_top_title, "field 'tvTopTitle'");
    target.tvTopTitle = finder.<TextView>castView(view, R.id.tv_player_top_title, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.tv_my_account_count, "field 'tvMyAccountCount'");
    target.tvMyAccountCount = finder.<TextView>castView(view, R.id.tv_my_account_count, "field 'tvMyAccountCount'");
    view = finder.findRequiredView(source, R.id.rl_my_account_log, "field 'rlMyAccountLog'");
    target.rlMyAccountLog = finder.<RelativeLayout>castView(view, R.id.rl_my_account_log, "field 'rlMyAccountLog'");
    view = finder.findRequiredView(source, R.id.rl_my_account_pay, "field 'rlMyAccountPay'");
    target.rlMyAccountPay = finder.<RelativeLayout>castView(view, R.id.rl_my_account_pay, "field 'rlMyAccountPay'");
    view = finder.findRequiredView(source, R.id.rl_my_account_code, "field 'rlMyAccountCode'");
    target.rlMyAccountCode = finder.<RelativeLayout>castView(view, R.id.rl_my_account_code, "field 'rlMyAccountCode'");
    view = finder.findRequiredView(source, R.id.rl_my_account_coupon, "field 'rlMyAccountCoupon'");
    target.rlMyAccountCoupon = finder.<RelativeLayout>castView(view, R.id.rl_my_account_coupon, "field 'rlMyAccountCoupon'");
    view = finder.findRequiredView(source, R.id.rl_my_account_invitation_code, "field 'rlMyAccountInvitationCode'");
    target.rlMyAccountInvitationCode = finder.<RelativeLayout>castView(view, R.id.rl_my_account_invitation_code, "field 'rlMyAccountInvitationCode'");
    view = finder.findRequiredView(source, R.id.tv_my_account_leave, "field 'tvMyAccountLeave'");
    target.tvMyAccountLeave = finder.<TextView>castView(view, R.id.tv_my_account_leave, "field 'tvMyAccountLeave'");
    // tv_go_pay2 and go_use keep their names exactly as written in the layout ids.
    view = finder.findRequiredView(source, R.id.tv_go_pay2, "field 'tv_go_pay2'");
    target.tv_go_pay2 = finder.<TextView>castView(view, R.id.tv_go_pay2, "field 'tv_go_pay2'");
    view = finder.findRequiredView(source, R.id.go_use, "field 'go_use'");
    target.go_use = finder.<TextView>castView(view, R.id.go_use, "field 'go_use'");
    // rl_my_account_levae and tv_my_account_leave are separate ids, bound to the row and to its
    // text respectively.
    view = finder.findRequiredView(source, R.id.rl_my_account_levae, "field 'rlMyAccountLevae'");
    target.rlMyAccountLevae = finder.<RelativeLayout>castView(view, R.id.rl_my_account_levae, "field 'rlMyAccountLevae'");
  }

  /**
   * Nulls the same thirteen fields that bind fills, so adding a binding requires a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.content = null;
    target.tvGoPay = null;
    target.tvTopTitle = null;
    target.tvMyAccountCount = null;
    target.rlMyAccountLog = null;
    target.rlMyAccountPay = null;
    target.rlMyAccountCode = null;
    target.rlMyAccountCoupon = null;
    target.rlMyAccountInvitationCode = null;
    target.tvMyAccountLeave = null;
    target.tv_go_pay2 = null;
    target.go_use = null;
    target.rlMyAccountLevae = null;
  }
}
