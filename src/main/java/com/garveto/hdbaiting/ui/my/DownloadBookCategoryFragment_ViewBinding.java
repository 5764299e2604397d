/*
 * Binds the seven view fields of DownloadBookCategoryFragment from an inflated root view and
 * clears them again. The constructor looks up each id and fails if a view is absent or of another
 * type. unbind nulls every field and throws when called again, so each binding can be unbound only
 * once.
 */
package com.garveto.hdbaiting.ui.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.widget.EditViewClearable;

public class DownloadBookCategoryFragment_ViewBinding implements Unbinder {
    private DownloadBookCategoryFragment target;

    public DownloadBookCategoryFragment_ViewBinding(DownloadBookCategoryFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing, so both the phone and the tablet layouts from
        // onSetLayoutId must define all seven ids.
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.xRecyclerview = Utils.findRequiredViewAsType(source, R.id.xRecyclerview, "field 'xRecyclerview'", XRecyclerView.class);
        target.et = Utils.findRequiredViewAsType(source, R.id.et_search_key, "field 'et'", EditViewClearable.class);
        target.rg_time_title = Utils.findRequiredViewAsType(source, R.id.rg_time_title, "field 'rg_time_title'", RadioGroup.class);
        target.radioButton_title = Utils.findRequiredViewAsType(source, R.id.rb_title, "field 'radioButton_title'", RadioButton.class);
        target.radioButton_time = Utils.findRequiredViewAsType(source, R.id.rb_time, "field 'radioButton_time'", RadioButton.class);
        target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DownloadBookCategoryFragment target = this.target;
        // Clearing target first is what makes a second unbind fail with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEmpty = null;
        target.xRecyclerview = null;
        target.et = null;
        target.rg_time_title = null;
        target.radioButton_title = null;
        target.radioButton_time = null;
        target.ll_search = null;
    }
}
