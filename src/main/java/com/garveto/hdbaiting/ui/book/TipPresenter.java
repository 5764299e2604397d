/*
 * Sends a tip through mApiWrapper.addTip and hands the TipSucsEntity reply to the view through
 * addTipSuccess, keeping the subscription in mCompositeSubscription.
 */
package com.garveto.hdbaiting.ui.book;

import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.entity.TipSucsEntity;

import rx.Subscription;

public class TipPresenter extends BaseCommonPresenter<TipContract.View> implements TipContract.Presenter{

    /**
     * Replies go to this field, not to the constructor's argument, so setView must run before
     * addTip's reply arrives.
     */
    private TipContract.View view;

    public void setView(TipContract.View view) {
        this.view = view;
    }

    public TipPresenter(TipContract.View view) {
        super(view);
    }

    /**
     * 给用户发送打赏
     *
     * @param userid
     * @param bookId
     * @param number
     */
    @Override
    public void addTip(String userid, long bookId, long number) {
        Subscription subscription = mApiWrapper.addTip(userid, bookId, number)
                .subscribe(newMySubscriber(new SimpleMyCallBack<TipSucsEntity>() {
                    @Override
                    public void onNext(TipSucsEntity data) {
                        view.addTipSuccess(data);
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

}
