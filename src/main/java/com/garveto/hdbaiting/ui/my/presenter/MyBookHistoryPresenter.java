/*
 * Loads a paged reading history and deletes single entries or all of it through mSdkPresenter,
 * reporting each success to the view. Every success handler hides the loading indicator first. The
 * delete failures also hide it and show the error message in a short toast.
 */
package com.garveto.hdbaiting.ui.my.presenter;

import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.BookHistoryTo;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.ui.my.contract.MyBookHistoryContract;
import com.garveto.hdbaiting.utils.ToastUtils;

public class MyBookHistoryPresenter extends BaseCommonPresenter<MyBookHistoryContract.View> implements
        MyBookHistoryContract.Presenter {

    private MyBookHistoryContract.View view;


    public MyBookHistoryPresenter(MyBookHistoryContract.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void loadBookHistory(int page, int pageSize) {
        // The page and pageSize values are passed to the SDK as given; paging is left to the
        // caller.
        mSdkPresenter.getBookHistoryList(page, pageSize, new DataCallback<BookHistoryTo>() {
            @Override
            public void onNext(BookHistoryTo bookHistoryTo) {
                view.hideLoading();
                view.loadBookHistorySuccess(bookHistoryTo);
            }
        });
    }

    @Override
    public void deleteAllBookHistory() {
        mSdkPresenter.deleteAllBookHistory(new DataCallback<String>() {

            @Override
            public void onNext(String o) {
                view.hideLoading();
                view.deleteAllBookHistorySuccess();
            }

            @Override
            public void onError(String msg) {
                // The base handler runs first, then the view is unblocked and the message is shown
                // to the user.
                super.onError(msg);
                view.hideLoading();
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    public void deleteBookHistory(String bookChapterId) {
        // bookChapterId identifies the single history entry to delete.
        mSdkPresenter.deleteBookHistory(bookChapterId, new DataCallback<String>() {

            @Override
            public void onNext(String o) {
                view.hideLoading();
                view.deleteBookHistorySuccess();
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                view.hideLoading();
                ToastUtils.showShort(msg);
            }
        });
    }


}
