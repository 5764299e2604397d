/*
 * Presenter for the single-review screen. Each method wraps one mApiWrapper request, subscribes
 * with newMySubscriber and a SimpleMyCallBack, and forwards onNext to the matching View callback.
 * Each subscription is added to mCompositeSubscription so that pending requests can be
 * unsubscribed together. Apart from addComLikeSuccess, addReplaySuccess and the two get calls, the
 * server result is dropped and the view is only told that the request succeeded.
 */
package com.garveto.hdbaiting.ui.commom;

import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.entity.CommentLikeEntity;
import com.garveto.hdbaiting.to.BookReViewDetailTo;
import com.garveto.hdbaiting.to.ReplyReViewDetailTo;

import rx.Subscription;

public class ReviewDetailPresenter
        extends BaseCommonPresenter<ReviewDetailContract.View>
        implements ReviewDetailContract.Presenter {

    public ReviewDetailPresenter(ReviewDetailContract.View view) {
        super(view);
    }

    @Override
    public void getCommentDetail(long onlyOneReviewId) {
        // The loaded BookReViewDetailTo goes unchanged to getCommentDetailSuccess.
        Subscription subscription = mApiWrapper.getCommentDetail(onlyOneReviewId)
                .subscribe(newMySubscriber(new SimpleMyCallBack<BookReViewDetailTo>() {

                    @Override
                    public void onNext(BookReViewDetailTo entity) {
                        view.getCommentDetailSuccess(entity);
                    }
                }));
        mCompositeSubscription.add(subscription);
    }


    @Override
    public void getReplay(long CommentId, String created_at) {
        // created_at is passed on to getCommentReplay as given; the returned ReplyReViewDetailTo
        // goes to getReplaySuccess.
        Subscription subscription = mApiWrapper.getCommentReplay(CommentId, created_at).subscribe(newMySubscriber(new SimpleMyCallBack<ReplyReViewDetailTo>() {
            @Override
            public void onNext(ReplyReViewDetailTo entity) {
                view.getReplaySuccess(entity);
            }
        }));

        mCompositeSubscription.add(subscription);
    }

    @Override
    public void delComment(long id) {
        // The String response is dropped; delComSuccess tells the view only that the delete
        // succeeded.
        Subscription subscription = mApiWrapper.delComment(id).subscribe(newMySubscriber(new SimpleMyCallBack<String>() {
            @Override
            public void onNext(String entity) {
                view.delComSuccess();
            }
        }));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void addComLike(long id) {
        // The like type is fixed to "comment" here, whereas ReviewCommentsPresenter takes it as a
        // parameter.
        Subscription subscription = mApiWrapper.like("comment", id).subscribe(newMySubscriber(new SimpleMyCallBack<CommentLikeEntity>() {
            @Override
            public void onNext(CommentLikeEntity entity) {
                view.addComLikeSuccess(entity);
            }
        }));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void cancelComLike(long id) {
        // Whatever id the caller gives is passed unchanged to cancleLike, and the String response
        // is dropped.
        Subscription subscription = mApiWrapper.cancleLike(id).subscribe(newMySubscriber(new SimpleMyCallBack<String>() {
            @Override
            public void onNext(String entity) {
                view.cancelComLikeSuccess();
            }
        }));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void addComment(long ReId, long Repid, String string) {
        // The response is passed on untyped as an Object, so the view must decide what to read
        // from it.
        Subscription subscription = mApiWrapper.addReplay(ReId, Repid, string).subscribe(newMySubscriber(new SimpleMyCallBack<Object>() {
            @Override
            public void onNext(Object entity) {
                view.addReplaySuccess(entity);
            }
        }));

        mCompositeSubscription.add(subscription);

    }

    @Override
    public void delReplay(long replyId) {
        // Deletes one reply by its id; only success is signalled to the view, with no data.
        Subscription subscription = mApiWrapper.delReplay(replyId).subscribe(newMySubscriber(new SimpleMyCallBack<String>() {
            @Override
            public void onNext(String entity) {
                view.delReplaySuccess();
            }
        }));
        mCompositeSubscription.add(subscription);
    }
}
