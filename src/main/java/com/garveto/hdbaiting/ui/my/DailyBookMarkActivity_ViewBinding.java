/*
 * ButterKnife binding for DailyBookMarkActivity: the constructor finds the close and image views
 * in the given root, defaulting to the window's decor view, and assigns them to the activity's
 * fields. unbind clears those fields and the stored target, so a second call throws.
 */
package com.garveto.hdbaiting.ui.my;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class DailyBookMarkActivity_ViewBinding implements Unbinder {
  private DailyBookMarkActivity target;

  public DailyBookMarkActivity_ViewBinding(DailyBookMarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DailyBookMarkActivity_ViewBinding(DailyBookMarkActivity target, View source) {
    this.target = target;

    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    DailyBookMarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.img = null;
  }
}
