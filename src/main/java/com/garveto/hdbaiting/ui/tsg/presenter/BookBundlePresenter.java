/*
 * Fetches the details of one book through the shared API wrapper and passes the result to the
 * view's getBookDetailsSuccess. Only onNext is overridden, so errors and completion get the base
 * callback's behaviour.
 */
package com.garveto.hdbaiting.ui.tsg.presenter;

import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.to.BookDetailTo;
import com.garveto.hdbaiting.ui.tsg.contract.BookBundleContract;

public class BookBundlePresenter extends BaseCommonPresenter<BookBundleContract.View> implements BookBundleContract.Presenter {


    public BookBundlePresenter(BookBundleContract.View view) {
        super(view);
    }

    @Override
    public void getBookDetailTo(long bookId) {
        mApiWrapper.getBookDetails(bookId)
                .subscribe(newMySubscriber(new SimpleMyCallBack<BookDetailTo>() {
                    @Override
                    public void onNext(BookDetailTo bookDetailTo) {
                        view.getBookDetailsSuccess(bookDetailTo);
                    }
                }));

    }
}
