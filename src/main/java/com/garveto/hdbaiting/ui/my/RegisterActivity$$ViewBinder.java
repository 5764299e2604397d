/*
 * Attaches RegisterActivity's four annotated views. bind finds each id in the source, fails if the
 * view is missing or of the wrong type, and assigns it to the target field. unbind clears the same
 * four fields.
 */
package com.garveto.hdbaiting.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garveto.hdbaiting.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_register_send_verify_code, "field 'll_register_send_verify_code'");
    target.ll_register_send_verify_code = (LinearLayout) finder.castView(view, R.id.ll_register_send_verify_code, "field 'll_register_send_verify_code'");
    view = (View) finder.findRequiredView(source, R.id.tv_register_send_verify_code_text, "field 'tv_register_send_verify_code_text'");
    target.tv_register_send_verify_code_text = (TextView) finder.castView(view, R.id.tv_register_send_verify_code_text, "field 'tv_register_send_verify_code_text'");
    view = (View) finder.findRequiredView(source, R.id.fl_zone, "field 'flZone'");
    target.flZone = (FrameLayout) finder.castView(view, R.id.fl_zone, "field 'flZone'");
    view = (View) finder.findRequiredView(source, R.id.et_zone, "field 'et_zone'");
    target.et_zone = (Button) finder.castView(view, R.id.et_zone, "field 'et_zone'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null releases the views, so bind and unbind must list the same fields.
    target.ll_register_send_verify_code = null;
    target.tv_register_send_verify_code_text = null;
    target.flZone = null;
    target.et_zone = null;
  }
}
