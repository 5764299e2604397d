/*
 * Copies the banner view with id banner_recycler_ver from the source layout into the fragment's
 * field, failing if it is missing or of another type. unbind clears that field and this binding's
 * fragment reference.
 */
package com.garveto.hdbaiting.ui.play.player;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.library.banner.BannerLayout;
import com.garveto.hdbaiting.R;

public class IvFragment_ViewBinding implements Unbinder {
  private IvFragment target;

  public IvFragment_ViewBinding(IvFragment target, View source) {
    this.target = target;

    target.banner_recycler_ver = Utils.findRequiredViewAsType(source, R.id.banner_recycler_ver, "field 'banner_recycler_ver'", BannerLayout.class);
  }

  @Override
  public void unbind() {
    IvFragment target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_recycler_ver = null;
  }
}
