/*
 * Finds the six views of the update page by ID and assigns them to the activity's fields; unbind
 * sets them back to null. The search root defaults to the window's decor view, so the layout must
 * be in place before the single-argument constructor runs.
 */
package com.garveto.hdbaiting.ui.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class UpdateApkActivity_ViewBinding implements Unbinder {
  private UpdateApkActivity target;

  @UiThread
  public UpdateApkActivity_ViewBinding(UpdateApkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateApkActivity_ViewBinding(UpdateApkActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the ID is missing from the layout or the view is not of the
    // given class, and the string names the field in that error.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancle'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateApkActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.tvCancle = null;
    target.tvOk = null;
    target.ll = null;
    target.tv_progress = null;
    target.progressBar = null;
  }
}
