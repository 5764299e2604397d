/*
 * Fetches a page of editors' picks starting from the given last value and passes the list to the
 * view. Every path ends the view's refresh state: a response, an error object or an error message.
 * The subscription is added to the base class's composite subscription.
 */
package com.garveto.hdbaiting.ui.tsg.presenter;

import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.entity.EditorsPicksentity;
import com.garveto.hdbaiting.entity.HttpExceptionBean;
import com.garveto.hdbaiting.ui.tsg.contract.EditorsPicksListContract;

import java.util.List;

import rx.Subscription;

public class EditorsPicksListPresenter extends BaseCommonPresenter<EditorsPicksListContract.View> implements EditorsPicksListContract.Presenter {
    /**
     * Holds the same view object that is passed to the base constructor.
     */
    EditorsPicksListContract.View view;

    public EditorsPicksListPresenter(EditorsPicksListContract.View view) {
        super(view);
        this.view=view;
    }

    /**
     * onNext and onError cancel the refresh. The onCompleted override adds nothing beyond
     * the base callback's behaviour.
     */
    @Override
    public void getEditorsPicksList(long last) {
        Subscription subscribe = mApiWrapper.getEditorsPicksList(last)
                .subscribe(newMySubscriber(new SimpleMyCallBack<List<EditorsPicksentity>>() {
                    @Override
                    public void onNext(List<EditorsPicksentity> o) {
                        view.EditorsPicksLisSuccess(o);
                        view.cancelReflesh();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(HttpExceptionBean mHttpExceptionBean) {
                        super.onError(mHttpExceptionBean);
                        view.cancelReflesh();
                    }

                    @Override
                    public void onError(String message) {
                        // Message-only errors are covered as well, so the refresh is cancelled
                        // whichever onError overload the base callback calls.
                        super.onError(message);
                        view.cancelReflesh();
                    }
                }));
        // Added so this request belongs to the presenter's composite subscription like the other
        // presenters' list requests.
        mCompositeSubscription.add(subscribe);
    }


}
