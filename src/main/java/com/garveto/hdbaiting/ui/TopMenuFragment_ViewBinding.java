/*
 * ButterKnife binding for TopMenuFragment. Its single constructor takes the fragment's inflated
 * view as the root, finds the four image views by id and assigns them. unbind() nulls them and
 * throws if called again once the target is cleared.
 */
package com.garveto.hdbaiting.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class TopMenuFragment_ViewBinding implements Unbinder {
  private TopMenuFragment target;

  public TopMenuFragment_ViewBinding(TopMenuFragment target, View source) {
    this.target = target;

    target.img_left = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'img_left'", ImageView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    target.nav_iv_name = Utils.findRequiredViewAsType(source, R.id.nav_iv_name, "field 'nav_iv_name'", ImageView.class);
    // nav_tv_page_name is bound as an ImageView, matching its field type.
    target.nav_tv_page_name = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'nav_tv_page_name'", ImageView.class);
  }

  @Override
  public void unbind() {
    TopMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_left = null;
    target.mImgRight = null;
    target.nav_iv_name = null;
    target.nav_tv_page_name = null;
  }
}
