/*
 * Attaches the three views that an email password-recovery fragment needs from its inflated
 * layout. bind looks up each required id, casts it to the field's type and stores it on the
 * target, and unbind clears the same three fields.
 */
package com.garveto.hdbaiting.ui.my;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.widget.EditViewClearable;

// Generated code from Butter Knife. Do not modify!
public class EmailFindPwdFragment$$ViewBinder<T extends EmailFindPwdFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error Butter Knife reports when the id is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.ed_find_pwd_name_by_email, "field 'edFindPwdNameByEmail'");
    target.edFindPwdNameByEmail = finder.castView(view, R.id.ed_find_pwd_name_by_email, "field 'edFindPwdNameByEmail'");
    view = finder.findRequiredView(source, R.id.ed_find_pwd_name, "field 'edFindPwdName'");
    target.edFindPwdName = finder.castView(view, R.id.ed_find_pwd_name, "field 'edFindPwdName'");
    view = finder.findRequiredView(source, R.id.ll_next, "field 'll_next'");
    target.ll_next = finder.castView(view, R.id.ll_next, "field 'll_next'");
  }

  @Override public void unbind(T target) {
    target.edFindPwdNameByEmail = null;
    target.edFindPwdName = null;
    target.ll_next = null;
  }
}
