/*
 * Login screen that checks the account name and password fields and hands valid input to a
 * LoginPresenter. initView fetches the title-bar views, which differ between phone and other
 * devices, masks the password field, and creates the presenter, which goLogin later relies on.
 * bindEvent and initView together register this activity as the click listener, and onClick sends
 * each click to login, back navigation or another screen. The presenter reports back through the
 * contract methods: loginSuccess broadcasts the login over EventBus and closes the screen, and
 * hideLoading dismisses the dialog that goLogin opened.
 */
package com.garveto.hdbaiting.ui.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.entity.ServiceCode;
import com.garveto.hdbaiting.eventBus.LoginSuccessEvent;
import com.garveto.hdbaiting.eventBus.RefleshMenuEvent;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.my.contract.LoginContract;
import com.garveto.hdbaiting.ui.my.presenter.LoginPresenter;
import com.garveto.hdbaiting.utils.StringUtils;
import com.garveto.hdbaiting.utils.ToastUtils;
import com.garveto.hdbaiting.widget.EditViewClearable;

import de.greenrobot.event.EventBus;

public class LoginActivity extends BaseActivity<LoginContract.Presenter> implements LoginContract.View {
    @BindView(R.id.ed_login_phone)
    EditViewClearable edLoginName;
    @BindView(R.id.ed_login_pwd)
    EditViewClearable edLoginPwd;
    @BindView(R.id.ll_login_button)
    LinearLayout llLoginButton;
    /**
     * Not bound by annotation and never assigned in the shown code.
     */
    LinearLayout llForgetPwd;
    /**
     * Assigned in initView only when the device is not a phone, so it stays null on phones.
     */
    ImageView close;
    @BindView(R.id.tv_login_reset_pwd)
    TextView tvLoginResetPwd;
    @BindView(R.id.tv_login_register)
    TextView tvLoginRegister;
    /**
     * Assigned in initView on both device branches, from the same id.
     */
    TextView tvTopTitle;
    @BindView(R.id.tv_fast_login)
    TextView tv_fast_login;
    /**
     * Assigned in initView only on phones; null otherwise.
     */
    LinearLayout ll_player_top_back;
    /**
     * Created in initView; goLogin dereferences it, so a login click must not come before initView
     * has run.
     */
    private LoginPresenter loginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to contain every id that initView and the bound fields look up.
        setContentView(R.layout.activity_login_layout);
    }

    @Override
    public String setVbText() {
        // Joins two string resources with nothing in between.
        return getString(R.string.vb_current_pager) + getString(R.string.title_login);
    }

    @Override
    public void initView() {
        // Both branches read the title from tv_player_top_title; they differ only in which control
        // closes the screen, ll_player_top_back on phones and close elsewhere, and only that view
        // gets this activity as its listener.
        if (MyApplication.getIsPhone(mContext)) {
            tvTopTitle = (TextView) findViewById(R.id.tv_player_top_title);
            ll_player_top_back = (LinearLayout) findViewById(R.id.ll_player_top_back);
            ll_player_top_back.setOnClickListener(this);
        } else {
            tvTopTitle = (TextView) findViewById(R.id.tv_player_top_title);
            close = (ImageView) findViewById(R.id.close);
            close.setOnClickListener(this);
        }

        tvTopTitle.setText(R.string.title_login);

        // Resets the field to the default typeface, then masks what is typed with
        // PasswordTransformationMethod.
        edLoginPwd.setTypeface(Typeface.DEFAULT);
        edLoginPwd.setTransformationMethod(new PasswordTransformationMethod());
        // initApi runs before the presenter is built; the presenter receives this activity as its
        // view and is kept in loginPresenter for goLogin.
        initApi();
        loginPresenter = new LoginPresenter(this);
        createPresenter(loginPresenter);
    }

    @Override
    public void bindEvent() {
        // Registers the four bound controls here; the close or back control was already registered
        // in initView.
        llLoginButton.setOnClickListener(this);
        tvLoginResetPwd.setOnClickListener(this);
        tvLoginRegister.setOnClickListener(this);
        tv_fast_login.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The close and back cases behave the same: they hide the soft keyboard first, then
            // finish.
            case R.id.close:
                KeyBoardCancle();
                finish();
                break;
            case R.id.ll_player_top_back:
                KeyBoardCancle();
                finish();
                break;
            case R.id.ll_login_button:
                goLogin();
                break;
            case R.id.tv_login_reset_pwd:
                // Unlike register and fast login below, opening the password reset screen leaves
                // this activity open.
                ActivityRequest.goFindPwdActivity(this);
                break;
            case R.id.tv_login_register:
                ActivityRequest.goRegisterActivity(mContext);
                finish();
                break;
            case R.id.tv_fast_login:
                ActivityRequest.goFastLoginActivity(mContext);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Checks input in order: either field empty shows one toast, otherwise a password shorter than
     * six characters shows another. For example "abc12" (length 5) is rejected, while "abc123"
     * (length 6) opens the loading dialog and starts the request. The account name gets no check
     * beyond emptiness.
     */
    private void goLogin() {
        String username = edLoginName.getEditableText().toString();
        String password = edLoginPwd.getEditableText().toString();
        if (StringUtils.isEmpty(username) || StringUtils.isEmpty(password)) {
            ToastUtils.show(getString(R.string.pwd_or_username_is_null),0);
        } else {
            if (password.length() < 6) {
                showToast(getResources().getString(R.string.pwd_less_than_6));
            } else {
                // The dialog is opened before the request; hideLoading is the view method that
                // closes it.
                showLoadingDialog();
                loginPresenter.login(this, username, password);
            }
        }
    }


    /**
     * peekDecorView returns null when the window has no decor view yet, and in that case there is
     * no window token, so nothing is hidden.
     */
    public void KeyBoardCancle() {
        //关闭软键盘
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void loginSuccess() {
        showToast(getResources().getString(R.string.login_success));
        EventBus.getDefault().post(new RefleshMenuEvent());
        EventBus.getDefault().post(new LoginSuccessEvent(1));
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        finish();

    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public void requestCodeSuccess(ServiceCode code) {

    }


    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
