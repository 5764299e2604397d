/*
 * Connects TipActivity's annotated view fields to the views in its layout, and clears them again
 * on unbind. The one-argument constructor searches the activity's decor view. The two-argument
 * constructor fills each field by id. unbind nulls the same fields and can succeed only once per
 * binding object.
 */
package com.garveto.hdbaiting.ui.book;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class TipActivity_ViewBinding implements Unbinder {
  private TipActivity target;

  public TipActivity_ViewBinding(TipActivity target) {
    // Uses the whole window's view tree, so any id in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public TipActivity_ViewBinding(TipActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view cannot be cast. The quoted
    // field name identifies which binding failed.
    target.nav_tv_back = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'nav_tv_back'", TextView.class);
    target.nav_tv_page_name = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'nav_tv_page_name'", TextView.class);
    target.iv_book = Utils.findRequiredViewAsType(source, R.id.iv_book, "field 'iv_book'", ImageView.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    target.btn_tips = Utils.findRequiredViewAsType(source, R.id.btn_tips, "field 'btn_tips'", Button.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    TipActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nav_tv_back = null;
    target.nav_tv_page_name = null;
    target.iv_book = null;
    target.et_amount = null;
    target.btn_tips = null;
    target.tv_title = null;
  }
}
