/*
 * Blocking screen shown when underage rules stop use of the app. It pauses playback and reuses the
 * underage settings layout with the rule text, icon and back arrow hidden. The tip text comes from
 * the "type" intent extra. Its only action is the close button, which opens UnderageCloseActivity,
 * where the saved code turns the mode off; the back key does nothing.
 */
package com.garveto.hdbaiting.ui.my.underage;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.ui.ActivityRequest;

public class UnderageLimitActivity extends BaseActivity {

    @BindView(R.id.btn_underage)
    Button btn_underage;
    @BindView(R.id.nav_tv_back)
    TextView nav_tv_back;
    @BindView(R.id.nav_tv_page_name)
    TextView nav_tv_page_name;
    @BindView(R.id.iv_san)
    ImageView iv_san;
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    @BindView(R.id.tv_rule_tips)
    TextView tv_rule_tips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(MyApplication.getIsPhone(mContext)){
            setContentView(R.layout.activity_underage);
        }else{
            setContentView(R.layout.activity_underage_hd);
        }
    }

    @Override
    public String setVbText() {
        return null;
    }

    @Override
    public void setTheme(int resid) {
        if(!MyApplication.getIsPhone(this)){
            super.setTheme(R.style.myCenterDialog);
        }else{
            super.setTheme(R.style.AppTheme);
        }
    }

    @Override
    public void initView() {
        nav_tv_page_name.setText(R.string.underage_mode);
        // The button always offers to close the mode, because this screen appears only while the
        // mode is on.
        btn_underage.setText(getString(R.string.close_underage));
        tv_rule.setVisibility(View.GONE);
        iv_san.setVisibility(View.GONE);
        nav_tv_back.setVisibility(View.GONE);
        btn_underage.setOnClickListener(this);
        // Pauses playback through the PlayManager singleton as soon as the screen is set up.
        PlayManager.getInstance().pause(true);
        // Any other value, including the default 0 when the extra is missing, leaves the tip text
        // from the layout unchanged.
        int type=getIntent().getIntExtra("type",0);
        if(type==1){//每天限制时长到了
            tv_rule_tips.setText("今日您已累计使用百听听书40分钟。根据未成年模式规则，今日无法继续使用。");
        }else if(type==2){//时间在范围里面限制使用
            tv_rule_tips.setText("当前时间在22:00-06:00时间段内。根据未成年模式规则，限制使用。");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_underage://关闭未成年模式
                    ActivityRequest.goUnderageCloseActivity(mContext);
                break;
        }
    }

    @Override
    public void bindEvent() {

    }
    /**
     * Without a call to super, the back key does nothing, so the user cannot leave this screen by
     * going back.
     */
    @Override
    public void onBackPressed() {
    }
}
