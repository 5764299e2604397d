/*
 * Presenter for the radio detail view. Each public method sends one request through mApiWrapper
 * and subscribes with newMySubscriber wrapped around a SimpleMyCallBack. That callback's onNext
 * passes the response to the matching view callback, and the Subscription is added to the shared
 * mCompositeSubscription. Requests are independent: nothing here orders them or keeps their
 * results, so the view holds all state. Only onNext is overridden, so error and completion
 * handling come from SimpleMyCallBack and newMySubscriber.
 */
package com.garveto.hdbaiting.ui.radio.radioRight;

import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.entity.AddShareCountEntity;
import com.garveto.hdbaiting.entity.CancleFavoriteEntity;
import com.garveto.hdbaiting.entity.CancleRadioSubEntity;
import com.garveto.hdbaiting.entity.SubscribeRadioEntity;
import com.garveto.hdbaiting.to.BookBoundFavoriteTo;
import com.garveto.hdbaiting.to.FmDetailsTo;

import rx.Subscription;

public class RadioRightPresenter extends BaseCommonPresenter<RadioRightContract.View> implements RadioRightContract.Presenter {
    private final String tag = RadioRightPresenter.class.getSimpleName();


    public RadioRightPresenter(RadioRightContract.View view) {
        super(view);
    }

    @Override
    public void getRadioById(long id) {
        Subscription subscription =
                mApiWrapper.getRadioById(id)
                        .subscribe(newMySubscriber(new SimpleMyCallBack<FmDetailsTo>() {
                            @Override
                            public void onNext(FmDetailsTo radioDetailsTo) {
                                view.getRadioByIdSuccess(radioDetailsTo);
                            }
                        }));
        // The subscription is kept in mCompositeSubscription with the presenter's other requests
        // rather than left unreferenced.
        mCompositeSubscription.add(subscription);
    }


    @Override
    public void cancleSub(long subId) {
        // The long id is narrowed to int for the API call, so a value outside int range keeps only
        // its low 32 bits; the same applies in addSub, addCollect and cancleCollect.
        Subscription subscription =
                mApiWrapper.cancleSub((int) subId)
                        .subscribe(newMySubscriber(new SimpleMyCallBack<CancleRadioSubEntity>() {
                            @Override
                            public void onNext(CancleRadioSubEntity o) {
                                view.cancleSubSuccess(o);
                            }
                        }));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void addSub(long id) {
        Subscription subscription =
                mApiWrapper.addSub((int) id)
                        .subscribe(newMySubscriber(new SimpleMyCallBack<SubscribeRadioEntity>() {
                            @Override
                            public void onNext(SubscribeRadioEntity o) {
                                view.addSubSuccess(o);
                            }
                        }));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void addCollect(String type, long episodeId) {
        // type passes through unchanged, and only episodeId is narrowed to int.
        Subscription subscription =
                mApiWrapper.addCollect(type, (int) episodeId)
                        .subscribe(newMySubscriber(new SimpleMyCallBack<BookBoundFavoriteTo>() {
                            @Override
                            public void onNext(BookBoundFavoriteTo radioBoundFavoriteTo) {
                                view.addCollectSuccess(radioBoundFavoriteTo);
                            }
                        }));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void cancleCollect(long id) {
        Subscription subscription =
                mApiWrapper.cancleCollect((int) id)
                        .subscribe(newMySubscriber(new SimpleMyCallBack<CancleFavoriteEntity>() {
                            @Override
                            public void onNext(CancleFavoriteEntity o) {
                                // The CancleFavoriteEntity payload is dropped; the view is only
                                // told that the cancel succeeded.
                                view.cancleCollectSuccess();
                            }
                        }));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void addShareCount(String type, long id, String shareType) {
        // The API takes id first, then type and shareType, which is not the order of this method's
        // parameters.
        Subscription subscription =
                mApiWrapper.addShareCount(id, type, shareType)
                        .subscribe(newMySubscriber(new SimpleMyCallBack<AddShareCountEntity>() {

                            @Override
                            public void onNext(AddShareCountEntity o) {
                                view.onAddShareCountSuccess(o);
                            }
                        }));
        mCompositeSubscription.add(subscription);
    }


    /**
     * Sends the same share-count request as addShareCount but reports through
     * onAddShareCountSuccess2. It is not part of the contract, so callers need the concrete
     * presenter type.
     */
    public void addShareCount2(String type, long id, String shareType) {
        Subscription subscription =
                mApiWrapper.addShareCount(id, type, shareType)
                        .subscribe(newMySubscriber(new SimpleMyCallBack<AddShareCountEntity>() {

                            @Override
                            public void onNext(AddShareCountEntity o) {
                                view.onAddShareCountSuccess2(o);
                            }
                        }));
        mCompositeSubscription.add(subscription);
    }

}
