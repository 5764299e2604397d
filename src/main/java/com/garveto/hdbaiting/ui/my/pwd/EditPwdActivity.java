/*
 * Lets a signed-in user change their password. The old and new values are read from two
 * PasswordToggleEditText fields, checked for emptiness, and sent through the SDK presenter's
 * changePwd call. onCreate and setTheme each choose a phone or non-phone variant, and the
 * non-phone one appears as a centred dialog. A loading dialog is shown before the request and
 * closed in onCompleted; on success a tip is shown and the screen finishes.
 */
package com.garveto.hdbaiting.ui.my.pwd;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.widget.PasswordToggleEditText;

public class EditPwdActivity extends BaseActivity{

    @BindView(R.id.nav_tv_back)
    TextView navTvBack;

    @BindView(R.id.nav_tv_page_name)
    TextView navTvPageName;

    @BindView(R.id.et_pwd)
    PasswordToggleEditText etPwd;

    @BindView(R.id.et_new_pwd)
    PasswordToggleEditText etNewPwd;

    @BindView(R.id.btn_login_register)
    Button btnLoginRegister;

    boolean isLogin;

    /**
     * Stores the login check result and opens the login screen when it is false, without finishing
     * this activity.
     */
    private void checkLogin(){
        isLogin = MyApplication.getInstance().checkLogin(mContext);

        if(!isLogin){
            ActivityRequest.goLoginActivity(mContext);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This layout choice matches setTheme's choice because both rely on the same getIsPhone
        // test.
        if(MyApplication.getIsPhone(mContext)){
            setContentView(R.layout.activity_edit_pwd);
        }else{
            setContentView(R.layout.activity_edit_pwd_hd);
        }
    }

    /**
     * The resid argument is not used; the theme comes from the device type, AppTheme on phones and
     * myCenterDialog otherwise.
     */
    @Override
    public void setTheme(int resid) {
        if(MyApplication.getIsPhone(this)){
            super.setTheme(R.style.AppTheme);
        }else{
            super.setTheme(R.style.myCenterDialog);
        }
    }

    @Override
    public String setVbText() {
        // Joins two string resources: the current-page prefix followed by the screen title.
        return getString(R.string.vb_current_pager) + getString(R.string.title_edit_pwd);
    }

    @Override
    public void initView() {
        navTvPageName.setText(R.string.title_edit_pwd);
        navTvBack.setVisibility(View.VISIBLE);
        // Click listeners are set here, so bindEvent has nothing left to wire.
        navTvBack.setOnClickListener(this);
        btnLoginRegister.setOnClickListener(this);

        // Overrides the field's hint so the first password field asks for the old password.
        etPwd.setHint(getString(R.string.hint_old_pwd));
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.nav_tv_back://返回
                finish();
                break;
            case R.id.btn_login_register://确认修改
                editPwd();
                break;
        }
    }


    private void editPwd(){
        // Only an exactly empty string is rejected; whitespace-only input still goes to the
        // server.
        if(etPwd.getText().toString().equals("")){
            Toast.makeText(mContext, getResources().getString(R.string.current_pwd_can_not_empty),
                Toast.LENGTH_LONG).show();
            return;
        }

        if(etNewPwd.getText().toString().equals("")){
            Toast.makeText(mContext, getResources().getString(R.string.new_pwd_can_not_empty),
                Toast.LENGTH_LONG).show();
            return;
        }

        String newPwd = etNewPwd.getText().toString().toString();
        String oldPwd = etPwd.getText().toString();
        // Shown only after both checks pass, so rejected input never leaves a dialog open.
        showLoadingDialog(getString(R.string.loading));

        resetPwd(oldPwd,newPwd);
    }

    private void resetPwd(String old, String newPwd){
        // onNext shows the success tip and finishes the screen, onCompleted hides the loading
        // dialog, and onError only delegates to the base handler.
        mSdkPresenter.changePwd(old, newPwd, new DataCallback<Object>() {

            @Override
            public void onNext(Object o) {
                ViewHelp.showTips(mContext, getResources()
                        .getString(R.string.success_to_update_pwd));
                finish();
            }

            @Override
            public void onCompleted() {
                //关闭对话框
                super.onCompleted();
                // Hidden here rather than in onNext, so the dialog closes once the call completes
                // even if no value arrives.
                hideLoadingDialog();
            }
            @Override
            public void onError(String e) {
                // Leaves error reporting to DataCallback's default handling.
                super.onError(e);

            }
        });
    }
}
