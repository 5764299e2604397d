/*
 * First step of turning underage mode on. The user types a four-digit code in a PassWordLayout,
 * the listener keeps it in mPwd, and the next button passes it to the confirmation screen through
 * ActivityRequest.goUnderagePwdConfirmActivity. Nothing is saved here; the preferences change only
 * after the confirmation screen finds a match.
 */
package com.garveto.hdbaiting.ui.my.underage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.widget.pwdview.PassWordLayout;

public class UnderagePwdActivity extends BaseActivity {

    @BindView(R.id.pwd_input)
    PassWordLayout pwd_input;
    @BindView(R.id.nav_tv_back)
    TextView nav_tv_back;
    @BindView(R.id.nav_tv_page_name)
    TextView nav_tv_page_name;
    @BindView(R.id.btn_next_step)
    TextView btn_next_step;
    /**
     * The latest entry from the listener.
     */
    String mPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(MyApplication.getIsPhone(mContext)){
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
        // The resid argument is ignored; only the phone check decides between the dialog style and
        // the app theme.
        if(!MyApplication.getIsPhone(this)){
            super.setTheme(R.style.myCenterDialog);
        }else{
            super.setTheme(R.style.AppTheme);
        }
    }

    @Override
    public void initView() {
        nav_tv_page_name.setVisibility(View.GONE);
        nav_tv_back.setVisibility(View.VISIBLE);
        nav_tv_back.setOnClickListener(this);
        btn_next_step.setOnClickListener(this);
        // Only a completed entry enables the next button. Partial changes are kept as the current entry.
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
                // An empty string rather than null, so the length check in onClick sees 0.
                mPwd="";
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_next_step://下一步
                // mPwd follows every change of the entry, so its length is checked again before moving
                // on.
                if(mPwd.length()==4){//判断是否为四位数验证码
                    // This activity is not finished here, so backing out of the confirmation
                    // returns to this screen.
                    ActivityRequest.goUnderagePwdConfirmActivity(mContext,mPwd);
                }else{
                    // Reached when the entry was shortened after it was completed, for example
                    // from 4 digits to 3.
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
