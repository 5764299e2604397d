/*
 * Connects MenuBarFragment's six radio buttons and its radio group to views found by id in a
 * source view, and clears those fields on unbind. The constructor must run before the fragment
 * reads any bound field, and unbind may be called only once.
 */
package com.garveto.hdbaiting.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class MenuBarFragment_ViewBinding implements Unbinder {
  private MenuBarFragment target;

  /**
   * Each lookup throws, naming the field, if the id is missing or the view is not of the requested
   * type.
   */
  public MenuBarFragment_ViewBinding(MenuBarFragment target, View source) {
    this.target = target;

    target.mRb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'mRb1'", RadioButton.class);
    target.mRb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'mRb2'", RadioButton.class);
    target.mRb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'mRb3'", RadioButton.class);
    target.mRb4 = Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'mRb4'", RadioButton.class);
    target.mRb5 = Utils.findRequiredViewAsType(source, R.id.rb_5, "field 'mRb5'", RadioButton.class);
    target.mRb6 = Utils.findRequiredViewAsType(source, R.id.rb_6, "field 'mRb6'", RadioButton.class);
    target.mRadiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'mRadiogroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MenuBarFragment target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRb1 = null;
    target.mRb2 = null;
    target.mRb3 = null;
    target.mRb4 = null;
    target.mRb5 = null;
    target.mRb6 = null;
    target.mRadiogroup = null;
  }
}
