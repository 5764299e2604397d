/*
 * Fetches three EditorsPicksentity lists for the screen set out in BestAuthorListContract. Each
 * request method takes an id, subscribes to the matching mApiWrapper call through the inherited
 * newMySubscriber wrapper, and hands the list to the view's matching success method before hiding
 * the loading indicator. Every subscription is added to the inherited mCompositeSubscription,
 * which the three requests share. The requests do not depend on each other and may be called in
 * any order.
 */
package com.garveto.hdbaiting.ui.tsg.presenter;

import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.entity.EditorsPicksentity;
import com.garveto.hdbaiting.entity.HttpExceptionBean;
import com.garveto.hdbaiting.ui.tsg.contract.BestAuthorListContract;

import java.util.List;

import rx.Subscription;

public class BestAuthorListPresenter extends BaseCommonPresenter<BestAuthorListContract.View> implements BestAuthorListContract.Presenter {

    /**
     * Same view that is passed to the base class; kept here so the callbacks can call the
     * contract's success methods on it.
     */
    private BestAuthorListContract.View view;
    public BestAuthorListPresenter(BestAuthorListContract.View view){
        super(view);
        this.view = view;
    }

    @Override
    public void hot_hits(long uid) {

        // The id goes straight to getHot_hitsList; the MySubscriber wrapper turns HTTP and API
        // errors into the HttpExceptionBean or String onError calls below.
        Subscription subscribe = mApiWrapper.getHot_hitsList(uid)
                .subscribe(newMySubscriber(new SimpleMyCallBack<List<EditorsPicksentity>>() {
                    @Override
                    public void onNext(List<EditorsPicksentity> body) {
                        // The list is delivered before hideLoading, so the view has its data when
                        // the indicator goes away; this class hides loading only on a successful
                        // result.
                        view.hot_hitsSuccess(body);
                        view.hideLoading();
                    }

                    // These overrides only call the SimpleMyCallBack defaults, so completion and
                    // errors behave as that class defines and the view gets no success call.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(HttpExceptionBean mHttpExceptionBean) {
                        super.onError(mHttpExceptionBean);
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                    }
                }));
        // Holding the subscription in mCompositeSubscription keeps it with the presenter's other
        // requests instead of dropping the handle.
        mCompositeSubscription.add(subscribe);
    }

    @Override
    public void new_arrivals(long uid) {

        // Same flow as hot_hits, against getNew_arrivalsList and new_arrivalsSuccess.
        Subscription subscribe = mApiWrapper.getNew_arrivalsList(uid)
                .subscribe(newMySubscriber(new SimpleMyCallBack<List<EditorsPicksentity>>() {
                    @Override
                    public void onNext(List<EditorsPicksentity> body) {
                        view.new_arrivalsSuccess(body);
                        view.hideLoading();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(HttpExceptionBean mHttpExceptionBean) {
                        super.onError(mHttpExceptionBean);
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                    }
                }));
        mCompositeSubscription.add(subscribe);
    }

    @Override
    public void best_authors(long uid) {

        // Same flow again, for getBest_authorsList and best_authorsSuccess.
        Subscription subscribe = mApiWrapper.getBest_authorsList(uid)
                .subscribe(newMySubscriber(new SimpleMyCallBack<List<EditorsPicksentity>>() {
                    @Override
                    public void onNext(List<EditorsPicksentity> body) {
                        view.best_authorsSuccess(body);
                        view.hideLoading();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(HttpExceptionBean mHttpExceptionBean) {
                        super.onError(mHttpExceptionBean);
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                    }
                }));
        mCompositeSubscription.add(subscribe);
    }
}
