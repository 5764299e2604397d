/*
 * Requests a page of the user's book purchases through mSdkPresenter and passes the result to the
 * view's loadBookPurchaseSuccess without changing it.
 */
package com.garveto.hdbaiting.ui.my.presenter;

import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.BookPurchaseTo;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.ui.my.contract.MyBookPurchaseContract;

public class MyBookPurchasePresenter extends BaseCommonPresenter<MyBookPurchaseContract.View> implements
        MyBookPurchaseContract.Presenter {

    private MyBookPurchaseContract.View view;


    public MyBookPurchasePresenter(MyBookPurchaseContract.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void loadBookPurchase(int page, int pageSize) {
        // Only success is handled here; errors fall through to DataCallback's default behavior.
        mSdkPresenter.getBookPurchaseList(page, pageSize, new DataCallback<BookPurchaseTo>() {
            @Override
            public void onNext(BookPurchaseTo bookPurchaseTo) {
                view.loadBookPurchaseSuccess(bookPurchaseTo);
            }
        });
    }

}
