/*
 * Shows a radio detail screen whose only wired control is a back button. bindEvent makes the
 * fragment that button's click listener, any click removes the fragment, and onDestroy then writes
 * a log line under the class name tag.
 */
package com.garveto.hdbaiting.ui.radio.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.utils.LogUtil;

public class RadioDetailFragment extends BaseFragment {
    private String tag = RadioDetailFragment.class.getSimpleName();

    @BindView(R.id.back)
    TextView mBack;

    public static RadioDetailFragment newInstance() {
        RadioDetailFragment fragment = new RadioDetailFragment();
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.radio_detail_fragment;
    }

    @Override
    public void bindEvent() {
        mBack.setOnClickListener(this);
    }

    /**
     * Every click lands here whatever the view id, because mBack is the only view registered with
     * this listener.
     */
    @Override
    public void onClick(View v) {
        removeFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.e(tag, "电台详情fragment == onDestroy");
    }
}
