/*
 * Lets a user change their password through three clearable inputs, filled in by the generated
 * view binder, that hold the current, new and confirmation values. initView wires up a save button
 * and a back button, using one set of top-bar views on phones and another on other devices.
 * onClick routes both layouts' buttons to editPwd or exit. editPwd validates the inputs, shows a
 * loading dialog and starts the change-password request through the inherited API wrapper. The
 * subscription is kept both in the shared composite and in a field that onDestroy unsubscribes.
 */
package com.garveto.hdbaiting.ui.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.LeftDialogActivity;
import com.garveto.hdbaiting.entity.HttpExceptionBean;
import com.garveto.hdbaiting.entity.UpdatePassWordEntity;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.widget.EditViewClearable;

import rx.Subscription;

public class EditPwdActivity extends LeftDialogActivity {

    FrameLayout back;
    FrameLayout save;
    @Bind(R.id.ed_user_pwd_curr)
    EditViewClearable edUserPwdCurr;
    @Bind(R.id.ed_user_pwd_new)
    EditViewClearable edUserPwdNew;
    @Bind(R.id.ed_user_pwd_confim)
    EditViewClearable edUserPwdConfim;
    @Bind(R.id.view)
    View view;
    TextView tvTopTitle;
    TextView tv_right;
    LinearLayout ll_top_right;
    LinearLayout llTopLeft;
    private Subscription changePwdSubscribTion;

    public static EditPwdActivity newInstance() {
        EditPwdActivity mPersonalInfoFragment = new EditPwdActivity();
        return mPersonalInfoFragment;
    }

    boolean isLogin;

    private void checkLogin() {
        isLogin = MyApplication.getInstance().checkLogin(mContext);
        if (!isLogin)
            ActivityRequest.goLoginActivity(mContext);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initApi();
    }

    @Override
    public String setVbText() {
        // Joins two string resources: the current-page prefix followed by the edit-password title.
        return getString(R.string.vb_current_pager) + getString(R.string.title_edit_pwd);
    }

    @Override
    public void initView() {

        // Phones use the fl_left and fl_right frame buttons with tx_left and tx_right labels.
        // Other devices use the ll_top_left and ll_top_right bars with tv_player_top_title and
        // tv_right. Both sets end up in tvTopTitle and tv_right, so the shared lines below work
        // either way.
        if (MyApplication.getIsPhone(mContext)) {
            back = (FrameLayout) findViewById(R.id.fl_left);
            save = (FrameLayout) findViewById(R.id.fl_right);
            back.setOnClickListener(this);
            save.setOnClickListener(this);
            tvTopTitle = (TextView) findViewById(R.id.tx_left);
            tvTopTitle.setVisibility(View.VISIBLE);
            tv_right = (TextView) findViewById(R.id.tx_right);
            tv_right.setVisibility(View.VISIBLE);
        } else {
            tvTopTitle = (TextView) findViewById(R.id.tv_player_top_title);
            tv_right = (TextView) findViewById(R.id.tv_right);
            ll_top_right = (LinearLayout) findViewById(R.id.ll_top_right);
            llTopLeft = (LinearLayout) findViewById(R.id.ll_top_left);
            tv_right.setVisibility(View.VISIBLE);
            ll_top_right.setVisibility(View.VISIBLE);
            llTopLeft.setVisibility(View.VISIBLE);

            ll_top_right.setOnClickListener(this);
            llTopLeft.setOnClickListener(this);
        }
        tv_right.setText(R.string.save);
        tvTopTitle.setText(R.string.title_edit_pwd);
        view.setOnClickListener(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_pwd;
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClick(View view) {
        // Each action pairs one phone id with one id from the other layout, because initView
        // attaches only one set of listeners.
        switch (view.getId()) {
            case R.id.ll_top_left:
            case R.id.fl_left:
                exit();
                break;
            case R.id.ll_top_right:
            case R.id.fl_right:
                editPwd();
                break;
        }
    }

    /**
     * The checks run in a fixed order: confirmation empty, current empty, new empty, then new
     * differing from confirmation. The first failure shows a long toast and returns with no
     * request. For example, current "a", new "b" and confirmation "" stops at the first check even
     * though the other two fields are filled.
     */
    private void editPwd() {
        if (edUserPwdConfim.getEditableText().toString().equals("")) {
            Toast.makeText(mContext, getResources().getString(R.string.confirm_pwd_can_not_empty), Toast.LENGTH_LONG).show();
            return;
        }
        if (edUserPwdCurr.getEditableText().toString().equals("")) {
            Toast.makeText(mContext, getResources().getString(R.string.current_pwd_can_not_empty), Toast.LENGTH_LONG).show();
            return;
        }
        if (edUserPwdNew.getEditableText().toString().equals("")) {
            Toast.makeText(mContext, getResources().getString(R.string.new_pwd_can_not_empty), Toast.LENGTH_LONG).show();
            return;
        }
        if (!edUserPwdNew.getEditableText().toString().equals(edUserPwdConfim.getEditableText().toString())) {
            Toast.makeText(mContext, getResources().getString(R.string.pwd_different), Toast.LENGTH_LONG).show();
            return;
        }

        // After the equality check the confirmation text equals the new password, so reading it
        // from the confirm field sends the same value.
        String newpwd = edUserPwdConfim.getEditableText().toString();
        String oldpwd = edUserPwdCurr.getEditableText().toString();
        showLoadingDialog("修改密码中");
        changePwdSubscribTion = gethangePwdSubscribTion(oldpwd, newpwd);
        mCompositeSubscription.add(changePwdSubscribTion);

    }

    /**
     * Builds the request from the old and new passwords and subscribes at once, so the call is
     * already running when this returns; newMySubscriber wraps the callbacks.
     */
    private Subscription gethangePwdSubscribTion(String oldpwd, String newpwd) {
        return mApiWrapper.changePwd(oldpwd, newpwd).subscribe(newMySubscriber(new SimpleMyCallBack<UpdatePassWordEntity>() {
            @Override
            public void onNext(UpdatePassWordEntity updatePassWordEntity) {
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(HttpExceptionBean httpExceptionBean) {
                super.onError(httpExceptionBean);
            }

            @Override
            public void onError(String string) {
                super.onError(string);
                ViewHelp.showTips(mContext, getResources().getString(R.string.success_to_update_pwd));
                finish();
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field stays null when save never got past validation, and this guard skips the
        // unsubscribe in that case.
        if (changePwdSubscribTion != null)
            changePwdSubscribTion.unsubscribe();
    }


}
