/*
 * Loads the recommendation options and saves the chosen genres through the API wrapper, reporting
 * each result to the view. Neither request touches refresh or loading state; outside onNext the
 * overrides only call the base callback.
 */
package com.garveto.hdbaiting.ui.tsg.presenter;

import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.entity.HttpExceptionBean;
import com.garveto.hdbaiting.entity.RecommendationEntity;
import com.garveto.hdbaiting.to.ReferralsDiyTo;
import com.garveto.hdbaiting.ui.tsg.contract.ReferalDiyContract;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class ReferalsDiyPresenter extends BaseCommonPresenter<ReferalDiyContract.View> implements ReferalDiyContract.Presenter {
    /**
     * Holds the same view object that is passed to the base constructor.
     */
    ReferalDiyContract.View view;

    public ReferalsDiyPresenter(ReferalDiyContract.View view) {
        super(view);
        this.view=view;
    }

    @Override
    public void saveRecommendations(Map<String, String> genres) {
        // The genres map is passed to the save call as given. The result list goes to
        // saveRecommendationSuccess, and the returned subscription is not kept or added to the
        // composite subscription.
        mApiWrapper.saveReferralsDiyTo(genres)
                .subscribe(newMySubscriber(new SimpleMyCallBack<List<RecommendationEntity>>() {
                    @Override
                    public void onNext(List<RecommendationEntity> o) {

                            view.saveRecommendationSuccess(o);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();

                    }

                    @Override
                    public void onError(HttpExceptionBean mHttpExceptionBean) {
                        super.onError(mHttpExceptionBean);

                    }
                }));
    }

    @Override
    public void getReferasDiyTo() {
        // The loading request's subscription is added to the composite subscription, so it is
        // handled the same way as the other presenters' requests.
        Subscription subscribe = mApiWrapper.getReferralsDiyTo()
                .subscribe(newMySubscriber(new SimpleMyCallBack<ReferralsDiyTo>() {
                    @Override
                    public void onNext(ReferralsDiyTo o) {
                        view.getReferasDiyToSuccess(o);
                    }
                }));
        mCompositeSubscription.add(subscribe);
    }


}
