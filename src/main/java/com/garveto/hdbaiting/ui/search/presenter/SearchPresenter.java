/*
 * Sends search suggestion, hot keyword and paged result requests through mApiWrapper and passes
 * each response to the SearchContract.View. Every request subscribes a SimpleMyCallBack wrapped by
 * newMySubscriber and adds the Subscription to mCompositeSubscription from the base presenter.
 * Only the result request calls hideLoading and cancelReflesh.
 */
package com.garveto.hdbaiting.ui.search.presenter;

import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.entity.HttpExceptionBean;
import com.garveto.hdbaiting.to.HotSearchKeywordTo;
import com.garveto.hdbaiting.to.SearchResultTo;
import com.garveto.hdbaiting.ui.search.contract.SearchContract;

import rx.Subscription;

public class SearchPresenter extends BaseCommonPresenter<SearchContract.View> implements SearchContract.Presenter {


    /**
     * Used by the anonymous callbacks to deliver results; it is the same object passed to the
     * superclass constructor.
     */
    private SearchContract.View view;

    public SearchPresenter(SearchContract.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void getSearchSuggetion(String keyword) {
        // Nothing here cancels an earlier suggestion request, so each keyword's array reaches the
        // view as it arrives.
        Subscription subscription = mApiWrapper.getSearchSuggestion(keyword)
                .subscribe(newMySubscriber(new SimpleMyCallBack<String[]>() {
                    @Override
                    public void onNext(String[] strings) {
                        view.getSearchSuggetionSuccess(strings);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    // Errors go to SimpleMyCallBack's own handling, and the view gets no
                    // suggestion callback.
                    @Override
                    public void onError(HttpExceptionBean exceptionBean) {
                        super.onError(exceptionBean);

                    }
                }));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void getHotSearch() {
        Subscription subscription = mApiWrapper.hotSearch()
                .subscribe(newMySubscriber(new SimpleMyCallBack<HotSearchKeywordTo>() {
                    @Override
                    public void onNext(HotSearchKeywordTo hotSearchKeywordTo) {
                        view.getHotSearchSuccess(hotSearchKeywordTo);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(HttpExceptionBean exceptionBean) {
                        super.onError(exceptionBean);

                    }
                }));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void getSearchResult(String keyword, String type, long pageIndex) {
        // The presenter keeps no paging state; keyword, type and pageIndex go to mApiWrapper as
        // given.
        Subscription subscription = mApiWrapper.getSearchResult(keyword, type, pageIndex)
                .subscribe(newMySubscriber(new SimpleMyCallBack<SearchResultTo>() {
                    @Override
                    public void onNext(SearchResultTo searchResultTosList) {
                        view.hideLoading();
                        view.getSearchResultSuccess(searchResultTosList);
                        view.cancelReflesh();
                    }

                    // Resets the view even when the stream completes without a result; after an
                    // onNext, these two calls run again.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        view.hideLoading();
                        view.cancelReflesh();
                    }

                    // Unlike the other two requests, super.onError is not called here. The error
                    // only resets loading and calls cancelReflesh, and no result is delivered.
                    @Override
                    public void onError(HttpExceptionBean exceptionBean) {
                        view.hideLoading();
                        view.cancelReflesh();
                    }
                }));
        mCompositeSubscription.add(subscription);
    }


}
