/*
 * Pairs a Presenter that loads the reading history a page at a time, deletes one entry, or clears
 * it all, with a View that has one success callback for each operation.
 */
package com.garveto.hdbaiting.ui.my.contract;

import com.garveto.baitingsdk.to.BookHistoryTo;
import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;

public class MyBookHistoryContract {
    public interface Presenter extends BasePresenter {
        void deleteAllBookHistory();
        void deleteBookHistory(String id);
        /**
         * pageNum and pageSize choose the page, which arrives as a BookHistoryTo in
         * loadBookHistorySuccess.
         */
        void loadBookHistory(int pageNum, int pageSize);
    }

    public interface View extends BaseView {
        void loadBookHistorySuccess(BookHistoryTo to);
        void deleteBookHistorySuccess();
        void deleteAllBookHistorySuccess();
    }
}
