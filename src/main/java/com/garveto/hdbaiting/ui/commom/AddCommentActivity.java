/*
 * Collects the text of a new comment and posts it for an item whose type and id arrive as intent
 * extras. initView runs a login check; when it passes, the check reads those extras into type and
 * id. A tap on send repeats the check if needed before calling addComment. When the response
 * carries a creation time, the screen hides the keyboard and posts AddComSuccessEvent on the
 * default EventBus so a listening list can reload. It then finishes.
 */
package com.garveto.hdbaiting.ui.commom;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;

import com.garveto.baitingsdk.entity.NormalEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.eventBus.AddComSuccessEvent;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.widget.EditViewClearable;

import de.greenrobot.event.EventBus;

public class AddCommentActivity extends BaseActivity {

    private final String tag = "AddCommentActivity";
    @BindView(R.id.nav_tv_back)
    TextView nav_tv_back;
    @BindView(R.id.ed_add_comment)
    EditViewClearable ed_add_comment;
    @BindView(R.id.tv_send_comment)
    TextView tv_send_comment;
    @BindView(R.id.nav_tv_page_name)
    TextView nav_tv_page_name;
    /**
     * Stays "-1", and type stays null, until a login check succeeds and reads the intent extras.
     */
    private String id = "-1";
    private boolean isLogin;
    private String type;


    @Override
    public String setVbText() {
        return null;
    }

    @Override
    public void setTheme(int resid) {
        if (!MyApplication.getIsPhone(this)) {
            super.setTheme(R.style.myCenterDialog);
        } else {
            super.setTheme(R.style.AppTheme);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addcomment_for_comment2);
    }

    @Override
    public void initView() {
        nav_tv_back.setVisibility(View.VISIBLE);
        nav_tv_page_name.setText(getString(R.string.add_comment));
        checkLogin();
    }

    /**
     * 检查用户是否登录
     */
    private void checkLogin() {
        // The result is kept in isLogin so that onClick checks again only while the user is still
        // logged out.
        isLogin = MyApplication.getInstance().checkLogin(this);
        if (!isLogin) {
            ViewHelp.showTips(mContext, getString(R.string.login_or_regist));
        } else {
            //用户处于登录状态
            id = getIntent().getStringExtra("id");
            type = getIntent().getStringExtra("type");
        }
    }

    @Override
    public void bindEvent() {
        nav_tv_back.setOnClickListener(this);
        tv_send_comment.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_tv_back:
                exit();
                break;
            case R.id.tv_send_comment:
                // Covers a user who logged in after this screen opened. The fresh check also loads
                // id and type. If the user is still logged out, the tap stops after the tip that
                // checkLogin shows.
                if (!isLogin) {
                    checkLogin();
                    if (!isLogin) {
                        break;
                    }
                }
                // The raw text is sent without trimming, including empty text, and the response
                // decides whether it counts as success.
                mSdkPresenter.addComment(type, id, ed_add_comment.getText().toString(), new DataCallback<NormalEntity>() {
                    @Override
                    public void onNext(NormalEntity normalEntity) {
                        // A response counts as success only if it is non-null and has created_at
                        // set. Anything else is treated as a failed review.
                        if (normalEntity != null && normalEntity.created_at != null) {
                            ViewHelp.showTips(mContext, getResources().getString(R.string.tips_review_success));
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(ed_add_comment.getWindowToken(), 0);
                            // Posted before finish, so the subscribed comment list reloads from
                            // page 1 on the main thread.
                            EventBus.getDefault().post(new AddComSuccessEvent());
                            finish();
                        } else {
                            ViewHelp.showTips(mContext, getResources().getString(R.string.tips_review_fial));
                            // Clears the input after a failed post, so the user has to type the
                            // comment again.
                            ed_add_comment.setText("");
                        }
                    }
                });
                break;
        }
    }

    /**
     * Used only by the back label. The successful-send path calls plain finish and gets no slide
     * animation.
     */
    private void exit() {
        finish();
        if (MyApplication.getIsPhone(mContext)) {
            overridePendingTransition(0, R.anim.slide_out_to_right);
        }
    }
}
