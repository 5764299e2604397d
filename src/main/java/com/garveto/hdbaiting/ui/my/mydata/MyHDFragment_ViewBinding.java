/*
 * Looks up every view that MyHDFragment uses in the given root view and stores each one in the
 * matching field of the fragment, then clears those fields again when unbind is called. The
 * constructor must run after the layout holding all these ids has been inflated, because each
 * lookup is required: a missing id, or a view of a different class than the field expects, makes
 * the lookup throw with the field named in the message. unbind may run only once per binding,
 * because the held target is dropped first and a second call then throws.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.garveto.hdbaiting.R;

public class MyHDFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being filled. It is set in the constructor and nulled by unbind, so null here means
     * the bindings were already cleared.
     */
    private MyHDFragment target;

    /**
     * source is the root of the fragment's inflated layout, and every id below must be found under
     * it. The quoted description passed with each lookup names the field, so an error points at
     * the field whose view was absent or had the wrong type.
     */
    public MyHDFragment_ViewBinding(MyHDFragment target, View source) {
        this.target = target;

        target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
        target.tvCheckinDays = Utils.findRequiredViewAsType(source, R.id.tv_checkin_days, "field 'tvCheckinDays'", TextView.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
        target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
        target.person_register = Utils.findRequiredViewAsType(source, R.id.person_register, "field 'person_register'", LinearLayout.class);
        // scroll_view is bound as the pull-to-refresh scroll view class, so the layout must use
        // that widget for this id and not a plain ScrollView.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", PullToRefreshScrollView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.llLoginRegister = Utils.findRequiredViewAsType(source, R.id.ll_login_register, "field 'llLoginRegister'", LinearLayout.class);
        target.tvCheckin = Utils.findRequiredViewAsType(source, R.id.tv_checkin, "field 'tvCheckin'", TextView.class);
        // Every id in this run is bound as RadioButton, so each must be a RadioButton in the
        // layout, even where the field name starts with tv.
        target.tvMyHistory = Utils.findRequiredViewAsType(source, R.id.tv_my_history, "field 'tvMyHistory'", RadioButton.class);
        target.tv_my_record = Utils.findRequiredViewAsType(source, R.id.tv_my_record, "field 'tv_my_record'", RadioButton.class);
        target.tv_popups_bookmark = Utils.findRequiredViewAsType(source, R.id.tv_popups_bookmark, "field 'tv_popups_bookmark'", RadioButton.class);
        target.tvMyCollect = Utils.findRequiredViewAsType(source, R.id.tv_my_collect, "field 'tvMyCollect'", RadioButton.class);
        target.tvMyWallet = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet, "field 'tvMyWallet'", RadioButton.class);
        target.tvMyPurchase = Utils.findRequiredViewAsType(source, R.id.tv_my_purchase, "field 'tvMyPurchase'", RadioButton.class);
        target.tvMyMsg = Utils.findRequiredViewAsType(source, R.id.tv_my_msg, "field 'tvMyMsg'", RadioButton.class);
        target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", RadioButton.class);
        target.tv_my_setting = Utils.findRequiredViewAsType(source, R.id.tv_my_setting, "field 'tv_my_setting'", RadioButton.class);
        target.rg_lable_content = Utils.findRequiredViewAsType(source, R.id.rg_lable_content, "field 'rg_lable_content'", RadioGroup.class);
        target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
        target.tv_vip_expiried = Utils.findRequiredViewAsType(source, R.id.tv_vip_expiried, "field 'tv_vip_expiried'", TextView.class);
        target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the nulling below can
        // still reach the fragment after this binding has let go of it.
        MyHDFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each view reference lets the old views be collected, even if the fragment
        // object outlives its view hierarchy.
        target.llCheck = null;
        target.tvCheckinDays = null;
        target.tvLogin = null;
        target.tvRegister = null;
        target.person_register = null;
        target.scrollView = null;
        target.ivHead = null;
        target.tvName = null;
        target.llLoginRegister = null;
        target.tvCheckin = null;
        target.tvMyHistory = null;
        target.tv_my_record = null;
        target.tv_popups_bookmark = null;
        target.tvMyCollect = null;
        target.tvMyWallet = null;
        target.tvMyPurchase = null;
        target.tvMyMsg = null;
        target.tvVip = null;
        target.tv_my_setting = null;
        target.rg_lable_content = null;
        target.tvFeedback = null;
        target.tv_vip_expiried = null;
        target.iv_vip = null;
    }
}
