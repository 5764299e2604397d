/*
 * Binds the four views of the head-picture screen to the activity's fields: the movable photo, the
 * frame it is cropped to, and the cancel and choose buttons. Each is a required view cast to its
 * field's type. unbind sets the same four fields to null so the activity no longer holds them.
 */
package com.garveto.hdbaiting.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garveto.hdbaiting.R;

public class ChangeheadActivity$$ViewBinder<T extends com.garveto.hdbaiting.ui.my.ChangeheadActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photograph, "field 'photograph'");
    target.photograph = finder.castView(view, R.id.photograph, "field 'photograph'");
    view = finder.findRequiredView(source, R.id.header_image, "field 'header_image'");
    target.header_image = finder.castView(view, R.id.header_image, "field 'header_image'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel'");
    target.btn_cancel = finder.castView(view, R.id.btn_cancel, "field 'btn_cancel'");
    view = finder.findRequiredView(source, R.id.btn_choose, "field 'btn_choose'");
    target.btn_choose = finder.castView(view, R.id.btn_choose, "field 'btn_choose'");
  }

  @Override public void unbind(T target) {
    target.photograph = null;
    target.header_image = null;
    target.btn_cancel = null;
    target.btn_choose = null;
  }
}
