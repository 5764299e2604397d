/*
 * Fetches and edits the book lists of the "my" section. History, favorites and purchases are
 * requested with a cursor string through mApiWrapper, and deleteBookHistory and cancleCollect
 * change server data. Every request is subscribed with newMySubscriber, and its Subscription is
 * added to mCompositeSubscription. The three list loads end the view's refresh state from onError
 * and onCompleted. The two write calls end the loading state through hideLoading instead.
 */
package com.garveto.hdbaiting.ui.my.presenter;

import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.entity.HttpExceptionBean;
import com.garveto.hdbaiting.to.BookFavoriteTo;
import com.garveto.hdbaiting.to.BookHistoryTo;
import com.garveto.hdbaiting.to.BookPurchaseTo;
import com.garveto.hdbaiting.ui.my.contract.MyBookContract;
import com.garveto.hdbaiting.utils.LogUtil;

import rx.Subscription;

public class MyBookPresenter extends BaseCommonPresenter<MyBookContract.View> implements MyBookContract.Presenter {
    private MyBookContract.View view;

    public MyBookPresenter(MyBookContract.View viewer) {
        super(viewer);
        view = viewer;
    }

    @Override
    public void loadBookHistory(String end_id) {
        // This is the only book list load that also calls canceReflesh in onNext. If the stream
        // emits and then completes, canceReflesh runs twice, once after loadBookHistorySuccess and
        // once on completion.
        Subscription subscription = mApiWrapper.getBookHistoryList(end_id)
                .subscribe(newMySubscriber(new SimpleMyCallBack<BookHistoryTo>() {
                    @Override
                    public void onError(HttpExceptionBean mHttpExceptionBean) {
                        super.onError(mHttpExceptionBean);
                        view.canceReflesh();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        view.canceReflesh();
                    }

                    @Override
                    public void onNext(BookHistoryTo bookHistoryEntities) {
                        view.loadBookHistorySuccess(bookHistoryEntities);
                        view.canceReflesh();
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void loadBookFavorite(String start_id) {

        // start_id, like end_id and last in the sibling loads, is handed to mApiWrapper unchanged;
        // this presenter does not read or adjust it.
        Subscription subscription = mApiWrapper.getBookColloctList(start_id)
                .subscribe(newMySubscriber(new SimpleMyCallBack<BookFavoriteTo>() {
                    @Override
                    public void onError(HttpExceptionBean mHttpExceptionBean) {
                        super.onError(mHttpExceptionBean);
                        view.canceReflesh();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        view.canceReflesh();
                    }

                    @Override
                    public void onNext(BookFavoriteTo bookFavoriteEntities) {
                        // No canceReflesh here, unlike loadBookHistory: for favorites and for
                        // purchases, refresh ends only through onCompleted or
                        // onError(HttpExceptionBean).
                        view.loadBookFavoriteSuccess(bookFavoriteEntities);
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void loadBookPurchase(String last) {
        Subscription subscription = mApiWrapper.getBookPurchaseList(last)
                .subscribe(newMySubscriber(new SimpleMyCallBack<BookPurchaseTo>() {
                    @Override
                    public void onError(HttpExceptionBean mHttpExceptionBean) {
                        super.onError(mHttpExceptionBean);
                        view.canceReflesh();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        view.canceReflesh();
                    }

                    @Override
                    public void onNext(BookPurchaseTo bookPurchaseEntities) {
                        view.loadBookPurchaseSuccess(bookPurchaseEntities);
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void deleteBookHistory() {
        // Nothing reaches the view on success because onNext ignores the String reply. hideLoading
        // runs from onError(HttpExceptionBean) and from onCompleted, so the loading state ends on
        // either of those two paths.
        Subscription subscription = mApiWrapper.deleteBookHistory()
                .subscribe(newMySubscriber(new SimpleMyCallBack<String>() {
                    @Override
                    public void onError(HttpExceptionBean mHttpExceptionBean) {
                        super.onError(mHttpExceptionBean);
                        view.hideLoading();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(String o) {

                    }
                }));
        mCompositeSubscription.add(subscription);

    }

    @Override
    public void unColloctBook(int id) {
        // The String result of cancleCollect is ignored. Only onCompleted calls hideLoading, so
        // neither error override clears the loading state.
        Subscription subscription=mApiWrapper.cancleCollect(id)
                .subscribe(newMySubscriber(new SimpleMyCallBack<String>() {
                    @Override
                    public void onError(HttpExceptionBean mHttpExceptionBean) {
                        super.onError(mHttpExceptionBean);
                    }

                    // The only String-based onError override in this class; after the base
                    // handling it just logs a fixed marker under the FavoriteEntity tag.
                    @Override
                    public void onError(String exception) {
                        super.onError(exception);
                        LogUtil.e("FavoriteEntity", "==========");
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(String favoriteEntity) {

                    }
                }));
        mCompositeSubscription.add(subscription);
    }
}
