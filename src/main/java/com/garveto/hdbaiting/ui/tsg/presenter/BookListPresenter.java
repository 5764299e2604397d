/*
 * Loads book lists and book-list categories through the API wrapper and reports each result to the
 * view. Every response, error and completion path also ends the view's refresh state, and the
 * categories request ends the loading state too. Each subscription is added to the composite
 * subscription held by the base class.
 */
package com.garveto.hdbaiting.ui.tsg.presenter;

import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.entity.HttpExceptionBean;
import com.garveto.hdbaiting.to.BookBoundCategotyTo;
import com.garveto.hdbaiting.to.TsgBookBoundTo;
import com.garveto.hdbaiting.ui.tsg.contract.BookListContract;

import java.util.List;

import rx.Subscription;

public class BookListPresenter extends BaseCommonPresenter<BookListContract.View> implements BookListContract.Present {
    /**
     * Holds the same view object that is passed to the base constructor.
     */
    BookListContract.View view;

    public BookListPresenter(BookListContract.View view) {
        super(view);
        this.view=view;
    }

    @Override
    public void getTsgBookList(long booklist_category_id, long last) {
        // The last argument is passed to the API unchanged along with the category id.
        Subscription subscribe = mApiWrapper
                .getTsgBookList(booklist_category_id, last)
                .subscribe(newMySubscriber(new SimpleMyCallBack<TsgBookBoundTo>() {

                    @Override
                    public void onNext(TsgBookBoundTo o) {
                        view.getTsgBookListSuccess(o);
                        // On success cancelReflesh runs here and again in onCompleted, so the view
                        // must accept repeated calls.
                        view.cancelReflesh();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        view.cancelReflesh();
                    }

                    @Override
                    public void onError(HttpExceptionBean mHttpExceptionBean) {
                        // The base error handling runs first and only then is the refresh
                        // cancelled, so the view leaves its refresh state even when the request
                        // fails.
                        super.onError(mHttpExceptionBean);
                        view.cancelReflesh();
                    }
                }));
        // Added so the request belongs to the presenter's composite subscription rather than being
        // left untracked.
        mCompositeSubscription.add(subscribe);
    }

    @Override
    public void getTsgBookListCategories() {
        Subscription subscribe = mApiWrapper
                .getTsgBookListCategories()
                .subscribe(newMySubscriber(new SimpleMyCallBack<List<BookBoundCategotyTo>>() {
                    @Override
                    public void onNext(List<BookBoundCategotyTo> o) {
                        view.getTsgBookListCategoriesSuccess(o);
                        view.hideLoading();
                        view.cancelReflesh();
                    }

                    @Override
                    public void onError(HttpExceptionBean mHttpExceptionBean) {
                        super.onError(mHttpExceptionBean);
                        view.cancelReflesh();
                        view.hideLoading();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        view.cancelReflesh();
                        view.hideLoading();
                    }
                }));
        mCompositeSubscription.add(subscribe);
    }


}
