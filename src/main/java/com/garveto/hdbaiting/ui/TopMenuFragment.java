/*
 * Top navigation bar fragment that turns taps on its left and right images into a
 * TopMenuClickEvent on the default EventBus. The event carries the tapped view, so subscribers
 * tell the two buttons apart by its id. The fragment does nothing else with a click.
 */
package com.garveto.hdbaiting.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.eventBus.TopMenuClickEvent;

import de.greenrobot.event.EventBus;

public class TopMenuFragment extends BaseFragment {

    private static final String tag = TopMenuFragment.class.getSimpleName();

    @BindView(R.id.img_left)
    public ImageView img_left;
    @BindView(R.id.img_right)
    public ImageView mImgRight;
    @BindView(R.id.nav_iv_name)
    public ImageView nav_iv_name;
    @BindView(R.id.nav_tv_page_name)
    public ImageView nav_tv_page_name;


    public static TopMenuFragment newInstance() {
        TopMenuFragment fragment = new TopMenuFragment();
        return fragment;
    }


    @Override
    protected void initView(View topMenuView, Bundle savedInstanceState) {

    }


    @Override
    public int onSetLayoutId() {
        return R.layout.top_menu_nav;
    }


    /**
     * Only the two side images get this fragment as their listener; the name views are not wired
     * here.
     */
    @Override
    public void bindEvent() {
        img_left.setOnClickListener(this);
        mImgRight.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {

        EventBus.getDefault().post(new TopMenuClickEvent(v));

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
