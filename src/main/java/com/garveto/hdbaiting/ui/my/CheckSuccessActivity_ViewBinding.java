/*
 * Binds the four required views of CheckSuccessActivity from a root view into its fields, and sets
 * them back to null on unbind.
 */
package com.garveto.hdbaiting.ui.my;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class CheckSuccessActivity_ViewBinding implements Unbinder {
  private CheckSuccessActivity target;

  public CheckSuccessActivity_ViewBinding(CheckSuccessActivity target) {
    // Uses the window's decor view as the root. The activity calls ButterKnife.bind only after
    // setContentView, so the layout is present by then.
    this(target, target.getWindow().getDecorView());
  }

  public CheckSuccessActivity_ViewBinding(CheckSuccessActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the expected
    // type.
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckSuccessActivity target = this.target;
    // Unbinding works only once: target is cleared here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDays = null;
    target.mListView = null;
    target.tvConfirm = null;
    target.tvSuccess = null;
  }
}
