/*
 * Requests the radio list through mApiWrapper and passes each received FmListTo to the view's
 * getRadiosSuccess. The subscription is added to the inherited mCompositeSubscription.
 */
package com.garveto.hdbaiting.ui.radio.radioLeft;

import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.entity.HttpExceptionBean;
import com.garveto.hdbaiting.to.FmListTo;

import rx.Subscription;

public class RadioLeftPresenter extends BaseCommonPresenter<RadioLeftContract.View> implements RadioLeftContract.Presenter {

    private final String tag = RadioLeftPresenter.class.getSimpleName();

    public RadioLeftPresenter(RadioLeftContract.View view) {
        super(view);
    }

    @Override
    public void getRadios() {
        Subscription subscription = mApiWrapper.getRadios().subscribe(this.<FmListTo>newMySubscriber(new SimpleMyCallBack<FmListTo>() {
            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
            }

            @Override
            public void onNext(FmListTo fmListTo) {
                view.getRadiosSuccess(fmListTo);
            }
        }));
        this.mCompositeSubscription.add(subscription);
    }
}
