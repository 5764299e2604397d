/*
 * Presenter for the pay dialog that sends the token and section id through the inherited API
 * wrapper and passes the payment result to the view.
 */
package com.garveto.hdbaiting.ui.play.dialog;

import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.entity.PayNowEntity;

public class DialogPresenter extends BaseCommonPresenter<DialogContract.View> implements DialogContract.Presenter {

    public DialogPresenter(DialogContract.View view) {
        super(view);
    }

    @Override
    public void paySection(String token, long id) {
        // Only onNext is overridden, so failures go to the default handling of the callback and
        // subscriber wrapper.
        mApiWrapper.paySection(token, id).subscribe((newMySubscriber(new SimpleMyCallBack<PayNowEntity>() {

            @Override
            public void onNext(PayNowEntity payNowEntity) {
                view.onPaysuccess(payNowEntity);
            }
        })));
    }
}
