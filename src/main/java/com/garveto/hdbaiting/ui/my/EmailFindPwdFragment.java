/*
 * Lets a user request a password reset by email from a page of a lazily loaded pager. A click on
 * the next row runs verifyParams, and when it passes, goNext sends the typed address through the
 * API wrapper's forgetPwd call and adds the returned subscription to the base fragment's composite
 * subscription. When the call emits a result, a tip is shown and the reset screen opens with the
 * email. An HTTP error instead shows a fixed tip saying the email is not registered.
 */
package com.garveto.hdbaiting.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.entity.HttpExceptionBean;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.to.LoginTo;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.widget.EditViewClearable;
import com.garveto.hdbaiting.widget.lazyViewPager.LazyFragmentPagerAdapter;

import rx.Subscription;

public class EmailFindPwdFragment extends BaseFragment implements LazyFragmentPagerAdapter.Laziable {
    @BindView(R.id.ed_find_pwd_name)            EditViewClearable edFindPwdName;
    @BindView(R.id.ed_find_pwd_name_by_email)   EditViewClearable edFindPwdNameByEmail;
    @BindView(R.id.ll_next)                     LinearLayout ll_next;
    Subscription subscription;

    public static EmailFindPwdFragment newInstance() {
        return new EmailFindPwdFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initApi();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_email_find_pwd;
    }

    @Override
    public void bindEvent() {
        ll_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_next:
                goNext();
                break;
        }
    }

    /**
     * The caller owns the returned Subscription. The callback reads the email field again when the
     * result arrives rather than using mail, so edits made while the request is in flight change
     * what reaches the reset screen.
     */
    private Subscription getSubscription(String mail) {
        return mApiWrapper.forgetPwd(mail).subscribe(newMySubscriber(new SimpleMyCallBack<LoginTo>() {
            @Override
            public void onNext(LoginTo o) {
                ViewHelp.showTips(mContext, getResources().getString(R.string.already_send_to_your_email));
                // Only the email is passed on; the three empty strings fill the remaining
                // arguments of goResetPwd.
                ActivityRequest.goResetPwd(mContext, edFindPwdNameByEmail.getText().toString(), "", "", "");
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
                ViewHelp.showTips(mContext, "邮箱未注册");
            }
            @Override
            public void onError(String exception) {
                super.onError(exception);
            }
        }));
    }

    private void goNext() {
        if (verifyParams()) {
            subscription = getSubscription(edFindPwdNameByEmail.getText().toString());
            // A second click before the first request returns starts another request and
            // overwrites the subscription field, while both requests stay in the composite.
            mCompositeSubscription.add(subscription);
        }
    }

    /**
     * This only rejects an exactly empty string; whitespace or a malformed address passes and goes
     * to the server.
     */
    private boolean verifyParams() {
        if (edFindPwdNameByEmail.getEditableText().toString().equals("")) {
            ViewHelp.showTips(mContext, getResources().getString(R.string.email_can_not_empty));
            return false;
        }
        return true;

    }
}
