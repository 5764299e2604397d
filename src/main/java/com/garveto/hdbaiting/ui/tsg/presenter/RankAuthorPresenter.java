/*
 * Loads four ranking lists, for authors, recorders, listenings and spending, each from its own
 * mApiWrapper call and each delivered to its own view success method. All four methods share one
 * shape: subscribe through newMySubscriber, forward onNext to the view, and keep the Subscription
 * in mCompositeSubscription. Nothing here orders the requests or waits for one before starting
 * another, so they can be called in any combination.
 */
package com.garveto.hdbaiting.ui.tsg.presenter;

import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.entity.HttpExceptionBean;
import com.garveto.hdbaiting.to.RankAuthorsTo;
import com.garveto.hdbaiting.to.RankListensTo;
import com.garveto.hdbaiting.to.RankRecordersTo;
import com.garveto.hdbaiting.to.RankSpendsTo;
import com.garveto.hdbaiting.ui.tsg.contract.RankAuthorContract;

import rx.Subscription;

public class RankAuthorPresenter extends BaseCommonPresenter<RankAuthorContract.View> implements RankAuthorContract.Present {
    /**
     * Own reference to the view, set to the same object passed to super; all four success
     * callbacks go through it.
     */
    RankAuthorContract.View view;

    public RankAuthorPresenter(RankAuthorContract.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void getAuthorsList() {
        Subscription authorsListSubscription = mApiWrapper.getRankAuthors()
                .subscribe(newMySubscriber(new SimpleMyCallBack<RankAuthorsTo>() {
                    @Override
                    public void onNext(RankAuthorsTo rankAuthorsTo) {
                        // Only onNext reaches the view. The onCompleted and onError overrides
                        // below just call super, so they add nothing beyond SimpleMyCallBack's own
                        // handling, and a failed load produces no view callback from this class.
                        view.getAuthorsListSuccess(rankAuthorsTo);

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
        mCompositeSubscription.add(authorsListSubscription);
    }

    @Override
    public void getRecorders() {
        // Each call builds a fresh subscriber, so calling this twice starts two requests, and the
        // view may receive getRecordersSuccess twice.
        Subscription recodersSubscription = mApiWrapper.getRankRecorders()
                .subscribe(newMySubscriber(new SimpleMyCallBack<RankRecordersTo>() {
                    @Override
                    public void onNext(RankRecordersTo rankRecordersTo) {
                        view.getRecordersSuccess(rankRecordersTo);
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
        mCompositeSubscription.add(recodersSubscription);
    }

    @Override
    public void getlistenings() {
        // The API method is named for listens while the view callback is named for listenings;
        // both carry the same RankListensTo result.
        Subscription listeningsSubscription = mApiWrapper.getRankListens()
                .subscribe(newMySubscriber(new SimpleMyCallBack<RankListensTo>() {
                    @Override
                    public void onNext(RankListensTo rankListensTo) {
                        view.getlisteningsSuccess(rankListensTo);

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
        mCompositeSubscription.add(listeningsSubscription);
    }

    @Override
    public void getSpending() {
        // The spending ranking arrives as RankSpendsTo and is forwarded unchanged; the presenter
        // does no sorting or filtering.
        Subscription spendingSubscription = mApiWrapper.getRankSpends()
                .subscribe(newMySubscriber(new SimpleMyCallBack<RankSpendsTo>() {
                    @Override
                    public void onNext(RankSpendsTo rankSpendsTo) {
                        view.getSpendingSuccess(rankSpendsTo);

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
        mCompositeSubscription.add(spendingSubscription);
    }
}
