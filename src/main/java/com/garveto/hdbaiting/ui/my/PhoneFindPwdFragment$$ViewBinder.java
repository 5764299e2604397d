/*
 * Binds the phone input, the zone button and the Next row of PhoneFindPwdFragment by id. unbind
 * clears the same three fields. The send-code views are not bound here; the fragment finds them
 * itself.
 */
package com.garveto.hdbaiting.ui.my;

import android.view.View;

import butterknife.ButterKnife;

import com.garveto.hdbaiting.R;

public class PhoneFindPwdFragment$$ViewBinder<T extends com.garveto.hdbaiting.ui.my.PhoneFindPwdFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ed_register_phone, "field 'mEditphone'");
    target.mEditphone = finder.castView(view, R.id.ed_register_phone, "field 'mEditphone'");
    view = finder.findRequiredView(source, R.id.et_zone, "field 'et_zone'");
    target.et_zone = finder.castView(view, R.id.et_zone, "field 'et_zone'");
    view = finder.findRequiredView(source, R.id.ll_next, "field 'll_next'");
    target.ll_next = finder.castView(view, R.id.ll_next, "field 'll_next'");
  }

  @Override public void unbind(T target) {
    target.mEditphone = null;
    target.et_zone = null;
    target.ll_next = null;
  }
}
