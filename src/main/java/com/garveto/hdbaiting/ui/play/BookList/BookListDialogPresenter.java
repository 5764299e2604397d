/*
 * Presenter for the book list dialog that turns each request into an Rx call on the inherited API
 * wrapper. Each method wraps a callback in the base class's subscriber and forwards only the
 * successful value to the matching view method. It then adds the resulting subscription to the
 * inherited composite, so unsubscribing that composite cancels any request still in flight.
 */
package com.garveto.hdbaiting.ui.play.BookList;

import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.entity.BookmarkEntity;
import com.garveto.hdbaiting.entity.PayNowEntity;
import com.garveto.hdbaiting.to.BookDetailTo;

import java.util.List;

import rx.Subscription;

public class BookListDialogPresenter extends BaseCommonPresenter<BookListDialogContract.View> implements BookListDialogContract.Presenter {
    public BookListDialogPresenter(BookListDialogContract.View view) {
        super(view);
    }

    @Override
    public void getBookMark(long bookId, String token) {
        // The bookId and token go to the request as given, and the view receives the whole
        // bookmark list in one call.
        Subscription subscribe = mApiWrapper.getFmMark(bookId, token).subscribe(newMySubscriber(new SimpleMyCallBack<List<BookmarkEntity>>() {
            @Override
            public void onNext(List<BookmarkEntity> entities) {
                view.getBookMarkSuccess(entities);
            }
        }));

        mCompositeSubscription.add(subscribe);
    }

    @Override
    public void deleteFmMark(long id) {
        Subscription subscribe = mApiWrapper.deleteFmMark(id).subscribe(newMySubscriber(new SimpleMyCallBack<String>() {
            @Override
            public void onNext(String s) {
                // The server's string reply is not passed on; the view is only told the deletion
                // succeeded.
                view.onDeleteFmMarkSuccess();
            }
        }));

        mCompositeSubscription.add(subscribe);
    }

    @Override
    public void getBookDetails(long id) {
        Subscription subscribe = mApiWrapper.getBookDetails(id).subscribe(newMySubscriber(new SimpleMyCallBack<BookDetailTo>() {

            @Override
            public void onNext(BookDetailTo bookDetailTo) {
                view.getBookDetailsSuccess(bookDetailTo);
            }
        }));

        mCompositeSubscription.add(subscribe);
    }

    @Override
    public void paySection(String token, long sectionId) {
        // The token comes first here, matching the wrapper's argument order.
        Subscription subscribe = mApiWrapper.paySection(token, sectionId).subscribe(newMySubscriber(new SimpleMyCallBack<PayNowEntity>() {
            @Override
            public void onNext(PayNowEntity payNowEntity) {
                view.onPaySectionSuccess(payNowEntity);
            }
        }));

        mCompositeSubscription.add(subscribe);
    }
}
