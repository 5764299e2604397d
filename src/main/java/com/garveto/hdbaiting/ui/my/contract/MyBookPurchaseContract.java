/*
 * Contract for a paged list of purchased books: loadBookPurchase(pageNum, pageSize) asks for one
 * page, and the View receives it as a BookPurchaseTo in loadBookPurchaseSuccess.
 */
package com.garveto.hdbaiting.ui.my.contract;

import com.garveto.baitingsdk.to.BookPurchaseTo;
import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;

public class MyBookPurchaseContract {
    public interface Presenter extends BasePresenter {
        void loadBookPurchase(int pageNum, int pageSize);
    }

    public interface View extends BaseView {
        void loadBookPurchaseSuccess(BookPurchaseTo to);
    }
}
