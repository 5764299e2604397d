/*
 * Second step of turning underage mode on. It shows the code layout again with a confirm title and
 * tip, reads the first code from the "password" intent extra, and keeps the new entry in
 * confirmPwd. When the two match, it saves "underage" as true and the code under "underagePwd",
 * reopens the main screen, posts UnderageOpenEvent(true) and finishes. UnderageCloseActivity later
 * checks against this saved code. A mismatch clears the entry and disables the button until a new
 * entry is finished.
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

public class UnderagePwdConfirmActivity extends BaseActivity {

    @BindView(R.id.pwd_input)
    PassWordLayout pwd_input;
    @BindView(R.id.nav_tv_back)
    TextView nav_tv_back;
    @BindView(R.id.nav_tv_page_name)
    TextView nav_tv_page_name;
    @BindView(R.id.btn_next_step)
    TextView btn_next_step;
    /**
     * The first code, from the intent. On a match the saved value is confirmPwd, which then equals
     * it.
     */
    private String pwd;
    /**
     * The current entry on this screen, kept up to date by the listener; an empty string after
     * onNull.
     */
    private String confirmPwd;
    @BindView(R.id.tv_pwd)
    TextView tv_pwd;
    @BindView(R.id.tv_pwd_tips)
    TextView tv_pwd_tips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(MyApplication.getIsPhone(mContext)){
            // Same layouts as UnderagePwdActivity; initView replaces the title and tip text to ask
            // for the code again.
            setContentView(R.layout.activity_underage_pwd);
        }else{
            setContentView(R.layout.activity_underage_pwd_hd);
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
        tv_pwd.setText(getString(R.string.confirm_pwd));
        tv_pwd_tips.setText(getString(R.string.pass_repetition));
        pwd=getIntent().getStringExtra("password");
        nav_tv_page_name.setVisibility(View.GONE);
        nav_tv_back.setVisibility(View.VISIBLE);
        nav_tv_back.setOnClickListener(this);
        btn_next_step.setOnClickListener(this);
        pwd_input.setPwdChangeListener(new PassWordLayout.pwdChangeListener() {
            @Override
            public void onFinished(String pwd) {
                confirmPwd =pwd;
               btn_next_step.setEnabled(true);
            }

            @Override
            public void onChange(String pwd) {
                confirmPwd =pwd;
            }

            @Override
            public void onNull() {
                confirmPwd ="";
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_next_step://下一步

                // There is no length check here, because matching the checked first entry implies
                // it. confirmPwd follows every change of the entry, so a shortened entry never
                // matches.
                if(pwd.equals(confirmPwd)){
                    ViewHelp.showTips(mContext,getString(R.string.open_underage));
                    // The flag and the code are saved before navigating and before posting the
                    // event, so both are in place at those points.
                    SPUtils.getInstance(mContext).update("underage",true);
                    SPUtils.getInstance(mContext).update("underagePwd",confirmPwd);
                    ActivityRequest.regoMainActivity(mContext);
                    EventBus.getDefault().post(new UnderageOpenEvent(true));
                    ViewHelp.hideSoftInputFromWindowView(mContext, pwd_input);
                    finish();
                }else {
                    ViewHelp.showTips(mContext,getString(R.string.pwd_different));
                    // Clearing the entry and disabling the button means only a newly finished
                    // entry can be checked again.
                    pwd_input.removeAllPwd();
                    btn_next_step.setEnabled(false);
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
