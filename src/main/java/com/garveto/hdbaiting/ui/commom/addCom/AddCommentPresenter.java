/*
 * Sends an add-comment request through the inherited API wrapper and hands the returned like entry
 * back to the view. The subscription goes into the inherited composite, so it is tracked along
 * with this presenter's other requests.
 */
package com.garveto.hdbaiting.ui.commom.addCom;

import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.entity.EventsEntity;

import rx.Subscription;

/**
 * 添加评论的实现类
 */

public class AddCommentPresenter extends BaseCommonPresenter<AddCommentContract.View> implements AddCommentContract.Presenter {
    private final String tag = AddCommentPresenter.class.getSimpleName();

    public AddCommentPresenter(AddCommentContract.View view) {
        super(view);
    }

    @Override
    public void addComment(String type,long id,String content,String star1,String star2,String star3) {
        // The star strings are passed through as they are; the activity sends null for every type
        // except book.
        Subscription mSubscription = mApiWrapper.addComment(type,id,content,star1,star2,star3)
                .subscribe(newMySubscriber(new SimpleMyCallBack<EventsEntity.Account.Like>() {
                    // Only onNext is overridden. The view hears only of values delivered here, and
                    // all other outcomes are left to SimpleMyCallBack's inherited handling.
                    @Override
                    public void onNext(EventsEntity.Account.Like mLike) {
                        view.addComSuccess(mLike);
                    }
                }));
        mCompositeSubscription.add(mSubscription);
    }
}
