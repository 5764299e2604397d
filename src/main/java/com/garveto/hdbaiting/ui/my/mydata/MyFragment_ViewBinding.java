/*
 * Binds the fragment's view fields to views in its inflated layout and clears them again. The
 * constructor looks up each field by its layout ID and casts it to the field's type. unbind then
 * nulls the same fields, so the fragment keeps no views after its layout is gone. unbind is valid
 * once per binding.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.garveto.hdbaiting.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private MyFragment target;

  /**
   * Expects source to be the fragment's inflated layout. All lookups run in the constructor, so
   * the fields are usable as soon as it returns.
   */
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent from source or the view has another type; the quoted
    // text names the field in that error.
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.tvCheckinDays = Utils.findRequiredViewAsType(source, R.id.tv_checkin_days, "field 'tvCheckinDays'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.person_register = Utils.findRequiredViewAsType(source, R.id.person_register, "field 'person_register'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", PullToRefreshScrollView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llLoginRegister = Utils.findRequiredViewAsType(source, R.id.ll_login_register, "field 'llLoginRegister'", LinearLayout.class);
    target.tvCheckin = Utils.findRequiredViewAsType(source, R.id.tv_checkin, "field 'tvCheckin'", TextView.class);
    target.tvMyHistory = Utils.findRequiredViewAsType(source, R.id.tv_my_history, "field 'tvMyHistory'", TextView.class);
    target.tv_my_record = Utils.findRequiredViewAsType(source, R.id.tv_my_record, "field 'tv_my_record'", TextView.class);
    target.tv_popups_bookmark = Utils.findRequiredViewAsType(source, R.id.tv_popups_bookmark, "field 'tv_popups_bookmark'", TextView.class);
    target.tvMyCollect = Utils.findRequiredViewAsType(source, R.id.tv_my_collect, "field 'tvMyCollect'", TextView.class);
    target.tvMyWallet = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet, "field 'tvMyWallet'", TextView.class);
    target.tvMyPurchase = Utils.findRequiredViewAsType(source, R.id.tv_my_purchase, "field 'tvMyPurchase'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.tvMyMsg = Utils.findRequiredViewAsType(source, R.id.tv_my_msg, "field 'tvMyMsg'", TextView.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    target.tv_vip_expiried = Utils.findRequiredViewAsType(source, R.id.tv_vip_expiried, "field 'tv_vip_expiried'", TextView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind fails here rather than acting on a cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this object no longer refers to the fragment.
    this.target = null;

    // Every field set in the constructor is nulled here; a field added to one list must be added
    // to the other.
    target.llCheck = null;
    target.tvCheckinDays = null;
    target.tvLogin = null;
    target.tvRegister = null;
    target.person_register = null;
    target.scrollView = null;
    target.ivHead = null;
    target.tvName = null;
    target.llLoginRegister = null;
    target.tvCheckin = null;
    target.tvMyHistory = null;
    target.tv_my_record = null;
    target.tv_popups_bookmark = null;
    target.tvMyCollect = null;
    target.tvMyWallet = null;
    target.tvMyPurchase = null;
    target.tvVip = null;
    target.tvMyMsg = null;
    target.tvFeedback = null;
    target.tv_vip_expiried = null;
    target.iv_vip = null;
  }
}
