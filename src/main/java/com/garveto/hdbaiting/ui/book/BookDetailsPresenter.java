/*
 * Turns each book details request into an mApiWrapper call and subscribes a callback that hands
 * the reply to the view. Each subscription is kept in the inherited mCompositeSubscription. Every
 * callback here overrides only onNext, so failures get whatever default handling SimpleMyCallBack
 * and newMySubscriber give them. Replies go to the view field set by setView, not to the view
 * passed to the constructor, so setView must be called before any reply arrives.
 */
package com.garveto.hdbaiting.ui.book;

import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.entity.AddShareCountEntity;
import com.garveto.hdbaiting.entity.BookSectionEntity;
import com.garveto.hdbaiting.entity.CancleFavoriteEntity;
import com.garveto.hdbaiting.entity.CommentLikeEntity;
import com.garveto.hdbaiting.entity.DownloadEntity;
import com.garveto.hdbaiting.entity.PayNowEntity;
import com.garveto.hdbaiting.to.BookBoundFavoriteTo;
import com.garveto.hdbaiting.to.BookDetailTo;

import rx.Subscription;

public class BookDetailsPresenter extends BaseCommonPresenter<BookDetailsContract.View> implements BookDetailsContract.Presenter {


    /**
     * Target of every success callback. It stays null until setView runs, because the constructor
     * only passes its argument to the base class.
     */
    private BookDetailsContract.View view;

    public void setView(BookDetailsContract.View view) {
        this.view = view;
    }

    public BookDetailsPresenter(BookDetailsContract.View view) {
        super(view);
    }

    @Override
    public void getBookDetails(long id) {
        // Every method below follows this pattern: subscribe to the observable from mApiWrapper at
        // once, forward the parsed reply from onNext, and store the subscription in
        // mCompositeSubscription.
        Subscription subscription = mApiWrapper.getBookDetails(id)
                .subscribe(newMySubscriber(new SimpleMyCallBack<BookDetailTo>() {
                    @Override
                    public void onNext(BookDetailTo bookDetailTo) {
                        view.getBookSuccess(bookDetailTo);
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 付款当前章节
     *
     * @param userId
     * @param id
     */
    public void paySection(String userId, long id) {
        // The PayNowEntity reply is passed on whole; what a payment result means is decided in
        // paySectionSuccess.
        Subscription subscription = mApiWrapper.paySection(userId, id)
                .subscribe(newMySubscriber(new SimpleMyCallBack<PayNowEntity>() {
                    @Override
                    public void onNext(PayNowEntity result) {
                        view.paySectionSuccess(result);
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 收藏
     *
     * @param userId
     * @param bookId
     */
    public void addBookCollect(String userId, long bookId) {
        Subscription subscription = mApiWrapper.addCollect(userId, bookId)
                .subscribe(newMySubscriber(new SimpleMyCallBack<BookBoundFavoriteTo>() {
                    @Override
                    public void onNext(BookBoundFavoriteTo data) {
                        view.addCollectSuccess(data);
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 取消收藏
     *
     * @param id
     */
    @Override
    public void cancleBookCollect(long id) {
        Subscription subscription = mApiWrapper.cancleCollect(id)
                .subscribe(newMySubscriber(new SimpleMyCallBack<CancleFavoriteEntity>() {
                    @Override
                    public void onNext(CancleFavoriteEntity data) {
                        // The CancleFavoriteEntity reply is discarded; the view only learns that
                        // the cancel succeeded.
                        view.cancleCollectSuccess();
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 取消点赞
     *
     * @param id
     */
    @Override
    public void cancleComLike(long id) {
        Subscription subscription = mApiWrapper.cancleLike(id)
                .subscribe(newMySubscriber(new SimpleMyCallBack<String>() {
                    @Override
                    public void onNext(String data) {
                        // The string reply is dropped here, unlike in delComment, which passes its
                        // string on.
                        view.cancleComLikeSuccess();
                    }
                }));
        mCompositeSubscription.add(subscription);
    }


    @Override
    public void addComLike(String userId, long id) {
        Subscription subscription = mApiWrapper.like(userId, id)
                .subscribe(newMySubscriber(new SimpleMyCallBack<CommentLikeEntity>() {
                    @Override
                    public void onNext(CommentLikeEntity data) {
                        view.addComLikeSuccess(data);
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void delComment(long id) {
        Subscription subscription = mApiWrapper.delComment(id)
                .subscribe(newMySubscriber(new SimpleMyCallBack<String>() {
                    @Override
                    public void onNext(String data) {
                        view.delCommentSuccess(data);
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void getDownloadUrl(final BookSectionEntity secEntity, long bookId, String id) {
        Subscription subscription = mApiWrapper.getDownloadUrl(bookId, id)
                .subscribe(newMySubscriber(new SimpleMyCallBack<DownloadEntity>() {
                    @Override
                    public void onNext(DownloadEntity data) {
                        view.getDownloadUrlSuccess(secEntity, data);
                    }
                }));
        mCompositeSubscription.add(subscription);
    }





    @Override
    public void addShareCount(String id, long bookId,String os) {
        // The API takes bookId first and id second, the reverse of this method's parameters. For
        // example, addShareCount("7", 42, os) calls mApiWrapper.addShareCount(42, "7", os). Keep
        // this order if either signature changes.
        Subscription subscription = mApiWrapper.addShareCount(bookId,id,os)
                .subscribe(newMySubscriber(new SimpleMyCallBack<AddShareCountEntity>() {
                    @Override
                    public void onNext(AddShareCountEntity result) {
                        view.onAddShareCountSuccess(result);
                    }
                }));
        mCompositeSubscription.add(subscription);
    }






}
