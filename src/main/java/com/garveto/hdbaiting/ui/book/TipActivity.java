/*
 * Lets the user enter a whole-number tip for a book and send it through the shared SDK presenter.
 * initView reads the book id, cover and title from intent extras. The cover and title fill the
 * header, and the id is kept in mBookId for the request. Taps on the back label and the tip button
 * both go through onClick, which checks the typed amount before calling addTip. The screen closes
 * through exit once the callback reports success.
 */
package com.garveto.hdbaiting.ui.book;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garveto.baitingsdk.entity.AccountTransactionPurchaseEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;
import com.garveto.hdbaiting.utils.LogUtil;

public class TipActivity extends BaseActivity{

    @BindView(R.id.nav_tv_back)
    TextView nav_tv_back;
    @BindView(R.id.nav_tv_page_name)
    TextView nav_tv_page_name;
    @BindView(R.id.iv_book)
    ImageView iv_book;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.btn_tips)
    Button btn_tips;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private String tag = "TipActivity";
    private String mBookId = "-1";

    /**
     * On devices that MyApplication does not treat as phones, the screen is themed as a centred
     * dialog. The requested resid is ignored in both branches.
     */
    @Override
    public void setTheme(int resid) {
        if (!MyApplication.getIsPhone(this)) {
            super.setTheme(R.style.myCenterDialog);
        }else{
            super.setTheme(R.style.AppTheme);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip);
    }

    @Override
    public String setVbText() {
        // Builds the page label for the voice text by joining the current-page prefix, the tip
        // label and a fixed suffix character.
        return getString(R.string.vb_current_pager)+getString(R.string.tip)+"页";
    }

    @Override
    public void initView() {
        nav_tv_back.setVisibility(View.VISIBLE);
        nav_tv_page_name.setText(getString(R.string.tip));

        // Replaces the "-1" default. If the launching intent has no "bookId" extra, getStringExtra
        // returns null and mBookId becomes null.
        mBookId = getIntent().getStringExtra("bookId");
        String cover = getIntent().getStringExtra("cover");
        String title = getIntent().getStringExtra("title");
        ImageLoaderUtils.display3(mContext, iv_book, cover);
        tv_title.setText(title);
    }

    @Override
    public void bindEvent() {
        btn_tips.setOnClickListener(this);
        nav_tv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_tv_back:
                exit();
                break;
            case R.id.btn_tips:
                // Blank or whitespace-only input shows the enter-a-number tip and sends nothing.
                if ("".equals(et_amount.getText().toString().trim())) {
                    ViewHelp.showTips(mContext, getString(R.string.insert_num));
                } else {
                    int amount;
                    // Non-numeric text, and values beyond int range such as "3000000000", throw
                    // NumberFormatException. The break then leaves the switch, so no request is
                    // made.
                    try {
                        amount = Integer.parseInt(et_amount.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        ViewHelp.showTips(mContext, getString(R.string.insert_num));
                        break;
                    }
                    LogUtil.e(tag, "amount == " + amount);
                    // Zero and negative amounts are rejected. For example, "-5" parses fine but
                    // then shows the not-zero tip.
                    if (amount <= 0) {
                        ViewHelp.showTips(mContext, getString(R.string.not_0));
                    }else{
                        // The target type is always "book". The screen is closed only from onNext,
                        // after the presenter delivers a result.
                        mSdkPresenter.addTip("book", mBookId, amount,  new DataCallback<AccountTransactionPurchaseEntity>() {
                            @Override
                            public void onNext(AccountTransactionPurchaseEntity tipSucsEntity) {
                                LogUtil.e(tag, "tipSucsEntity == " + tipSucsEntity.amount);
                                ViewHelp.showTips(mContext, "打赏成功");
                                exit();
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * 退出当前页面
     */
    private void exit() {
        // Finishes first. On phones it then replaces the default close animation with a slide out
        // to the right; dialog-themed screens keep the default.
        finish();
        if (MyApplication.getIsPhone(mContext)) {
            overridePendingTransition(0, R.anim.slide_out_to_right);
        }
    }
}
