package com.garveto.hdbaiting.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.garveto.baitingsdk.presenter.SdkPresenter;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.api.ApiWrapper;
import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.fgtest.SlidingMenuLayout;
import com.garveto.hdbaiting.help.ViewHelp;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's fragments. The view is inflated from onSetLayoutId and bound (ButterKnife),
 * then initView and bindEvent run. mContext is the hosting activity from onAttach on. Like
 * BaseActivity it gives the SDK presenter, an optional presenter unsubscribed with the fragment,
 * the app's own API (after initApi) and a loading dialog.
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements View.OnClickListener {

    protected FragmentActivity mContext;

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

    private View mRootView;
    private ProgressDialog mLoadingDialog;

    protected abstract void initView(View view, Bundle savedInstanceState);

    public abstract int onSetLayoutId();

    public abstract void bindEvent();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSdkPresenter = new SdkPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView != null) {
            // Shown again (a pager putting its page back): the fragment keeps its view, its
            // bindings and what initView set up, such as event registrations held until onDestroy.
            if (mRootView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
            return mRootView;
        }
        View view = inflater.inflate(onSetLayoutId(), container, false);
        mRootView = view;
        ButterKnife.bind(this, view);
        initView(view, savedInstanceState);
        bindEvent();
        return view;
    }

    public void createPresenter(T presenter) {
        this.presenter = presenter;
    }

    /**
     * Makes mApiWrapper and mCompositeSubscription; requests built on them report through
     * newMySubscriber, which ends this fragment's loading dialog.
     */
    public void initApi() {
        mCommonPresenter = new BaseCommonPresenter<BaseView>(new BaseView() {
            @Override
            public void showLoadingDialog() {
                BaseFragment.this.showLoadingDialog();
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

    /**
     * A back button of a fragment that a sliding menu or an activity hosts: with the menu's
     * listener the fragment is hidden; without one the hosting activity is closed.
     */
    protected void hideOrClose(SlidingMenuLayout.SlidingMenuOnListener listener) {
        if (listener != null) {
            listener.hideFragment();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void showLoadingDialog() {
        showLoadingDialog(getString(R.string.loading));
    }

    public void showLoadingDialog(String msg) {
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(mContext, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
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
        ViewHelp.showTips(mContext, msg);
    }

    /**
     * Takes this fragment out of its container.
     */
    public void removeFragment() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commit();
        }
    }

    @Override
    public void onDestroy() {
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
