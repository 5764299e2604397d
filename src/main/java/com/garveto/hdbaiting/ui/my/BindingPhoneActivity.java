package com.garveto.hdbaiting.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.LeftDialogActivity;
import com.garveto.hdbaiting.biz.UserInfoDao;
import com.garveto.hdbaiting.eventBus.UpdatePhoneEvent;
import com.garveto.hdbaiting.to.LoginTo;
import com.garveto.hdbaiting.ui.ActivityRequest;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * Shows the user's saved phone number, or a prompt to bind one, and opens the phone-update screen.
 * The activity registers on the EventBus in onCreate and unregisters in onDestroy. An
 * UpdatePhoneEvent delivered on the main thread closes it, so finishing the update flow also
 * closes this screen. initView reads the saved user data again on every onResume, so a changed
 * number shows when the user comes back.
 */
public class BindingPhoneActivity extends LeftDialogActivity {
    TextView title;
    @Bind(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.btn_next)
    LinearLayout btnNext;
    private LoginTo userinfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public String setVbText() {
        return this.getString(R.string.title_current_phone);
    }

    FrameLayout flLeft;
    LinearLayout back;
    /**
     * Overloads finish with an event parameter so the bus can deliver UpdatePhoneEvent here; the
     * body calls the no-argument finish.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void finish(UpdatePhoneEvent uh) {
        this.finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_phone;
    }

    @Override
    public void initView() {
        // Phone and non-phone layouts use different title and back views. Both back views go to
        // exit() in onClick.
        if (MyApplication.getIsPhone(mContext)) {
            title = (TextView) findViewById(R.id.tx_left);
            title.setVisibility(View.VISIBLE);
            flLeft = (FrameLayout) findViewById(R.id.fl_left);
            flLeft.setOnClickListener(this);
        } else {
            title = (TextView) findViewById(R.id.tv_player_top_title);
            back = (LinearLayout) findViewById(R.id.ll_top_left);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(this);
        }
        userinfo = UserInfoDao.getUserData(this);
        // With no saved user, both labels keep the layout's text. With a user but no phone, both
        // labels switch to the bind prompt.
        if (userinfo != null) {
            if (userinfo.account.phone != null) {
                // The label and the number are joined by a line break.
                String phoneInfo = this.getString(R.string.current_phone_number) + "\n" + userinfo.account.phone;
                tvPhoneNumber.setText((phoneInfo));
            } else {
                tvPhoneNumber.setText(R.string.no_band_phone);
                tvNext.setText(R.string.go_band_phone);
            }
        }
        title.setText(R.string.title_current_phone);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initView runs again here, so listeners are set again and the text reflects any data
        // saved while the screen was away.
        initView();
    }

    @Override
    public void bindEvent() {
        btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                ActivityRequest.goUpdataPhoneActivity(mContext);
                break;
            case R.id.ll_top_left:
            case R.id.fl_left:
                exit();
                break;
        }
    }

}
