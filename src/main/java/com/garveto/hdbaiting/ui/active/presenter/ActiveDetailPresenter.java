/*
 * Sends the activity detail screen's requests through the inherited API wrapper and reports each
 * result to the view. Every method follows one pattern: subscribe with a base-class subscriber
 * wrapping a SimpleMyCallBack, then add the Subscription to mCompositeSubscription. Most success
 * callbacks fire from onNext, but cancel-like and uncollect report success from the
 * onError(String) overload instead.
 */
package com.garveto.hdbaiting.ui.active.presenter;

import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.entity.AccountSimpleEntity;
import com.garveto.hdbaiting.entity.AddShareCountEntity;
import com.garveto.hdbaiting.entity.CancleFavoriteEntity;
import com.garveto.hdbaiting.entity.CommentLikeEntity;
import com.garveto.hdbaiting.entity.HttpExceptionBean;
import com.garveto.hdbaiting.to.EventListTo;
import com.garveto.hdbaiting.ui.active.contract.ActiveDetailContract;
import com.garveto.hdbaiting.utils.LogUtil;

import rx.Subscription;

public class ActiveDetailPresenter extends BaseCommonPresenter<ActiveDetailContract.View> implements ActiveDetailContract.Presenter {
    /**
     * Set in the constructor to the same view passed to super. Every callback below reaches the
     * screen through this field.
     */
    private ActiveDetailContract.View view;

    public ActiveDetailPresenter(ActiveDetailContract.View view) {
        super(view);
        this.view = view;
    }


    @Override
    public void getActDetails(long eventId) {
        Subscription subscription = mApiWrapper.getActDetails(eventId)
                .subscribe(newMySubscriber(new SimpleMyCallBack<EventListTo>() {
                    @Override
                    public void onNext(EventListTo msg) {
                        LogUtil.e("EventListTo", "--------------" + msg.event.cover);
                        view.getAcDetailSuccess(msg);

                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

    /**
     * The first argument goes to the API unchanged along with the comment id, and the screen is
     * given the returned CommentLikeEntity.
     */
    @Override
    public void like(String id, long commentId) {
        Subscription subscription = mApiWrapper.like(id, commentId)
                .subscribe(newMySubscriber(new SimpleMyCallBack<CommentLikeEntity>() {

                    @Override
                    public void onNext(CommentLikeEntity msg) {
                        view.likeSuccess(msg);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();

                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        super.onError(e);
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void cancellike(long commentId) {
        // The string from onNext is ignored. The view learns of the cancel only through the
        // onError(String) overload, after the base handling runs.
        Subscription subscription = mApiWrapper.cancleLike(commentId)
                .subscribe(newMySubscriber(new SimpleMyCallBack<String>() {
                    @Override
                    public void onNext(String msg) {

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        super.onError(e);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        view.cancellikeSuccess();
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void addcollect(String token, long eventId) {
        // Collects the event by id with the caller's token, and the returned AccountSimpleEntity
        // goes to the view.
        Subscription subscription = mApiWrapper.addEventCollect(token, eventId)
                .subscribe(newMySubscriber(new SimpleMyCallBack<AccountSimpleEntity>() {

                    @Override
                    public void onNext(AccountSimpleEntity msg) {
                        view.addcollectSuccess(msg);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        super.onError(e);
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void uncollect(long id) {
        // The long id is narrowed to int for cancleCollect, so ids beyond int range wrap:
        // 2147483648 becomes -2147483648.
        Subscription subscription = mApiWrapper.cancleCollect((int) id)
                .subscribe(newMySubscriber(new SimpleMyCallBack<CancleFavoriteEntity>() {
                    @Override
                    public void onNext(CancleFavoriteEntity msg) {

                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    // As with cancellike, the view's uncollectSuccess runs from the
                    // onError(String) overload, after the base handling, and onNext does nothing.
                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        view.uncollectSuccess();
                    }
                }));
        mCompositeSubscription.add(subscription);


    }

    @Override
    public void share(String id, long commentId, String typekey) {
        // addShareCount takes the numeric id first, so the two ids are passed in the reverse of
        // this method's parameter order. Only onNext is overridden, which leaves completion and
        // errors to the base callback.
        Subscription subscription = mApiWrapper.addShareCount(commentId, id, typekey)
                .subscribe(newMySubscriber(new SimpleMyCallBack<AddShareCountEntity>() {
                    @Override
                    public void onNext(AddShareCountEntity msg) {
                        view.shareSuccess(msg);
                    }
                }));
        mCompositeSubscription.add(subscription);
    }


}
