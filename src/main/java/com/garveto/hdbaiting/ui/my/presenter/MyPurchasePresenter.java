/*
 * Loads two transaction lists for the "my" section. Purchases come from getPurchaseLogList and
 * payments from getPaymentList, each requested with a last string that is passed through
 * unchanged. Both subscribe with newMySubscriber and add the Subscription to
 * mCompositeSubscription. Both call canceReflesh from onError and onCompleted, and in onNext just
 * before handing the data to the view.
 */
package com.garveto.hdbaiting.ui.my.presenter;

import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.entity.HttpExceptionBean;
import com.garveto.hdbaiting.to.AccountTransactionPurchaseTo;
import com.garveto.hdbaiting.to.AccountTransactionRechargeTo;
import com.garveto.hdbaiting.ui.my.contract.MyPurchaseHistoryContract;

import rx.Subscription;

public class MyPurchasePresenter extends BaseCommonPresenter<MyPurchaseHistoryContract.View> implements MyPurchaseHistoryContract.Presenter {
    /**
     * Holds the viewer already given to super, kept with its concrete contract type for use inside
     * the anonymous callbacks.
     */
    private MyPurchaseHistoryContract.View view;

    public MyPurchasePresenter(MyPurchaseHistoryContract.View viewer) {
        super(viewer);
        view=viewer;
    }

    @Override
    public void loadPurchase(String last) {
        Subscription subscription = mApiWrapper.getPurchaseLogList(last)
                .subscribe(newMySubscriber(new SimpleMyCallBack<AccountTransactionPurchaseTo>() {
                    @Override
                    public void onError(HttpExceptionBean mHttpExceptionBean) {
                        super.onError(mHttpExceptionBean);
                        view.canceReflesh();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        view.canceReflesh();
                    }

                    @Override
                    public void onNext(AccountTransactionPurchaseTo accountTransactionPurchaseTo) {
                        view.canceReflesh();
                        // The page goes to view.loadPurchase, a view method named like this
                        // presenter method; any merging or display of the data is left to the
                        // view.
                        view.loadPurchase(accountTransactionPurchaseTo);
                    }
                }));
        mCompositeSubscription.add(subscription);

    }

    @Override
    public void loadPayment(String last) {
        // Payments arrive as AccountTransactionRechargeTo, and view.loadPayment accepts that type.
        // The callback flow matches loadPurchase step for step.
        Subscription subscription = mApiWrapper.getPaymentList(last)
                .subscribe(newMySubscriber(new SimpleMyCallBack<AccountTransactionRechargeTo>() {
                    @Override
                    public void onError(HttpExceptionBean mHttpExceptionBean) {
                        super.onError(mHttpExceptionBean);
                        view.canceReflesh();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        view.canceReflesh();
                    }

                    @Override
                    public void onNext(AccountTransactionRechargeTo accountTransactionRechargeTo) {
                        view.canceReflesh();
                        // Because onCompleted also calls canceReflesh, a reply followed by
                        // completion ends the refresh twice around this call.
                        view.loadPayment(accountTransactionRechargeTo);
                    }
                }));
        mCompositeSubscription.add(subscription);
    }
}
