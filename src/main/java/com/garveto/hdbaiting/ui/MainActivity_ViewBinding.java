/*
 * Binds MainActivity's seven view fields, including the HackyViewPager, by id through
 * Utils.findRequiredViewAsType, and clears them again in unbind. The one-argument constructor
 * searches the window's decor view, and a second unbind throws IllegalStateException.
 */
package com.garveto.hdbaiting.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.widget.HackyViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id must be present under source with the stated view type, or the lookup fails while the
   * binding is created.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.viewpager_content = Utils.findRequiredViewAsType(source, R.id.viewpager_content, "field 'viewpager_content'", HackyViewPager.class);
    target.nav_img_zxing = Utils.findRequiredViewAsType(source, R.id.nav_img_zxing, "field 'nav_img_zxing'", ImageView.class);
    target.nav_img_search = Utils.findRequiredViewAsType(source, R.id.nav_img_search, "field 'nav_img_search'", ImageView.class);
    target.nav_tv_back = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'nav_tv_back'", TextView.class);
    target.nav_img_setting = Utils.findRequiredViewAsType(source, R.id.nav_img_setting, "field 'nav_img_setting'", ImageView.class);
    target.nav_iv_name = Utils.findRequiredViewAsType(source, R.id.nav_iv_name, "field 'nav_iv_name'", ImageView.class);
    target.nav_tv_page_name = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'nav_tv_page_name'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target reference is cleared before the fields, so the cleared state is recorded even
    // though the fields are nulled afterwards.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager_content = null;
    target.nav_img_zxing = null;
    target.nav_img_search = null;
    target.nav_tv_back = null;
    target.nav_img_setting = null;
    target.nav_iv_name = null;
    target.nav_tv_page_name = null;
  }
}
