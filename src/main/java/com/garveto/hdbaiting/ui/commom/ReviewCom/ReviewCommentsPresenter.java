/*
 * Presenter for the reply list. Each method starts one mApiWrapper request, subscribes through
 * newMySubscriber with a callback whose onNext passes the result to the view, and adds the
 * subscription to mCompositeSubscription. That shared CompositeSubscription lets every pending
 * request be unsubscribed together. Only the success path is handled here; errors are left to
 * newMySubscriber and SimpleMyCallBack.
 */
package com.garveto.hdbaiting.ui.commom.ReviewCom;

import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.entity.BookCommentsEntity;
import com.garveto.hdbaiting.entity.CommentLikeEntity;

import rx.Subscription;

public class ReviewCommentsPresenter extends BaseCommonPresenter<ReviewCommentsContract.View> implements ReviewCommentsContract.Presenter {
    private final String tag=ReviewCommentsPresenter.class.getSimpleName();
    public ReviewCommentsPresenter(ReviewCommentsContract.View view) {
        super(view);
    }

    @Override
    public void getReplay(String Type, long reViewId, String tab, String timesTamp) {
        // A null timesTamp asks for the newest replies; the activity passes the last row's
        // created_at to get older ones.
        Subscription subscription = mApiWrapper.getReViews(Type, reViewId, tab, timesTamp).subscribe(newMySubscriber(new SimpleMyCallBack<BookCommentsEntity>() {
            @Override
            public void onNext(BookCommentsEntity entity) {
                view.getReplaySuccess(entity);
            }

        }));

        // Added to the shared CompositeSubscription so this request is cancelled along with the
        // others when it is unsubscribed.
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void cancleComLike(long likeId) {
        Subscription subscription = mApiWrapper.cancleLike(likeId).subscribe(newMySubscriber(new SimpleMyCallBack<String>() {
            @Override
            public void onNext(String o) {
                // The String result is not used; the view only learns that the request succeeded.
                view.cancleComLikeSuccess();
            }

        }));

        mCompositeSubscription.add(subscription);
    }

    @Override
    public void addComLike(String Type, long likeId) {
        // The activity passes "comment" as the type; the raw entity is passed on so the view can
        // check its like.created_at itself.
        Subscription subscription = mApiWrapper.like(Type, likeId).subscribe(newMySubscriber(new SimpleMyCallBack<CommentLikeEntity>() {
            @Override
            public void onNext(CommentLikeEntity commentLikeEntity) {
                view.addComLikeSuccess(commentLikeEntity);
            }
        }));
        mCompositeSubscription.add(subscription);
    }
    @Override
    public void delComment(long id) {
        Subscription subscription = mApiWrapper.delComment(id).subscribe(newMySubscriber(new SimpleMyCallBack<String>() {

            @Override
            public void onNext(String string) {
                // The server's String reply is passed through, though the activity only shows a
                // tip and reloads.
                view.delCommentSuccess(string);
            }

        }));
        mCompositeSubscription.add(subscription);
    }
}
