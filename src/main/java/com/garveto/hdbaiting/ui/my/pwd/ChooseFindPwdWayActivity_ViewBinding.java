/*
 * Binds the three text views of ChooseFindPwdWayActivity by resource id and clears them again on
 * unbind. The one-argument constructor searches from the activity window's decor view.
 * findRequiredViewAsType fails if a view is missing or has the wrong type, and its message names
 * the field.
 */
package com.garveto.hdbaiting.ui.my.pwd;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class ChooseFindPwdWayActivity_ViewBinding implements Unbinder {
  private ChooseFindPwdWayActivity target;

  public ChooseFindPwdWayActivity_ViewBinding(ChooseFindPwdWayActivity target) {
    // Delegates so both constructors share one lookup path.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseFindPwdWayActivity_ViewBinding(ChooseFindPwdWayActivity target, View source) {
    this.target = target;

    target.tvFindPwdByPhone = Utils.findRequiredViewAsType(source, R.id.tv_find_pwd_by_phone, "field 'tvFindPwdByPhone'", TextView.class);
    target.tvFindPwdByEmail = Utils.findRequiredViewAsType(source, R.id.tv_find_pwd_by_email, "field 'tvFindPwdByEmail'", TextView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancle'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseFindPwdWayActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected along with the activity.
    target.tvFindPwdByPhone = null;
    target.tvFindPwdByEmail = null;
    target.tvCancle = null;
  }
}
