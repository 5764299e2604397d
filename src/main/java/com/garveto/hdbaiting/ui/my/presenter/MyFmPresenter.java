/*
 * Drives the Fm part of the "my" section. Three list loads pass a last string to mApiWrapper and
 * deliver a FmHistoryTo to the view, and three write calls run deleteFmHistory, cancleSub or
 * cancleCollect. Every request goes through newMySubscriber, and its Subscription is added to
 * mCompositeSubscription. All three list loads call canceReflesh from onNext, onError and
 * onCompleted. The write calls report back through hideLoading or view.deleteFmHistory instead.
 */
package com.garveto.hdbaiting.ui.my.presenter;

import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.entity.HttpExceptionBean;
import com.garveto.hdbaiting.to.FmHistoryTo;
import com.garveto.hdbaiting.ui.my.contract.MyFmContract;

import rx.Subscription;

public class MyFmPresenter extends BaseCommonPresenter<MyFmContract.View> implements MyFmContract.Presenter {
    private MyFmContract.View view;


    public MyFmPresenter(MyFmContract.View viewer) {
        super(viewer);
        view = viewer;
    }


    @Override
    public void loadFmHistory(String last) {
        // History, collection and subscription lists all arrive as FmHistoryTo. Only the view
        // method called in onNext tells them apart, so a change to that type affects all three
        // loads.
        Subscription subscription = mApiWrapper.getFmHistoryList(last)
                .subscribe(newMySubscriber(new SimpleMyCallBack<FmHistoryTo>() {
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
                    public void onNext(FmHistoryTo fmHistoryEntities) {
                        view.loadFmHistorySuccess(fmHistoryEntities);
                        // onCompleted calls canceReflesh as well, so a load that emits one result
                        // and then completes ends the refresh twice; the view method has to accept
                        // a repeat call.
                        view.canceReflesh();
                    }
                }));


        mCompositeSubscription.add(subscription);

    }


    @Override
    public void loadFmColloction(String last) {
        // The same flow as loadFmHistory; only the API call, getFmFavoritetionList, and the
        // success method, loadFmColloctionSuccess, differ.
        Subscription subscription = mApiWrapper.getFmFavoritetionList(last)
                .subscribe(newMySubscriber(new SimpleMyCallBack<FmHistoryTo>() {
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
                    public void onNext(FmHistoryTo fmHistoryEntities) {
                        view.loadFmColloctionSuccess(fmHistoryEntities);
                        view.canceReflesh();
                    }
                }));

        mCompositeSubscription.add(subscription);
    }

    @Override
    public void deleteFmHistory() {
        // The view hears about this delete only through onNext. onCompleted and both onError
        // overloads leave the view untouched. This
        // subscription is kept in mCompositeSubscription.
        Subscription subscription = mApiWrapper.deleteFmHistory()
                .subscribe(newMySubscriber(new SimpleMyCallBack<String>() {
                    @Override
                    public void onError(HttpExceptionBean mHttpExceptionBean) {
                        super.onError(mHttpExceptionBean);
                    }

                    @Override
                    public void onError(String exception) {
                        super.onError(exception);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(String o) {
                        view.deleteFmHistory();
                    }
                }));
        mCompositeSubscription.add(subscription);
    }



    @Override
    public void unSubscribeRadio(int id) {
        // hideLoading is called from both onNext and onCompleted, so a request that replies and
        // completes hides loading twice. onError(HttpExceptionBean) only runs the base handling.
        Subscription subscription = mApiWrapper.cancleSub(id)
                .subscribe(newMySubscriber(new SimpleMyCallBack<String>() {
                    @Override
                    public void onError(HttpExceptionBean mHttpExceptionBean) {
                        super.onError(mHttpExceptionBean);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(String unSubcribeEntity) {
                        view.hideLoading();
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void unCollection(int id) {
        // This is the same cancleCollect request as MyBookPresenter.unColloctBook, without the
        // String onError override. The reply String is ignored, and only onCompleted calls
        // hideLoading.
        Subscription subscription = mApiWrapper.cancleCollect(id)
                .subscribe(newMySubscriber(new SimpleMyCallBack<String>() {
                    @Override
                    public void onError(HttpExceptionBean mHttpExceptionBean) {
                        super.onError(mHttpExceptionBean);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(String favoriteEntity) {

                    }
                }));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void loadFmSubscription(String last) {
        Subscription subscription = mApiWrapper.getFmSubscriptionList(last)
                .subscribe(newMySubscriber(new SimpleMyCallBack<FmHistoryTo>() {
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
                    public void onNext(FmHistoryTo fmHistoryEntities) {
                        // canceReflesh follows loadFmSubscriptionSuccess here, the same order as
                        // in the history and collection loads.
                        view.loadFmSubscriptionSuccess(fmHistoryEntities);
                        view.canceReflesh();
                    }
                }));
        mCompositeSubscription.add(subscription);
    }
}
