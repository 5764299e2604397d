/*
 * Declares a view and presenter where the presenter fetches a list of BookBoundCategotyTo and a
 * page of TsgBookBoundTo. The view receives each result and has cancelReflesh.
 */
package com.garveto.hdbaiting.ui.tsg.contract;

import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;
import com.garveto.hdbaiting.to.BookBoundCategotyTo;
import com.garveto.hdbaiting.to.TsgBookBoundTo;

import java.util.List;

public class BookListContract {

    public interface View extends BaseView {
        void getTsgBookListCategoriesSuccess(List<BookBoundCategotyTo> bookBoundCategotyTos);

        void getTsgBookListSuccess(TsgBookBoundTo tsgBookBoundTo);

        void cancelReflesh();

    }

    public interface Present extends BasePresenter {
        void getTsgBookListCategories();

        /**
         * categoryId picks the category to page through, and the caller chooses the page.
         */
        void getTsgBookList(long pageIndex, long categoryId);
    }
}
