/*
 * Lets the user type a coupon code and redeem it, or open a QR-code screen instead. The redeem
 * button trims the input. If the code is not empty, it shows a loading dialog and calls the SDK
 * presenter's couponsRedeem, and every callback path hides the dialog again. On success, an alert
 * offers to open the coupon list and close the host activity. The three view fields are filled by
 * CouponsRedeemFragment_ViewBinding.
 */
package com.garveto.hdbaiting.ui.my.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.garveto.baitingsdk.entity.Couponlist;
import com.garveto.baitingsdk.entity.HttpExceptionEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;

public class CouponsRedeemFragment extends BaseFragment {
    @BindView(R.id.recharge_code)
    EditText rechargeCode;
    @BindView(R.id.btn_go_exchange)
    Button btnGoExchange;

    @BindView(R.id.go_ercode)
    TextView go_ercode;

    public static CouponsRedeemFragment newInstance() {
        CouponsRedeemFragment couponsRedeemFragment = new CouponsRedeemFragment();
        return couponsRedeemFragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Only the hint is set here; the field starts out empty.
        rechargeCode.setHint(R.string.et_hint_input_coupon);
    }

    @Override
    public void bindEvent() {
        // The fragment is the click listener for both views, and onClick tells them apart by id.
        btnGoExchange.setOnClickListener(this);
        go_ercode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_ercode:
                // Opens the QR-code screen without closing this one.
                ActivityRequest.goQRcodeActivity(mContext);
                break;
            case R.id.btn_go_exchange:
                verificationCode();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void verificationCode() {
        // The text is trimmed, so input of only spaces counts as empty: "  " becomes "" and takes
        // the else branch.
        String code = rechargeCode.getEditableText().toString().trim();
        if (!code.equals("")) {
            showLoadingDialog();
            // The dialog is hidden in onNext, onCompleted and both onError overloads, so it closes
            // however the request ends.
            mSdkPresenter.couponsRedeem(code, new DataCallback<Couponlist>() {
                @Override
                public void onNext(Couponlist coupon) {
                    hideLoadingDialog();
                    // Confirm runs the Runnable below; the null last argument gives cancel no
                    // action of its own.
                    ViewHelp.showAlertDialog(mContext, getString(R.string.go_my_coupon_pager),
                            getResources().getString(R.string.confirm),
                            getResources().getString(R.string.cancel), new Runnable() {
                                @Override
                                public void run() {
                                    ActivityRequest.goMyCouponsV2Activity(mContext, false,false);
                                    // Closes the screen that hosts this fragment once the coupon
                                    // list has been launched.
                                    mContext.finish();
                                }
                            }, null);
                    // Shown at the same time as the alert, without waiting for the user to answer
                    // it.
                    ViewHelp.showTips(mContext,"验证成功");
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    hideLoadingDialog();
                }

                @Override
                public void onError(String err) {
                    // super runs first so the base DataCallback's own error handling still happens
                    // before the dialog is hidden.
                    super.onError(err);
                    hideLoadingDialog();
                }

                @Override
                public void onError(HttpExceptionEntity error) {
                    // Same order as the String overload: base handling first, then hide the
                    // dialog.
                    super.onError(error);
                    hideLoadingDialog();
                }
            });
        } else {

            // An empty or all-space code sends no request; the user only gets a prompt to enter
            // one.
            ViewHelp.showTips(mContext, getString(R.string.input_coupon_code));
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_coupon_redeem;
    }
}
