/*
 * Drives the book-list detail screen through the SDK presenter mSdkPresenter rather than the API
 * wrapper. Each working method starts one SDK call with a DataCallback whose onNext hands the
 * result to a matching view success method. Buying, loading details, adding and removing
 * favorites, and counting shares all follow this pattern. Among these, only the uncollect path
 * overrides an error hook, and it just defers to the default.
 */
package com.garveto.hdbaiting.ui.tsg.presenter;

import com.garveto.baitingsdk.entity.AddShareCountEntity;
import com.garveto.baitingsdk.entity.CancleFavoriteEntity;
import com.garveto.baitingsdk.entity.PayNowEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.BookBoundDetailTo;
import com.garveto.baitingsdk.to.BookBoundFavoriteTo;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.ui.tsg.contract.BookListDetailContract;

public class BookListDetailPresenter extends BaseCommonPresenter<BookListDetailContract.View> implements BookListDetailContract.Presenter {
    /**
     * Own reference to the view, set to the same object that was handed to super; every callback
     * below calls through this field.
     */
    private BookListDetailContract.View view;

    public BookListDetailPresenter(BookListDetailContract.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void buyBookList(String payId, String bookListId) {
        // bookListId arrives as text and is parsed here. Long.valueOf throws NumberFormatException
        // for null or non-numeric input such as "12a", and that happens before any SDK call is
        // made.
        mSdkPresenter.paySection(payId, Long.valueOf(bookListId), new DataCallback<PayNowEntity>() {
            @Override
            public void onNext(PayNowEntity payNowEntity) {
                view.buyBookListSuccess(payNowEntity);
            }
        });
    }

    @Override
    public void getBookDetail(long bookId) {
        mSdkPresenter.getBookListDetail(bookId, new DataCallback<BookBoundDetailTo>() {
            @Override
            public void onNext(BookBoundDetailTo bookBoundDetailTo) {
                view.getBookDetailSuccess(bookBoundDetailTo);
            }
        });
    }

    @Override
    public void addcollectBooklist(String type, long id) {
        mSdkPresenter.addCollect(type, id, new DataCallback<BookBoundFavoriteTo>() {
            @Override
            public void onNext(BookBoundFavoriteTo bookBoundFavoriteTo) {
                view.addcollectBooklistSuccess(bookBoundFavoriteTo);
            }
        });
    }

    @Override
    public void addcollectBook(String type, long id, int addResource) {

    }

    @Override
    public void uncollectBooklist(long id) {
        // Cancelling needs only the id, and the success callback carries no payload, so the view
        // learns only that the removal went through.
        mSdkPresenter.cancleCollect(id, new DataCallback<CancleFavoriteEntity>() {
            @Override
            public void onNext(CancleFavoriteEntity cancleFavoriteEntity) {
                view.uncollectBooklistSuccess();
            }

            @Override
            public void onError(String message) {
                // This override only calls super, so message errors get DataCallback's default
                // handling and the view is not told of the failure.
                super.onError(message);
            }
        });
    }

    @Override
    public void addShareCountBookList(String shareType, long id, String shareTarget) {
        // The SDK takes id first, then shareType and shareTarget, which swaps the first two of
        // this method's parameters.
        mSdkPresenter.addShareCount(id, shareType, shareTarget, new DataCallback<AddShareCountEntity>() {
            @Override
            public void onNext(AddShareCountEntity addShareCountEntity) {
                view.onAddShareCountBookListSuccess(addShareCountEntity);
            }
        });
    }

    @Override
    public void addShareCountBook(String shareType, long id, String shareTarget) {
        // Same SDK request as addShareCountBookList; only the view callback differs, letting the
        // view handle book shares and list shares separately.
        mSdkPresenter.addShareCount(id, shareType, shareTarget, new DataCallback<AddShareCountEntity>() {
            @Override
            public void onNext(AddShareCountEntity addShareCountEntity) {
                view.onAddShareCountBookSuccess(addShareCountEntity);
            }
        });
    }

    @Override
    public void uncollect(long id, int collected) {

    }
}
