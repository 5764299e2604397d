/*
 * Serves the category screens from mApiWrapper. It loads the label list, a paged label detail and
 * the full book list for a label, and it sends add-favorite, remove-favorite and share-count
 * requests. Each request is an rx subscription built by newMySubscriber around a SimpleMyCallBack
 * and kept in mCompositeSubscription. The three loaders end the view's refresh state on every
 * outcome, while the favorite and share calls leave the refresh state alone.
 */
package com.garveto.hdbaiting.ui.tsg.presenter;

import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.entity.AddShareCountEntity;
import com.garveto.hdbaiting.entity.HttpExceptionBean;
import com.garveto.hdbaiting.to.BookBoundFavoriteTo;
import com.garveto.hdbaiting.to.CategotyDetailAllTo;
import com.garveto.hdbaiting.to.CategotyDetailTo;
import com.garveto.hdbaiting.to.LablesTo;
import com.garveto.hdbaiting.ui.tsg.contract.CatagotyContract;

import java.util.List;

import rx.Subscription;

public class CategotyPresenter extends BaseCommonPresenter<CatagotyContract.View> implements CatagotyContract.Presenter {
    /**
     * Own reference to the view, set to the same object passed to super; the anonymous callbacks
     * below read this field.
     */
    CatagotyContract.View view;

    public CategotyPresenter(CatagotyContract.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void getLabels() {
        Subscription subscriptionLabelList = mApiWrapper.getLables()
                .subscribe(newMySubscriber(new SimpleMyCallBack<LablesTo>() {
                    @Override
                    public void onNext(LablesTo lablesTo) {
                        view.getLabels(lablesTo);
                        // canceReflesh runs on onNext, onError and onCompleted alike. A normal
                        // load with one emission therefore calls it twice, once after the data and
                        // once on completion, so the view method has to cope with repeated calls.
                        view.canceReflesh();
                    }
                    @Override
                    public void onError(HttpExceptionBean e) {
                        // super.onError runs first so the callback's shared error handling still
                        // happens before the refresh indicator is cleared.
                        super.onError(e);
                        view.canceReflesh();
                    }
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        view.canceReflesh();
                    }
                }));
        mCompositeSubscription.add(subscriptionLabelList);
    }

    @Override
    public void getLabelsDetail(int labelId, int page, int size) {
        // page and size go to the API unchanged. This presenter does no range checks or page
        // counting, so the caller must track which page comes next.
        Subscription subscriptionLabelListDetail = mApiWrapper.getLabelDetail(labelId, page, size)
                .subscribe(newMySubscriber(new SimpleMyCallBack<CategotyDetailTo>() {
                    @Override
                    public void onNext(CategotyDetailTo categotyDetailTo) {
                        view.getLabelsDetailSuccess(categotyDetailTo);
                        view.canceReflesh();
                    }
                    @Override
                    public void onError(HttpExceptionBean e) {
                        super.onError(e);
                        view.canceReflesh();
                    }
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        view.canceReflesh();
                    }
                }));
        mCompositeSubscription.add(subscriptionLabelListDetail);
    }

    @Override
    public void getCategotyDetailBookAll(long labelId, String type) {
        // The result is a List rather than a single object. If the API emits an empty list, it
        // still reaches getCategotyDetailBookAllSuccess, and the refresh is cleared either way.
        Subscription subscription = mApiWrapper.getCategotyDetailAllTo(labelId, type)
                .subscribe(newMySubscriber(new SimpleMyCallBack<List<CategotyDetailAllTo>>() {
                    @Override
                    public void onNext(List<CategotyDetailAllTo> to) {
                        view.getCategotyDetailBookAllSuccess(to);
                        view.canceReflesh();
                    }
                    @Override
                    public void onError(HttpExceptionBean e) {
                        super.onError(e);
                        view.canceReflesh();
                    }
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        view.canceReflesh();
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void addcollect(String type, long id) {
        // Unlike the loaders, this request leaves the refresh state alone and forwards only the
        // favorite result to the view.
        Subscription subscription = mApiWrapper.addCollect(type, id)
                .subscribe(newMySubscriber(new SimpleMyCallBack<BookBoundFavoriteTo>() {
                    @Override
                    public void onNext(BookBoundFavoriteTo bookBoundFavoriteTo) {
                        view.addcollect(bookBoundFavoriteTo);
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void uncollect(long id) {
        // cancleCollect takes an int, so the long id is narrowed by the cast. Values beyond the
        // int range keep only their low 32 bits; for example, 4294967297 becomes 1.
        Subscription subscription = mApiWrapper.cancleCollect((int) id)
                .subscribe(newMySubscriber(new SimpleMyCallBack<String>() {
                    @Override
                    public void onNext(String s) {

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
                    public void onError(String message) {
                        super.onError(message);
                        view.uncollectBookSuccess();
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void addShareCountBook(String shareType, long id, String shareTarget) {
        // The API takes id before shareType, which swaps the first two of this method's
        // parameters; shareTarget stays last.
        Subscription subscription = mApiWrapper.addShareCount(id, shareType, shareTarget)
                .subscribe(newMySubscriber(new SimpleMyCallBack<AddShareCountEntity>() {
                    @Override
                    public void onNext(AddShareCountEntity addShareCountEntity) {
                        view.onAddShareCountBookSuccess(addShareCountEntity);
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

}
