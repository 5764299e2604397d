/*
 * Backs the sales ranking screen. It loads the sales and new-arrival rankings and sends favorite,
 * unfavorite and share-count requests, all through mApiWrapper. Each method subscribes with
 * newMySubscriber around a SimpleMyCallBack, passes the result to a dedicated view method and
 * stores the Subscription in mCompositeSubscription. Favoriting here goes through addEventCollect
 * and yields an AccountSimpleEntity, unlike CategotyPresenter's addCollect, which yields a
 * BookBoundFavoriteTo.
 */
package com.garveto.hdbaiting.ui.tsg.presenter;

import android.util.Log;

import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.entity.AccountSimpleEntity;
import com.garveto.hdbaiting.entity.AddShareCountEntity;
import com.garveto.hdbaiting.entity.HttpExceptionBean;
import com.garveto.hdbaiting.to.RankNewNrrivalsTo;
import com.garveto.hdbaiting.to.RankSalesTo;
import com.garveto.hdbaiting.ui.tsg.contract.RankSalesContract;

import rx.Subscription;

public class RankSalesPresenter extends BaseCommonPresenter<RankSalesContract.View> implements RankSalesContract.Present {

    /**
     * Own reference to the view, set to the same object passed to super; the anonymous callbacks
     * read this field.
     */
    RankSalesContract.View view;

    public RankSalesPresenter(RankSalesContract.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void getSalesList() {
        // The sales and new-arrival loads are independent. Neither waits for the other, and each
        // delivers through its own view method.
        Subscription salesListSubscription = mApiWrapper.getRankSales()
                .subscribe(newMySubscriber(new SimpleMyCallBack<RankSalesTo>() {
                    @Override
                    public void onNext(RankSalesTo rankSalesTo) {
                        view.getSalesListSuccess(rankSalesTo);

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    // These overrides call only super, so the view receives nothing on failure
                    // from this class; any error reporting is left to SimpleMyCallBack and
                    // newMySubscriber.
                    @Override
                    public void onError(HttpExceptionBean e) {
                        super.onError(e);
                    }
                }));
        mCompositeSubscription.add(salesListSubscription);
    }

    @Override
    public void getNewArrivals() {
        Subscription newArrivalsSubscription = mApiWrapper.getRankNewNrrivals()
                .subscribe(newMySubscriber(new SimpleMyCallBack<RankNewNrrivalsTo>() {
                    @Override
                    public void onNext(RankNewNrrivalsTo rankNewNrrivalsTo) {
                        // The RankNewNrrivalsTo result is handed over as is; no merging with the
                        // sales list happens here.
                        view.getNewArrivalsSuccess(rankNewNrrivalsTo);

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                    @Override
                    public void onError(HttpExceptionBean e) {
                        super.onError(e);

                    }
                }));
        mCompositeSubscription.add(newArrivalsSubscription);

    }

    @Override
    public void addcollect(String type, long id) {
        // This uses addEventCollect rather than addCollect, and its AccountSimpleEntity result
        // goes straight to addcollectSuccess.
        Subscription subscription = mApiWrapper.addEventCollect(type, id)
                .subscribe(newMySubscriber(new SimpleMyCallBack<AccountSimpleEntity>() {
                    @Override
                    public void onNext(AccountSimpleEntity entity) {
                        Log.d("222222222", "onNext: ");
                        view.addcollectSuccess(entity);
                    }
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                    @Override
                    public void onError(HttpExceptionBean e) {
                        super.onError(e);
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void uncollect(long id) {
        // cancleCollect takes an int, so the long id is narrowed. Ids outside the int range keep
        // only their low 32 bits.
        Subscription subscription = mApiWrapper.cancleCollect((int) id)
                .subscribe(newMySubscriber(new SimpleMyCallBack<String>() {
                    @Override
                    public void onNext(String s) {

                    }
                    @Override
                    public void onError(HttpExceptionBean e) {
                        super.onError(e);
                    }
                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        view.uncollectSuccess();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void addShareCount(String shareType, long id, String shareTarget) {
        // The API takes id before shareType, which swaps the first two of this method's
        // parameters.
        Subscription subscription = mApiWrapper.addShareCount(id, shareType, shareTarget)
                .subscribe(newMySubscriber(new SimpleMyCallBack<AddShareCountEntity>() {
                    @Override
                    public void onNext(AddShareCountEntity s) {
                        view.onAddShareCountSuccess(s);
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

}
