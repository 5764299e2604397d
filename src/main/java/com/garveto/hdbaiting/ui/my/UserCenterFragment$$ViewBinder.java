/*
 * Copies each view the fragment needs out of an inflated layout into the fragment's fields, and
 * clears those fields again on unbind. bind looks each id up with findRequiredView, then casts the
 * view to the field's declared type with castView. The quoted field name only labels the error
 * ButterKnife raises when a view is missing or has the wrong type. bind and unbind touch the same
 * twenty-one fields, so a field added to one must be added to the other.
 */
package com.garveto.hdbaiting.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.widget.OvalImageView;

/**
 * The bound T extends UserCenterFragment, so a subclass reuses these assignments. The fields are
 * written directly, which works because they are package-private and this class sits in the same
 * package.
 */
public class UserCenterFragment$$ViewBinder<T extends UserCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; it holds the raw View only until castView narrows it to the field's
    // type.
    View view;
    // Every lookup here is required: if any id is absent from source, bind stops with an exception
    // and the fields after it stay unset.
    view = finder.findRequiredView(source, R.id.tv_down_manger, "field 'tvDownManger'");
    target.tvDownManger = finder.castView(view, R.id.tv_down_manger, "field 'tvDownManger'");
    view = finder.findRequiredView(source, R.id.ll_check, "field 'llCheck'");
    target.llCheck = finder.castView(view, R.id.ll_check, "field 'llCheck'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    view = finder.findRequiredView(source, R.id.ll_register_login, "field 'llRegisterLogin'");
    target.llRegisterLogin = finder.castView(view, R.id.ll_register_login, "field 'llRegisterLogin'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_vip, "field 'tvVip'");
    target.tvVip = finder.castView(view, R.id.tv_vip, "field 'tvVip'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.btn_check, "field 'btnCheck'");
    target.btnCheck = finder.castView(view, R.id.btn_check, "field 'btnCheck'");
    view = finder.findRequiredView(source, R.id.tv_checkin, "field 'tvCheckin'");
    target.tvCheckin = finder.castView(view, R.id.tv_checkin, "field 'tvCheckin'");
    view = finder.findRequiredView(source, R.id.tv_my_book, "field 'tvMyBook'");
    target.tvMyBook = finder.castView(view, R.id.tv_my_book, "field 'tvMyBook'");
    view = finder.findRequiredView(source, R.id.tv_my_fm, "field 'tvMyFm'");
    target.tvMyFm = finder.castView(view, R.id.tv_my_fm, "field 'tvMyFm'");
    view = finder.findRequiredView(source, R.id.tv_my_act, "field 'tvMyAct'");
    target.tvMyAct = finder.castView(view, R.id.tv_my_act, "field 'tvMyAct'");
    view = finder.findRequiredView(source, R.id.tv_my_account, "field 'tvMyAccount'");
    target.tvMyAccount = finder.castView(view, R.id.tv_my_account, "field 'tvMyAccount'");
    view = finder.findRequiredView(source, R.id.tv_my_msg, "field 'tvMyMsg'");
    target.tvMyMsg = finder.castView(view, R.id.tv_my_msg, "field 'tvMyMsg'");
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting'");
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
    view = finder.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback'");
    target.tvFeedback = finder.castView(view, R.id.tv_feedback, "field 'tvFeedback'");
    view = finder.findRequiredView(source, R.id.tv_my_coupon, "field 'tv_my_coupon'");
    target.tv_my_coupon = finder.castView(view, R.id.tv_my_coupon, "field 'tv_my_coupon'");
    // The pull-to-refresh container is bound last; the fragment's bindEvent later sets its mode
    // and refresh listener.
    view = finder.findRequiredView(source, R.id.pull_to_refresh_scrollview, "field 'pull_to_refresh_scrollview'");
    target.pull_to_refresh_scrollview = finder.castView(view, R.id.pull_to_refresh_scrollview, "field 'pull_to_refresh_scrollview'");
  }

  /**
   * Sets every field bind filled back to null, so the fragment no longer holds the old view tree;
   * code that reads these fields afterwards sees null.
   */
  @Override
  public void unbind(T target) {
    target.tvDownManger = null;
    target.llCheck = null;
    target.btnLogin = null;
    target.btnRegister = null;
    target.llRegisterLogin = null;
    target.imgHead = null;
    target.edit = null;
    target.tvName = null;
    target.tvVip = null;
    target.tvBalance = null;
    target.btnCheck = null;
    target.tvCheckin = null;
    target.tvMyBook = null;
    target.tvMyFm = null;
    target.tvMyAct = null;
    target.tvMyAccount = null;
    target.tvMyMsg = null;
    target.tvSetting = null;
    target.tvFeedback = null;
    target.tv_my_coupon = null;
    target.pull_to_refresh_scrollview = null;
  }
}
