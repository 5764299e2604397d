/*
 * Lets a logged-in user post a reply to one comment. initView reads the target comment_id from the
 * launching intent and hides the star rows and title. The send button passes that id and the typed
 * text to mSdkPresenter.addReplay. On success it clears the field, hides the keyboard and closes
 * the screen. On phones, extra top-bar views are looked up and wired to this class's onClick.
 */
package com.garveto.hdbaiting.ui.my;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garveto.baitingsdk.entity.NormalEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseCenterActivity;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.widget.EditViewClearable;

import rx.Subscription;

public class ReplyCommentActivity extends BaseCenterActivity implements View.OnClickListener {
    @BindView(R.id.ed_add_comment)
    EditViewClearable edAddComment;
    @BindView(R.id.tv_send_comment)
    TextView tvSendComment;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.llstar1)
    LinearLayout llstar1;
    @BindView(R.id.llstar2)
    LinearLayout llstar2;
    @BindView(R.id.llstar3)
    LinearLayout llstar3;
    @BindView(R.id.close)
    LinearLayout close;
    /**
     * Result of the login check; it only decides whether the login screen is opened.
     */
    private boolean isLogin;

    Subscription subscription;
    /**
     * The "-1" default is overwritten from the intent extra in checkLogin, and it becomes null if
     * the extra is missing.
     */
    private String comment_id = "-1";
    private final String tag = "ReplyCommentActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager) + getString(R.string.add_comment);
    }

    @Override
    protected int getLayoutId() {
        // is_sw600dp holds getIsPhone's result, so phones get activity_addcomment_for_comment2 and
        // other devices activity_addcomment_for_comment.
        boolean is_sw600dp = MyApplication.getIsPhone(mContext);
        if (is_sw600dp) return R.layout.activity_addcomment_for_comment2;
        else return R.layout.activity_addcomment_for_comment;
    }

    @Override
    public void initView() {
        // checkLogin must run before any send so comment_id is set. If the user is not logged in,
        // the login screen opens over this screen.
        checkLogin();
        initApi();
        llstar1.setVisibility(View.GONE);
        llstar2.setVisibility(View.GONE);
        llstar3.setVisibility(View.GONE);
        tvTitle.setVisibility(View.INVISIBLE);
        boolean isPhone = MyApplication.getIsPhone(mContext);
        // These top-bar views are looked up and wired only on phones.
        if (isPhone) {
            LinearLayout ll_top_back = (LinearLayout) findViewById(R.id.ll_top_back);
            FrameLayout ff_top_right = (FrameLayout) findViewById(R.id.ff_top_right);
            LinearLayout ll_fm_albums_top_bar = (LinearLayout) findViewById(R.id.ll_fm_albums_top_bar);
            ((TextView) findViewById(R.id.tv_player_top_title)).setText(getString(R.string.add_comment));
            ll_top_back.setOnClickListener(this);
            ff_top_right.setVisibility(View.INVISIBLE);
            // Taps on ll_fm_albums_top_bar reach onClick, which has no case for that id, so they
            // are consumed without effect.
            ll_fm_albums_top_bar.setOnClickListener(this);
        }
    }

    private void checkLogin() {
        isLogin = MyApplication.getInstance().checkLogin(this);
        comment_id = getIntent().getStringExtra("comment_id");
        if (!isLogin) {
            ActivityRequest.goLoginActivity(this);
        }
    }

    @Override
    public void bindEvent() {
        tvSendComment.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_back:
                // The phone back row goes through the inherited exit, while the close view calls
                // finish directly.
                exit();
                break;
            case R.id.tv_send_comment:
                getSuscribtion();
                break;
            case R.id.close:
                finish();
                break;
        }
    }

    private void getSuscribtion() {
        // The text is sent exactly as typed. Only onNext here closes the screen, so after a failed
        // send the text stays in the field.
        mSdkPresenter.addReplay(comment_id, edAddComment.getText().toString(), new DataCallback<NormalEntity>() {
            @Override
            public void onNext(NormalEntity entity) {
                ViewHelp.showTipsView(mContext, getString(R.string.tips_review_success));
                edAddComment.setText("");
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(edAddComment.getWindowToken(), 0);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
