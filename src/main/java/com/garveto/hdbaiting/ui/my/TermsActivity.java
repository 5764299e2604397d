/*
 * Shows the terms page. onCreate picks a phone or tablet layout, and initView shows a loading
 * dialog and asks the SDK presenter for the terms. The callback then writes the header, content
 * and footer into three text views and hides the dialog. On tablets the page is themed as a
 * centered dialog, and the back label is the only view whose click is handled.
 */
package com.garveto.hdbaiting.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garveto.baitingsdk.entity.TermsEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;

public class TermsActivity extends BaseActivity {

    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_footer)
    TextView tvFooter;
    @BindView(R.id.nav_tv_back)
    TextView navTvBack;
    @BindView(R.id.nav_tv_page_name)
    TextView navTvPageName;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MyApplication.getIsPhone(mContext))
            setContentView(R.layout.activity_terms_set);
        else
            setContentView(R.layout.activity_terms_set_hd);

    }

    @Override
    public void setTheme(int resid) {
        if (!MyApplication.getIsPhone(this))
            super.setTheme(R.style.myCenterDialog);
        else
            super.setTheme(R.style.AppTheme);
    }

    @Override
    public String setVbText() {
        // The page text is the current-page prefix joined directly to the terms title, with no
        // separator.
        return getString(R.string.vb_current_pager)+getString(R.string.title_terms);
    }

    @Override
    public void initView() {
       navTvBack.setVisibility(View.VISIBLE);
        navTvBack.setOnClickListener(this);
        navTvPageName.setText(R.string.title_terms);
        // The dialog is dismissed only from onNext below, so it stays visible until the terms
        // arrive.
        showLoadingDialog("加载中...");
        getTermsInfo();
    }

    @Override
    public void bindEvent() {

    }

    private void getTermsInfo() {
        mSdkPresenter.terms(new DataCallback<TermsEntity>() {
            @Override
            public void onNext(TermsEntity model) {
                tvHeader.setText(model.header);
                tvContent.setText(model.content);
                tvFooter.setText(model.footer);
                hideLoadingDialog();
            }
        });
    }


    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.nav_tv_back)
            finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
