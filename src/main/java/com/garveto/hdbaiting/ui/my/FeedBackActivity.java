/*
 * Feedback screen: the user types a message and a contact, a counter shows the message length
 * against 140, and the confirm button sends both through mSdkPresenter.feedBack. onCreate picks
 * the phone or HD layout, and initView and bindEvent read the view fields that
 * FeedBackActivity$$ViewBinder fills. A confirm click runs uploadFeedback, which validates with
 * verifyParams, starts submit and then shows a loading dialog. The callback's onError hides that
 * dialog, shows the finished tip and closes the screen.
 */
package com.garveto.hdbaiting.ui.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.help.ViewHelp;

public class FeedBackActivity extends BaseActivity {

    @Bind(R.id.tv_feed_back_count)
    TextView mTvFeedCount;
    @Bind(R.id.ed_feed_back)
    EditText mEdFeed;
    @Bind(R.id.ed_feed_contract)
    EditText mEdContract;
    @Bind(R.id.nav_tv_back)
    TextView navTvBack;
    @Bind(R.id.nav_tv_page_name)
    TextView navTvPageName;

    //最多可以输入的字数
    private final int MAX_COUNT=140;
    @Bind(R.id.btn_confirm)//确认按钮
    Button btnConfirm;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones get activity_feed_back and any other device gets activity_feed_back_hd, so both
        // layouts must contain every id the view binder requires.
        if (MyApplication.getIsPhone(mContext)) {
            setContentView(R.layout.activity_feed_back);
        }else{
            setContentView(R.layout.activity_feed_back_hd);
        }
        initApi();
    }
    @Override
    public String setVbText() {
        // The two strings are joined with no separator between them.
        return getString(R.string.vb_current_pager)+getString(R.string.title_feedback);}

    @Override
    public void setTheme(int resid) {
        // The passed resid is not used: non-phone devices always get the centered dialog style,
        // and phones get AppTheme.
        if(!MyApplication.getIsPhone(this)) {
            super.setTheme(R.style.myCenterDialog);
        }else{
            super.setTheme(R.style.AppTheme);
        }
    }
    @Override
    public void initView() {
        navTvBack.setVisibility(View.VISIBLE);
        navTvPageName.setText(R.string.title_feedback);
        mEdFeed.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int count,
                                      int after) {
                // The length comes from the whole current text, not from the callback arguments;
                // with 12 characters typed, the counter reads 12/140.
                String hints = mEdFeed.getEditableText().toString().length() +"/"+MAX_COUNT;
                mTvFeedCount.setText(hints);
                if(mEdFeed.getEditableText().toString().length()>=MAX_COUNT){
                }
            }
            @Override
            @Deprecated
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
            @Override
            @Deprecated
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static FeedBackActivity newInstance() {
        FeedBackActivity newInstance = new FeedBackActivity();
        return newInstance;
    }
    @Override
    public void bindEvent() {
        // Both clicks go to this activity's onClick, which tells them apart by view id.
        navTvBack.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_confirm:
                uploadFeedback();
                break;
            case R.id.nav_tv_back:
                finish();
                break;
        }
    }

    private void uploadFeedback() {
        // verifyParams has already shown the tip for the failing field, so this method only needs
        // to stop here.
        if (!verifyParams()) {
            return;
        }
        String content = mEdFeed.getEditableText().toString();
        String contract = mEdContract.getEditableText().toString();
        submit(content, contract);
        showLoadingDialog("提交建议中...");
    }

    /**
     * The contact text arrives here as the email argument and is passed on unchanged.
     */
    private void submit(String content,String email) {
        mSdkPresenter.feedBack(content, email, new DataCallback<String>() {

            @Override
            public void onNext(String t) {

            }

            @Override
            public void onError(String exception) {
                super.onError(exception);
                ViewHelp.showTips(mContext, getResources().getString(R.string.tips_feedback_finished));
                hideLoadingDialog();
                finish();
            }
        });

    }

    private boolean verifyParams() {
        String title = null;
        // The contact field is checked first, so when both fields are empty only the contact
        // message appears. The test is for an exact empty string, so text made only of spaces
        // passes.
        if (mEdContract.getEditableText().toString().equals("")) {
            title = getResources().getString(R.string.contact_content_can_not_be_empty);
        }else if(mEdFeed.getEditableText().toString().equals("")){
            title = getResources().getString(R.string.feedback_content_can_not_be_empty);
        }else{
            return true;
        }
        ViewHelp.showTips(mContext, title);
        return false;
    }
}
