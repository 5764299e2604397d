/*
 * Requests the lyric address for a track through mApiWrapper and passes only the entity's url
 * field to the view's getLrcUrlSuccess. Errors are left to SimpleMyCallBack's default handling.
 */
package com.garveto.hdbaiting.ui.play.lrc;

import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.entity.LrcUrlEntrty;

import rx.Subscription;

public class LrcPresenter extends BaseCommonPresenter<lrcContract.View>  implements lrcContract.Presenter{

    public LrcPresenter(lrcContract.View view) {
        super(view);
    }


    @Override
    public void getLrcUrl(long trackId) {
        Subscription subscription = mApiWrapper.getLrcUrl(trackId).subscribe(this.<LrcUrlEntrty>newMySubscriber(new SimpleMyCallBack<LrcUrlEntrty>() {

            @Override
            public void onNext(LrcUrlEntrty lrcUrlEntrty) {
                view.getLrcUrlSuccess(lrcUrlEntrty.url);
            }
        }));
        // Puts the request in the inherited mCompositeSubscription, next to the presenter's other
        // subscriptions.
        this.mCompositeSubscription.add(subscription);
    }
}
