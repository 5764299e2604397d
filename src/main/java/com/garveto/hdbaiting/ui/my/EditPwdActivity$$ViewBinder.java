/*
 * Looks up four required views from the layout: the current, new and confirm password inputs, and
 * a view whose id is view. It assigns them to the matching activity fields, casting the three
 * inputs to clearable edit views. Unbind sets all four back to null.
 */
package com.garveto.hdbaiting.ui.my;

import android.view.View;

import butterknife.ButterKnife;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.widget.EditViewClearable;

public class EditPwdActivity$$ViewBinder<T extends EditPwdActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.ed_user_pwd_curr, "field 'edUserPwdCurr'");
        target.edUserPwdCurr = (EditViewClearable) finder.castView(view, R.id.ed_user_pwd_curr, "field 'edUserPwdCurr'");
        view = (View) finder.findRequiredView(source, R.id.ed_user_pwd_new, "field 'edUserPwdNew'");
        target.edUserPwdNew = (EditViewClearable) finder.castView(view, R.id.ed_user_pwd_new, "field 'edUserPwdNew'");
        view = (View) finder.findRequiredView(source, R.id.ed_user_pwd_confim, "field 'edUserPwdConfim'");
        target.edUserPwdConfim = (EditViewClearable) finder.castView(view, R.id.ed_user_pwd_confim, "field 'edUserPwdConfim'");
        // This one is kept as a plain View, so it needs only the lookup and no cast.
        view = (View) finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = view;
    }

    @Override
    public void unbind(T target) {
        target.edUserPwdCurr = null;
        target.edUserPwdNew = null;
        target.edUserPwdConfim = null;
        target.view = null;
    }
}
