/*
 * Fills the fragment's three view fields by id when constructed and clears them on unbind.
 * findRequiredViewAsType throws if a view is missing or has a different type.
 */
package com.garveto.hdbaiting.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class BottomMenuFragment_ViewBinding implements Unbinder {
  private BottomMenuFragment target;

  public BottomMenuFragment_ViewBinding(BottomMenuFragment target, View source) {
    this.target = target;

    target.mBottomRadiogroup = Utils.findRequiredViewAsType(source, R.id.bottom_radiogroup, "field 'mBottomRadiogroup'", RadioGroup.class);
    target.bottom_rb_5 = Utils.findRequiredViewAsType(source, R.id.bottom_rb_5, "field 'bottom_rb_5'", RelativeLayout.class);
    target.bottom_iv_play = Utils.findRequiredViewAsType(source, R.id.bottom_iv_play, "field 'bottom_iv_play'", ImageView.class);
  }

  @Override
  public void unbind() {
    BottomMenuFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding on to the destroyed view tree.
    target.mBottomRadiogroup = null;
    target.bottom_rb_5 = null;
    target.bottom_iv_play = null;
  }
}
