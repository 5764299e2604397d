/*
 * Finds play_head and tv_section by id under the fragment's root view, assigns them to the
 * fragment's fields, and clears both on unbind. If either id is missing or holds another view
 * type, the constructor throws. A second unbind also throws.
 */
package com.garveto.hdbaiting.ui.play.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class PlayTitleFragment_ViewBinding implements Unbinder {
  private PlayTitleFragment target;

  public PlayTitleFragment_ViewBinding(PlayTitleFragment target, View source) {
    this.target = target;

    target.play_head = Utils.findRequiredViewAsType(source, R.id.play_head, "field 'play_head'", ImageView.class);
    target.tv_section = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tv_section'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayTitleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.play_head = null;
    target.tv_section = null;
  }
}
