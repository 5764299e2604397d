/*
 * Turns underage mode off after the user enters the four-digit code that was saved when the mode
 * was turned on. The PassWordLayout listener keeps mPwd in step with the entry, and the next
 * button compares it with the "underagePwd" preference. On a match it removes that code, sets
 * "underage" to false, stores 40*60 = 2400 under "underageCurrentTime", reopens the main screen,
 * posts UnderageOpenEvent(false) on the default EventBus and finishes. On a mismatch it clears the
 * entry and disables the button until a new entry is finished.
 */
package com.garveto.hdbaiting.ui.my.underage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garveto.baitingsdk.util.SPUtils;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.eventBus.UnderageOpenEvent;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.widget.pwdview.PassWordLayout;

import de.greenrobot.event.EventBus;

public class UnderageCloseActivity extends BaseActivity {
    @BindView(R.id.pwd_input)
    PassWordLayout pwd_input;
    @BindView(R.id.nav_tv_back)
    TextView nav_tv_back;
    @BindView(R.id.nav_tv_page_name)
    TextView nav_tv_page_name;
    @BindView(R.id.btn_next_step)
    TextView btn_next_step;
    /**
     * The entry as the listener last reported it; onNull sets it to an empty string.
     */
    String mPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(MyApplication.getIsPhone(mContext)){
            setContentView(R.layout.activity_underage_close);
        }else{
            setContentView(R.layout.activity_underage_close_hd);
        }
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
    public String setVbText() {
        return null;
    }

    @Override
    public void initView() {
        nav_tv_page_name.setVisibility(View.GONE);
        nav_tv_back.setVisibility(View.VISIBLE);
        nav_tv_back.setOnClickListener(this);
        btn_next_step.setOnClickListener(this);
        // A completed entry enables the next button. Partial changes and clearing replace the kept
        // entry.
        pwd_input.setPwdChangeListener(new PassWordLayout.pwdChangeListener() {
            @Override
            public void onFinished(String pwd) {
                mPwd=pwd;
               btn_next_step.setEnabled(true);
            }

            @Override
            public void onChange(String pwd) {
                mPwd=pwd;
            }

            @Override
            public void onNull() {
                mPwd="";
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_next_step://下一步
                // mPwd follows partial changes too, so the length is checked again here.
                if(mPwd.length()==4){//判断是否为四位数验证码
                   // With no saved code the default is empty, and a four-character entry never
                   // equals it, so the mode cannot be turned off on this path.
                   String savePwd= SPUtils.getInstance(mContext).getString("underagePwd","");
                    if(mPwd.equals(savePwd)){//判断和进入的验证码是否相同
                        ViewHelp.showTips(mContext,getString(R.string.closed_underage));
                        // The code and flag are changed before the main screen is reopened and the
                        // event is posted, so the stored preferences already show the mode off at
                        // both points.
                        SPUtils.getInstance(mContext).remove("underagePwd");
                        SPUtils.getInstance(mContext).update("underage",false);
                        // Stores 40*60, which is 2400.
                        SPUtils.getInstance(mContext).update("underageCurrentTime",40*60);
                        ActivityRequest.regoMainActivity(mContext);
                        EventBus.getDefault().post(new UnderageOpenEvent(false));
                        // This runs before finish, while pwd_input is still part of this screen.
                        ViewHelp.hideSoftInputFromWindowView(mContext, pwd_input);
                        finish();
                    }else{
                        ViewHelp.showTips(mContext,getString(R.string.pwd_error));
                        // The entry is cleared and the button is disabled, so only a freshly
                        // completed entry turns the button back on, through onFinished.
                        pwd_input.removeAllPwd();
                        btn_next_step.setEnabled(false);
                    }
                }else{
                    ViewHelp.showTips(mContext,getString(R.string.input_pwd_four));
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
