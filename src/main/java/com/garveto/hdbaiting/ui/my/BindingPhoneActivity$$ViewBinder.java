/*
 * Finds the phone-number text, the next-step label and the next button in the bound layout and
 * casts each one to its field type. On unbind it sets all three fields back to null. Each lookup
 * is required, so the layout must contain all three ids.
 */
package com.garveto.hdbaiting.ui.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garveto.hdbaiting.R;

public class BindingPhoneActivity$$ViewBinder<T extends com.garveto.hdbaiting.ui.my.BindingPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
  }

  @Override public void unbind(T target) {
    target.tvPhoneNumber = null;
    target.tvNext = null;
    target.btnNext = null;
  }
}
