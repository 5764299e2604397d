/*
 * Attaches the language screen's three option rows and their three check-mark images. bind finds
 * each required id, casts it and assigns it to the matching target field, and unbind clears all
 * six.
 */
package com.garveto.hdbaiting.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.garveto.hdbaiting.R;

// Generated code from Butter Knife. Do not modify!
public class LanguageSettingActivity$$ViewBinder<T extends LanguageSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The fields pair by number: 1 goes with the simplified Chinese ids, 2 with traditional
    // Chinese and 3 with English. The activity uses this pairing to show one check mark for the
    // tapped row.
    view = finder.findRequiredView(source, R.id.iv_language_simplified_chinese, "field 'ivOpt1'");
    target.ivOpt1 = finder.castView(view, R.id.iv_language_simplified_chinese, "field 'ivOpt1'");
    view = finder.findRequiredView(source, R.id.iv_language_traditional_chinese, "field 'ivOpt2'");
    target.ivOpt2 = finder.castView(view, R.id.iv_language_traditional_chinese, "field 'ivOpt2'");
    view = finder.findRequiredView(source, R.id.iv_language_en, "field 'ivOpt3'");
    target.ivOpt3 = finder.castView(view, R.id.iv_language_en, "field 'ivOpt3'");
    view = finder.findRequiredView(source, R.id.rl_language_simplified_chinese, "field 'mRlOpt1'");
    target.mRlOpt1 = finder.castView(view, R.id.rl_language_simplified_chinese, "field 'mRlOpt1'");
    view = finder.findRequiredView(source, R.id.rl_language_traditional_chinese, "field 'mRlOpt2'");
    target.mRlOpt2 = finder.castView(view, R.id.rl_language_traditional_chinese, "field 'mRlOpt2'");
    view = finder.findRequiredView(source, R.id.rl_language_en, "field 'mRlOpt3'");
    target.mRlOpt3 = finder.castView(view, R.id.rl_language_en, "field 'mRlOpt3'");
  }

  /**
   * Nulling every field drops the view references. Any use of these fields after this point sees
   * null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ivOpt1 = null;
    target.ivOpt2 = null;
    target.ivOpt3 = null;
    target.mRlOpt1 = null;
    target.mRlOpt2 = null;
    target.mRlOpt3 = null;
  }
}
