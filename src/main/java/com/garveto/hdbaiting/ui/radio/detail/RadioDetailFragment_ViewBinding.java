/*
 * Binds RadioDetailFragment's back text view from the root view passed in, as there is no
 * decor-view constructor, and nulls it on unbind.
 */
package com.garveto.hdbaiting.ui.radio.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class RadioDetailFragment_ViewBinding implements Unbinder {
  private RadioDetailFragment target;

  public RadioDetailFragment_ViewBinding(RadioDetailFragment target, View source) {
    this.target = target;

    // The view under id back must be a TextView, or binding throws naming mBack.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", TextView.class);
  }

  @Override
  public void unbind() {
    RadioDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
  }
}
