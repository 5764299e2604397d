/*
 * Logs in with a code typed by the user. OK trims the text and, when it is non-empty, sends it to
 * `serialDeviceLogin`; on success the user data and the token are saved through UserInfoDao and
 * the screen finishes. Cancel just finishes. On non-phone devices the screen uses the centred
 * dialog style.
 */
package com.garveto.hdbaiting.ui.my.pwd;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.entity.HttpExceptionEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.StringUtils;

public class InputLoginActivity extends BaseActivity {

    @BindView(R.id.et_sn_code)
    EditText et_sn_code;

    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    @BindView(R.id.tv_tips)
    TextView tv_tips;
    /**
     * Log tag used when the login succeeds.
     */
    private String tag = "InputLoginActivity";

    @Override
    public void setTheme(int resid) {
        if (!MyApplication.getIsPhone(InputLoginActivity.this)) {

            super.setTheme(R.style.myCenterDialog);
        } else {
            super.setTheme(R.style.AppTheme);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_login);
    }

    @Override
    public void initView() {

    }

    @Override
    public String setVbText() {
        // Returns null, unlike FindPwdByPhoneActivity, which builds a text here.
        return null;
    }

    @Override
    public void bindEvent() {

        tv_cancle.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        //关闭键盘
        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);

        // The keyboard is hidden on every click, before the switch, whichever button was pressed.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(mContext.getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        switch (v.getId()) {
            case R.id.tv_ok:
                // The dialog is shown before the empty check, so the empty branch below must hide
                // it again.
                showLoadingDialog();
                String etSnCode = et_sn_code.getText().toString().trim();
                // Because the text is trimmed, input made only of spaces takes the error branch.
                if (!StringUtils.isEmpty(etSnCode)) {
                    mSdkPresenter.serialDeviceLogin(etSnCode, new DataCallback<LoginTo>() {
                        @Override
                        public void onError(HttpExceptionEntity entity) {
                            super.onError(entity);
                            hideLoadingDialog();
                        }

                        @Override
                        public void onNext(LoginTo result) {
                            hideLoadingDialog();
                            LogUtil.e(tag, "登陆成功 === ");
                            ViewHelp.showTips(mContext, "登陆成功");
                            // User data is saved before the token, and both are saved before
                            // finish.
                            UserInfoDao.saveUserData(mContext, result);
                            UserInfoDao.saveAuthorization(mContext, result.token);
                            finish();
                        }

                        @Override
                        public void onError(String error) {
                            super.onError(error);
                            hideLoadingDialog();
                        }
                    });
                } else {
                    hideLoadingDialog();
                    // Clears the field before showing the error tip.
                    et_sn_code.setText("");
                    ViewHelp.showTips(mContext, getString(R.string.sn_code_error));
                }
                break;

            case R.id.tv_cancle:
                finish();
                break;

        }
    }
}
