/*
 * Wraps ReferralsFragment in a lazily shown holder, creating it through initFragment, and allows
 * removal only while no load is in flight.
 */
package com.fendabex.langrui.ui.tsg;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.fendabex.langrui.ui.LazyShowWarpDelayDelFragment;
import com.fendabex.langrui.ui.Constant;

public class ReferralsFragmentWarp extends LazyShowWarpDelayDelFragment {

    public static ReferralsFragmentWarp getInstance() {
        ReferralsFragmentWarp f = new ReferralsFragmentWarp();
        return f;
    }

    @Override
    protected int getDelayDelSeconds() {
        return 4;
    }

    @Override
    protected boolean isCanRemoveFragment() {
        // A missing inner fragment is always removable.
        return mFragment == null ? true : !(((ReferralsFragment) mFragment).isLoading);
    }

    @Override
    protected Fragment initFragment() {
        return ReferralsFragment.getInstance();
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the editor request code is passed on, so the inner fragment can refresh.
        switch (requestCode) {
            case Constant.REFERRALS_DIY_REQUESTCODE:
                mFragment.onActivityResult(requestCode, resultCode, data);
                break;
            default:
                break;
        }
    }
}
