/*
 * Entry screen for the underage mode setting. It reads the stored "underage" flag, labels its one
 * button as close or open to match, and a tap sends the user either to the screen that checks the
 * saved four-digit code or to the screen that sets a new one. Phones get one layout and theme,
 * other devices a different pair, chosen by MyApplication.getIsPhone.
 */
package com.garveto.hdbaiting.ui.my.underage;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.garveto.baitingsdk.util.SPUtils;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.ui.ActivityRequest;

public class UnderageActivity extends BaseActivity {

    @BindView(R.id.btn_underage)
    Button btn_underage;
    /**
     * Copy of the "underage" preference, default false, taken in initView. Both the button label
     * and the branch in onClick depend on it.
     */
    private boolean isUnderage;
    @BindView(R.id.nav_tv_back)
    TextView nav_tv_back;
    @BindView(R.id.nav_tv_page_name)
    TextView nav_tv_page_name;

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
        nav_tv_back.setVisibility(View.VISIBLE);
        nav_tv_back.setOnClickListener(this);
        btn_underage.setOnClickListener(this);
        isUnderage= SPUtils.getInstance(mContext).getBoolean("underage",false);
        // The label names the action the tap will take, so it is the opposite of the current
        // state.
        if(isUnderage){
            btn_underage.setText(getString(R.string.close_underage));
        }else{
            btn_underage.setText(getString(R.string.open_underage));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_underage://未成年打开或者关闭
                // Turning the mode off needs the saved code, so it goes to the check screen;
                // turning it on starts by choosing a new code.
                if(isUnderage){
                    ActivityRequest.goUnderageCloseActivity(mContext);
                }else{
                    ActivityRequest.goUnderagePwdActivity(mContext);
                }
                break;
            case R.id.nav_tv_back://返回
                finish();
                break;
        }
    }

    @Override
    public void bindEvent() {

    }
}
