/*
 * Popup showing an image from the "image" intent extra, with an open button and a close icon. Open
 * takes logged-in users to the VIP subscription screen on non-phone devices or to the VIP center
 * on phones. Users who are not logged in get a login prompt instead. Both buttons close the popup.
 */
package com.garveto.hdbaiting.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;

/**
 * @描述 购买VIP弹窗
 */
public class BuyVipAlertActivity extends BaseActivity {
    @BindView(R.id.btn_open)
    TextView btnOpen;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img)
    ImageView img;
    String image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_alert);
    }

    @Override
    public String setVbText() {
        return null;
    }

    @Override
    public void initView() {
        image = getIntent().getStringExtra("image");
        ImageLoaderUtils.display(mContext, img, image);
    }

    @Override
    public void bindEvent() {
        btnOpen.setOnClickListener(this);
        imgClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_open:
                // The device check comes first; the same login check then decides between
                // navigating and showing the login tip.
                if (!MyApplication.getIsPhone(mContext)) {
                    if (MyApplication.getInstance().checkLogin(mContext)) {
                        ActivityRequest.getVipSubscribtionActivity(mContext);
                    } else
                        ViewHelp.showTips(mContext, getString(R.string.tsg_please_registor_or_login));
                } else {
                    if (MyApplication.getInstance().checkLogin(mContext)) {
                        ActivityRequest.goVipCenterActivity(mContext);
                    } else
                        ViewHelp.showTips(mContext, getString(R.string.tsg_please_registor_or_login));
                }
                // The popup closes whether or not the user was logged in and sent on.
                finish();
                break;
            case R.id.img_close:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
