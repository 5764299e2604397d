/*
 * Image pager screen: onCreate inflates the layout, looks up the views, then starts the
 * ImagerPager loading a fixed array of three image URLs. The only click handled is the top back
 * area, which finishes the activity.
 */
package com.fendabex.langrui.ui.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fendabex.comlib.ui.widget.ImagerPager;
import com.fendabex.langrui.R;

/**
 * 翻页图片浏览页面
 */
public class ImagePagerActivity extends Activity implements View.OnClickListener {
    
    private TextView mTvImgDescription;
    private TextView mTvTopCount;
    private ImagerPager mIvImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_image_pager_layout);
       // initView must run first so mIvImg is assigned before initData calls startLoad on it.
       initView();
       initData();
    }

    private void initView() {
        findViewById(R.id.ll_top_back).setOnClickListener(this);
        
        mTvImgDescription = (TextView)findViewById(R.id.tv_image_pager_description);
        mTvTopCount = (TextView) findViewById(R.id.tv_top_count);
        
        mIvImg = (ImagerPager)findViewById(R.id.iv_image_pager);
    }

    private void initData() {
       // The URLs are handed to the pager as one String array.
       mIvImg.startLoad(new String[]{
               "http://b.hiphotos.baidu.com/image/w%3D400/sign=f33ecf24aad3fd1f3609a33a004f25ce/80cb39dbb6fd5266a1a3601ea918972bd407362b.jpg",
               "http://e.hiphotos.baidu.com/image/w%3D310/sign=4b7a53479c2f07085f052c01d925b865/730e0cf3d7ca7bcbc6ea8627bc096b63f624a821.jpg",
               "http://e.hiphotos.baidu.com/image/w%3D310/sign=22ab2321d3160924dc25a41ae406359b/f703738da9773912274dc116fb198618367ae25a.jpg",
       });
    }
    
    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // Clicks from any other view id fall through the switch and do nothing.
        int id = v.getId();
        switch (id) {
        case R.id.ll_top_back:
            goBack();
            break;
        }
    }
    
    private void goBack() {
        finish();
    }
}
