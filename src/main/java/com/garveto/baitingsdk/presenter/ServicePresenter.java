/*
 * Exposes three network calls: play URL, book details and play history. Each takes its observable
 * from the inherited ApiWrapper, subscribes with the shared error-sorting subscriber and adds the
 * subscription to the inherited composite. Results and errors reach the given DataCallback, and
 * calling unsubscribe() on the presenter cancels all of them.
 */
package com.garveto.baitingsdk.presenter;

import com.garveto.baitingsdk.entity.DownloadEntity;
import com.garveto.baitingsdk.entity.HistoryBookEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.BookDetailTo;

import rx.Observable;
import rx.Subscription;

public class ServicePresenter extends BaseCommonPresenter {

    /**
     * This method sets no scheduler of its own.
     */
    public void getPlayUrl(String id, String type, DataCallback<DownloadEntity> callback) {
        final Observable<DownloadEntity> playUrl = mApiWrapper.getPlayUrl(id, type);
        final Subscription sub = playUrl.subscribe(this.<DownloadEntity>newMySubscriber(callback));

        // Adding to the composite is what lets unsubscribe() cancel this request and stops onNext
        // from delivering after that.
        mCompositeSubscription.add(sub);
    }

    public void getBookDetails(String bookId, DataCallback<BookDetailTo> callback) {
        final Observable<BookDetailTo> bookDetails = mApiWrapper.getBookDetails(bookId);
        final Subscription sub = bookDetails.subscribe(this.<BookDetailTo>newMySubscriber(callback));

        mCompositeSubscription.add(sub);
    }

    public void postPlayHistory(String type, String id, int duration, DataCallback<HistoryBookEntity> callback) {
        final Observable<HistoryBookEntity> historyBookEntityObservable = mApiWrapper.postPlayHistory(type, id, duration);

        final Subscription sub = historyBookEntityObservable.subscribe(this.<HistoryBookEntity>newMySubscriber(callback));
        mCompositeSubscription.add(sub);
    }

}
