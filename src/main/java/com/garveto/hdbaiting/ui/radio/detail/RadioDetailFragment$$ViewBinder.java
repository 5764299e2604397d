/*
 * Looks up the fragment's back view by id and stores it in mBack, casting it to the field's type.
 * findRequiredView fails if the id is absent from the layout, and unbind clears the field again.
 */
package com.garveto.hdbaiting.ui.radio.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garveto.hdbaiting.R;

public class RadioDetailFragment$$ViewBinder<T extends RadioDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
  }

  @Override public void unbind(T target) {
    target.mBack = null;
  }
}
