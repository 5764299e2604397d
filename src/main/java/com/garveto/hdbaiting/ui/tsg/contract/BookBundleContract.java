/*
 * Pairs a presenter that requests a BookDetailTo by long id with a view that receives it through
 * getBookDetailsSuccess.
 */
package com.garveto.hdbaiting.ui.tsg.contract;

import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;
import com.garveto.hdbaiting.to.BookDetailTo;

public class BookBundleContract {

    public interface View extends BaseView {
        void getBookDetailsSuccess(BookDetailTo bookBoundDetailTo);
    }

    public interface Presenter extends BasePresenter {
        void getBookDetailTo(long id);
    }

}
