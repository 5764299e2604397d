/*
 * Connects ChooseZoneActivity's list, title and back views to its fields. bind finds each view by
 * id in the source and casts it to the field's type, and unbind clears the same three fields to
 * null so the activity no longer holds the views.
 */
package com.garveto.hdbaiting.ui.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garveto.hdbaiting.R;

public class ChooseZoneActivity$$ViewBinder<T extends ChooseZoneActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A view missing from the layout is reported by the finder using the quoted field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.lv_zone, "field 'lv_zone'");
    target.lv_zone = (ListView) finder.castView(view, R.id.lv_zone, "field 'lv_zone'");
    view = (View) finder.findRequiredView(source, R.id.tv_player_top_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.tv_player_top_title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.ll_player_top_back, "field 'back'");
    target.back = (LinearLayout) finder.castView(view, R.id.ll_player_top_back, "field 'back'");
  }

  @Override public void unbind(T target) {
    target.lv_zone = null;
    target.title = null;
    target.back = null;
  }
}
