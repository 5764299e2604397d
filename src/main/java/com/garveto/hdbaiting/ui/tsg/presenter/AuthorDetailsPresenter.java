/*
 * Loads one author's details for the author-details screen. getAuthorInfo asks mApiWrapper for the
 * record by id and forwards the single AuthorDetailEntity it receives to the view's
 * getAuthorInfoSuccess.
 */
package com.garveto.hdbaiting.ui.tsg.presenter;

import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.entity.AuthorDetailEntity;
import com.garveto.hdbaiting.ui.tsg.contract.AuthorDetailsContract;

import rx.Subscription;

public class AuthorDetailsPresenter extends BaseCommonPresenter<AuthorDetailsContract.View> implements AuthorDetailsContract.Presenter {
    public AuthorDetailsPresenter(AuthorDetailsContract.View view) {
        super(view);
    }

    @Override
    public void getAuthorInfo(long authorId) {
        // Only onNext is overridden, so error and completion handling is whatever SimpleMyCallBack
        // and newMySubscriber supply; the view hears nothing from this class on failure.
        Subscription authorInfoSubscription = mApiWrapper.getAuthorInfo(authorId)
                .subscribe(
                        newMySubscriber(new SimpleMyCallBack<AuthorDetailEntity>() {
                            @Override
                            public void onNext(AuthorDetailEntity detailEntity) {
                                view.getAuthorInfoSuccess(detailEntity);
                            }
                        }));
        // Keeps the returned Subscription in the inherited mCompositeSubscription alongside the
        // presenter's other requests instead of dropping it.
        mCompositeSubscription.add(authorInfoSubscription);
    }

}
