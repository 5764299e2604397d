/*
 * Presenter for the player screen that issues each request through the inherited API wrapper as an
 * Rx observable. Each method subscribes with the base class's subscriber around a callback that
 * overrides only onNext. That callback forwards the value to the matching view method. The
 * subscription is added to the inherited composite, so unsubscribing the composite cancels
 * requests still pending. Arguments are not checked here; the notes below mark where they are
 * changed or reordered on the way to the wrapper.
 */
package com.garveto.hdbaiting.ui.play.player;

import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.entity.AddShareCountEntity;
import com.garveto.hdbaiting.entity.BookSectionEntity;
import com.garveto.hdbaiting.entity.BookmarkEntity;
import com.garveto.hdbaiting.entity.CancleFavoriteEntity;
import com.garveto.hdbaiting.entity.DownloadEntity;
import com.garveto.hdbaiting.entity.PayNowEntity;
import com.garveto.hdbaiting.entity.SubscribeRadioEntity;
import com.garveto.hdbaiting.to.BookBoundFavoriteTo;

import rx.Subscription;

public class PlayPresenter extends BaseCommonPresenter<PlayContract.View> implements PlayContract.Presenter {

    public PlayPresenter(PlayContract.View view) {
        super(view);
    }

    @Override
    public void addBookMark(long time, String content, int categoryId) {

        // Time, content and category id are sent in the order received, and the view gets the
        // created bookmark.
        Subscription subscribe = mApiWrapper.addBookMark(time, content, categoryId)
                .subscribe((newMySubscriber(new SimpleMyCallBack<BookmarkEntity>() {
                    @Override
                    public void onNext(BookmarkEntity bookmarkEntity) {
                        view.addBookMarkSuccess(bookmarkEntity);
                    }
                })));

        mCompositeSubscription.add(subscribe);
    }

    @Override
    public void addSub(long id) {
        // The long id is narrowed to int with a cast, which keeps its low 32 bits; an id such as
        // 42 passes through unchanged.
        Subscription subscribe = mApiWrapper.addSub((int) id).subscribe(newMySubscriber(new SimpleMyCallBack<SubscribeRadioEntity>() {
            @Override
            public void onNext(SubscribeRadioEntity subscribeRadioEntity) {
                view.addSubSuccess(subscribeRadioEntity);
            }
        }));

        mCompositeSubscription.add(subscribe);
    }

    @Override
    public void addShareCount(String channel, long id, String type) {
        // The wrapper takes the id first, then channel and type, so the arguments are reordered
        // from this method's signature.
        Subscription subscribe = mApiWrapper.addShareCount(id, channel, type).subscribe(newMySubscriber(new SimpleMyCallBack<AddShareCountEntity>() {
            @Override
            public void onNext(AddShareCountEntity addShareCountEntity) {
                view.onAddShareCountSuccess(addShareCountEntity);
            }
        }));

        mCompositeSubscription.add(subscribe);
    }

    @Override
    public void addCollect(String type, long id) {
        Subscription subscribe = mApiWrapper.addCollect(type, id).subscribe(newMySubscriber(new SimpleMyCallBack<BookBoundFavoriteTo>() {
            @Override
            public void onNext(BookBoundFavoriteTo bookBoundFavoriteTo) {
                view.addCollectSuccess(bookBoundFavoriteTo);
            }
        }));

        mCompositeSubscription.add(subscribe);
    }

    @Override
    public void cancleCollect(long id) {
        Subscription subscribe = mApiWrapper.cancleCollect(id).subscribe(newMySubscriber(new SimpleMyCallBack<CancleFavoriteEntity>() {
            @Override
            public void onNext(CancleFavoriteEntity cancleFavoriteEntity) {
                // The cancel reply's content is dropped; the view is only told the favourite was
                // removed.
                view.cancleCollectSuccess();
            }
        }));

        mCompositeSubscription.add(subscribe);
    }

    @Override
    public void getDownloadUrl(BookSectionEntity bookSectionEntity, long id, String quality) {
        // Only id and quality go to the server. The section entity is captured by the callback and
        // returned with the result, so the view knows which section the address belongs to.
        Subscription subscribe = mApiWrapper.getDownloadUrl(id, quality).subscribe(newMySubscriber(new SimpleMyCallBack<DownloadEntity>() {
            @Override
            public void onNext(DownloadEntity downloadEntity) {
                view.getDownloadUrlSuccess(bookSectionEntity, downloadEntity);
            }
        }));

        mCompositeSubscription.add(subscribe);
    }

    @Override
    public void buyLrc(long id) {
        Subscription subscribe = mApiWrapper.buyLrc(id).subscribe(newMySubscriber(new SimpleMyCallBack<PayNowEntity>() {

            @Override
            public void onNext(PayNowEntity payNowEntity) {
                view.buyLrcSuccess(payNowEntity);
            }
        }));

        mCompositeSubscription.add(subscribe);
    }
}
