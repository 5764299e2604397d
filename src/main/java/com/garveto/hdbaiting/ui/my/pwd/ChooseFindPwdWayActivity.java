/*
 * Shows a dialog-styled screen where the user picks how to recover a password: by phone, by email,
 * or cancel. onCreate sets the layout and animation, and bindEvent wires the three text views to
 * this activity's onClick. Each choice finishes this screen after any navigation, so it does not
 * stay beneath the next one.
 */
package com.garveto.hdbaiting.ui.my.pwd;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.ui.ActivityRequest;

public class ChooseFindPwdWayActivity extends BaseActivity{

    @BindView(R.id.tv_find_pwd_by_phone)
    TextView tvFindPwdByPhone;

    @BindView(R.id.tv_find_pwd_by_email)
    TextView tvFindPwdByEmail;

    @BindView(R.id.tv_cancel)
    TextView tvCancle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_find_pwd);
        // Applies the dialog enter and exit animation pair as the screen opens, so it appears as a
        // popup rather than a full page.
        overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
    }

    @Override
    public String setVbText() {
        // No text is supplied for this screen.
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        tvCancle.setOnClickListener(this);
        tvFindPwdByEmail.setOnClickListener(this);
        tvFindPwdByPhone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_find_pwd_by_email:
                // Calling finish() after starting the next screen removes this chooser from the
                // back stack, so Back from the recovery page does not return here.
                ActivityRequest.goFindPwdByEmailActivity(mContext);
                finish();
                break;
            case R.id.tv_find_pwd_by_phone:
                ActivityRequest.goFindPwdByPhoneActivity(mContext);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the exit animation again on destruction, with no enter animation for the screen
        // underneath.
        overridePendingTransition(0, R.anim.dialog_exit);
    }
}
