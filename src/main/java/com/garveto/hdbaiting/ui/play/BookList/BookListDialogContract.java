/*
 * Declares the view and presenter pair for the play-screen book list dialog: a book's bookmarks,
 * deleting a bookmark, book details and paying for a section. Each presenter call has a matching
 * success callback on the view.
 */
package com.garveto.hdbaiting.ui.play.BookList;

import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;
import com.garveto.hdbaiting.entity.BookmarkEntity;
import com.garveto.hdbaiting.entity.PayNowEntity;
import com.garveto.hdbaiting.to.BookDetailTo;

import java.util.List;

public class BookListDialogContract {
    interface View extends BaseView {
        void getBookMarkSuccess(List<BookmarkEntity> entities);

        void onDeleteFmMarkSuccess();

        void getBookDetailsSuccess(BookDetailTo bookDetailTo);

        void onPaySectionSuccess(PayNowEntity payNowEntity);
    }

    interface Presenter extends BasePresenter {
        void getBookMark(long bookId, String token);

        void deleteFmMark(long id);

        void getBookDetails(long id);

        void paySection(String token, long sectionId);
    }
}
