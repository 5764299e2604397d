/*
 * Presenter for the favourites screen that forwards each request to the SDK presenter inherited
 * from the base class and hands the SDK callback results to the view. The two list loads pass the
 * page string through unchanged and hide the view's loading indicator after delivering the data.
 * Removing a book reports success to the view without passing any data.
 */
package com.garveto.hdbaiting.ui.my.presenter;

import com.garveto.baitingsdk.entity.CancleFavoriteEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.BookFavoriteTo;
import com.garveto.baitingsdk.to.BooklistFavoriteTo;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.ui.my.contract.MyCollectContract;
import com.garveto.hdbaiting.utils.LogUtil;

public class MyBookCollectPresenter extends BaseCommonPresenter<MyCollectContract.View> implements MyCollectContract.Presenter {

    /**
     * Holds the same view given to super; the anonymous callbacks below call this field.
     */
    private MyCollectContract.View view;

    public MyBookCollectPresenter(MyCollectContract.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void loadBookFavorite(String page) {
        mSdkPresenter.getBookCollectList(page, new DataCallback<BookFavoriteTo>() {
            @Override
            public void onNext(BookFavoriteTo bookFavoriteTo) {
                view.loadBookFavorite(bookFavoriteTo);
                // Called after the data is delivered, so the view already holds the page when
                // loading ends.
                view.hideLoading();
            }
        });
    }

    @Override
    public void loadBooklistFavorite(String page) {
        mSdkPresenter.getBooklistCollectList(page, new DataCallback<BooklistFavoriteTo>() {
            @Override
            public void onNext(BooklistFavoriteTo booklistFavoriteTo) {
                view.loadBooklistFavorite(booklistFavoriteTo);
                view.hideLoading();
            }
        });
    }

    @Override
    public void unColloctBook(int id) {
        mSdkPresenter.cancleCollect(id, new DataCallback<CancleFavoriteEntity>() {
            @Override
            public void onNext(CancleFavoriteEntity cancleFavoriteEntity) {
                LogUtil.e("unColloctBook","onNext");
                view.unColloctBookSuccess();
            }

            @Override
            public void onError(String errMsg) {
                super.onError(errMsg);
            }
        });
    }


}
