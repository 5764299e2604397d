/*
 * Connects ChangeheadActivity's photo view, crop frame and two buttons to the views with matching
 * ids, and clears them again. The one-argument constructor searches the window's decor view, so
 * the content view must be set first; findRequiredViewAsType fails when an id is missing or the
 * view has another type. unbind nulls each field and its own target, so a second call throws
 * IllegalStateException.
 */
package com.garveto.hdbaiting.ui.my.change;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class ChangeheadActivity_ViewBinding implements Unbinder {
  private ChangeheadActivity target;

  @UiThread
  public ChangeheadActivity_ViewBinding(ChangeheadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeheadActivity_ViewBinding(ChangeheadActivity target, View source) {
    this.target = target;

    target.photograph = Utils.findRequiredViewAsType(source, R.id.photograph, "field 'photograph'", ImageView.class);
    target.header_image = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'header_image'", ImageView.class);
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
    target.btn_choose = Utils.findRequiredViewAsType(source, R.id.btn_choose, "field 'btn_choose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeheadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photograph = null;
    target.header_image = null;
    target.btn_cancel = null;
    target.btn_choose = null;
  }
}
