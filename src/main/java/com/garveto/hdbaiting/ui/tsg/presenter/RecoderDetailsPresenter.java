/*
 * Fetches one recorder's details by id through mApiWrapper and passes the single
 * RecorderDetailEntity to the view's getRecoderInfoSuccess, following the same shape as
 * AuthorDetailsPresenter.
 */
package com.garveto.hdbaiting.ui.tsg.presenter;

import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.entity.RecorderDetailEntity;
import com.garveto.hdbaiting.ui.tsg.contract.RecoderDetailsContract;

import rx.Subscription;

public class RecoderDetailsPresenter extends BaseCommonPresenter<RecoderDetailsContract.View> implements RecoderDetailsContract.Presenter {
    public RecoderDetailsPresenter(RecoderDetailsContract.View view) {
        super(view);
    }

    @Override
    public void getRecoderInfo(long recorderId) {
        // Only onNext is overridden, so errors and completion get SimpleMyCallBack's default
        // handling, and the view is called only on success.
        Subscription authorInfoSubscription = mApiWrapper.getRecoderInfo(recorderId)
                .subscribe(
                        newMySubscriber(new SimpleMyCallBack<RecorderDetailEntity>() {
                            @Override
                            public void onNext(RecorderDetailEntity detailEntity) {
                                view.getRecoderInfoSuccess(detailEntity);
                            }
                        }));
        // Keeps the Subscription in mCompositeSubscription with the presenter's other requests.
        mCompositeSubscription.add(authorInfoSubscription);
    }
}
