/*
 * Loads and changes the Act list of the "my" section. loadActHistory passes the last string to
 * getActCollectionList and hands the ActHistoryTo result to the view. unColllect sends
 * unCollectionBook for one id. Both wrap their callbacks with newMySubscriber from
 * BaseCommonPresenter, but only the history load stores its Subscription in
 * mCompositeSubscription.
 */
package com.garveto.hdbaiting.ui.my.presenter;

import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.entity.FavoriteEntity;
import com.garveto.hdbaiting.entity.HttpExceptionBean;
import com.garveto.hdbaiting.to.ActHistoryTo;
import com.garveto.hdbaiting.ui.my.contract.MyActContract;

import rx.Subscription;

public class MyActPresenter extends BaseCommonPresenter<MyActContract.View> implements MyActContract.Presenter {
    /**
     * Holds the same viewer given to super, typed as MyActContract.View so the anonymous callbacks
     * can call this screen's methods directly.
     */
    private MyActContract.View view;

    public MyActPresenter(MyActContract.View viewer) {
        super(viewer);
        view = viewer;
    }

    @Override
    public void loadActHistory(String last) {
        Subscription subscription = mApiWrapper.getActCollectionList(last)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ActHistoryTo>() {
                    @Override
                    public void onError(HttpExceptionBean mHttpExceptionBean) {
                        super.onError(mHttpExceptionBean);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(ActHistoryTo actHistoryEntities) {
                        // canceReflesh runs only here, after the result is delivered; onError and
                        // onCompleted do nothing beyond the SimpleMyCallBack behaviour.
                        view.loadActHistory(actHistoryEntities);
                        view.canceReflesh();
                    }
                }));
        mCompositeSubscription.add(subscription);

    }

    @Override
    public void unColllect(int id) {
        // The Subscription returned by subscribe is not kept. hideLoading is reached only from
        // onNext, and the FavoriteEntity result itself is not passed to the view.
        mApiWrapper.unCollectionBook(id)
                .subscribe(newMySubscriber(new SimpleMyCallBack<FavoriteEntity>() {
                    @Override
                    public void onError(HttpExceptionBean mHttpExceptionBean) {
                        super.onError(mHttpExceptionBean);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(FavoriteEntity o) {
                        view.hideLoading();
                    }
                }));

    }
}
