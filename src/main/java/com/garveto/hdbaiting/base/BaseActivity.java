package com.garveto.hdbaiting.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.garveto.baitingsdk.presenter.SdkPresenter;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.api.ApiWrapper;
import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.help.ViewHelp;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's screens. setContentView binds the views (ButterKnife), then calls initView and
 * bindEvent, then takes the page label of setVbText as the window title, the text accessibility
 * services read when the screen appears. It gives the SDK presenter, an optional presenter that is
 * unsubscribed with the screen, the app's own API (after initApi) and a loading dialog.
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements View.OnClickListener {

    protected Activity mContext = this;

    /**
     * Set by createPresenter; unsubscribed in onDestroy.
     */
    protected T presenter;

    public SdkPresenter mSdkPresenter;

    /**
     * The app's API and the subscriptions of its requests; null until initApi.
     */
    protected ApiWrapper mApiWrapper;
    protected CompositeSubscription mCompositeSubscription;
    private BaseCommonPresenter<BaseView> mCommonPresenter;

    private ProgressDialog mLoadingDialog;

    public abstract void initView();

    public abstract void bindEvent();

    /**
     * The page label; null for none.
     */
    public abstract String setVbText();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSdkPresenter = new SdkPresenter();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        initView();
        bindEvent();
        String vbText = setVbText();
        if (vbText != null) {
            setTitle(vbText);
        }
    }

    public void createPresenter(T presenter) {
        this.presenter = presenter;
    }

    /**
     * Makes mApiWrapper and mCompositeSubscription; requests built on them report through
     * newMySubscriber, which ends this screen's loading dialog.
     */
    public void initApi() {
        mCommonPresenter = new BaseCommonPresenter<BaseView>(new BaseView() {
            @Override
            public void showLoadingDialog() {
                BaseActivity.this.showLoadingDialog();
            }

            @Override
            public void hideLoading() {
                hideLoadingDialog();
            }
        });
        mApiWrapper = mCommonPresenter.mApiWrapper;
        mCompositeSubscription = mCommonPresenter.mCompositeSubscription;
    }

    protected <E> Subscriber newMySubscriber(final SimpleMyCallBack callBack) {
        if (mCommonPresenter == null) {
            initApi();
        }
        return mCommonPresenter.<E>newMySubscriber(callBack);
    }

    public void showLoadingDialog() {
        showLoadingDialog(getString(R.string.loading));
    }

    public void showLoadingDialog(String msg) {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.setMessage(msg);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        ViewHelp.showTips(this, msg);
    }

    /**
     * Puts the fragment in the container, replacing what is there, without a back stack entry.
     */
    public void addFragmentToActivityNOStack(Fragment fragment, int frameId) {
        ViewHelp.replace(getSupportFragmentManager(), fragment, frameId, false);
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        if (presenter != null) {
            presenter.unsubscribe();
        }
        if (mCommonPresenter != null) {
            mCommonPresenter.unsubscribe();
        }
        if (mSdkPresenter != null) {
            mSdkPresenter.unsubscribe();
        }
        super.onDestroy();
    }
}
