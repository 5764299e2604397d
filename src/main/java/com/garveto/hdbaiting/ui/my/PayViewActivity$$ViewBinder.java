/*
 * Attaches seven view fields of a PayViewActivity to the views that carry their layout IDs, and
 * detaches them again. bind looks up each ID in the source and then casts the view to the field's
 * type. The quoted field name only labels the error raised when a required view is missing or has
 * the wrong type. unbind clears the same seven fields, so the target holds no views after
 * teardown.
 */
package com.garveto.hdbaiting.ui.my;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garveto.hdbaiting.R;

public class PayViewActivity$$ViewBinder<T extends PayViewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One reusable local holds each looked-up view just long enough to cast it and store it in
        // the target.
        View view;
        view = finder.findRequiredView(source, R.id.tv_player_top_title, "field 'tvTopTitle'");
        target.tvTopTitle = finder.castView(view, R.id.tv_player_top_title, "field 'tvTopTitle'");
        view = finder.findRequiredView(source, R.id.tv_pay_balance, "field 'tvPayBalance'");
        target.tvPayBalance = finder.castView(view, R.id.tv_pay_balance, "field 'tvPayBalance'");
        view = finder.findRequiredView(source, R.id.gv_pay_item, "field 'mGv'");
        target.mGv = finder.castView(view, R.id.gv_pay_item, "field 'mGv'");
        view = finder.findRequiredView(source, R.id.tv_pay_confim, "field 'tvPayConfim'");
        target.tvPayConfim = finder.castView(view, R.id.tv_pay_confim, "field 'tvPayConfim'");
        view = finder.findRequiredView(source, R.id.ll_pay_now, "field 'llPayNow'");
        target.llPayNow = finder.castView(view, R.id.ll_pay_now, "field 'llPayNow'");
        view = finder.findRequiredView(source, R.id.tv_pay_confim2, "field 'tvPayConfim2'");
        target.tvPayConfim2 = finder.castView(view, R.id.tv_pay_confim2, "field 'tvPayConfim2'");
        view = finder.findRequiredView(source, R.id.ll_code, "field 'll_code'");
        target.ll_code = finder.castView(view, R.id.ll_code, "field 'll_code'");
    }

    @Override
    public void unbind(T target) {
        // This clears the same set of fields that bind assigns, so a field added to bind needs a
        // matching line here.
        target.tvTopTitle = null;
        target.tvPayBalance = null;
        target.mGv = null;
        target.tvPayConfim = null;
        target.llPayNow = null;
        target.tvPayConfim2 = null;
        target.ll_code = null;
    }
}
