/*
 * Declares the view and presenter for a screen built on a BookBoundDetailTo. It covers loading it,
 * buyBookList, collecting or uncollecting it and its books, and recording share counts. Its entity
 * and To types come from the baitingsdk packages, not hdbaiting ones.
 */
package com.garveto.hdbaiting.ui.tsg.contract;

import com.garveto.baitingsdk.entity.AccountSimpleEntity;
import com.garveto.baitingsdk.entity.AddShareCountEntity;
import com.garveto.baitingsdk.entity.PayNowEntity;
import com.garveto.baitingsdk.to.BookBoundDetailTo;
import com.garveto.baitingsdk.to.BookBoundFavoriteTo;
import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;

public class BookListDetailContract {

    public interface View extends BaseView {
        void getBookDetailSuccess(BookBoundDetailTo bookBoundDetailTo);

        void buyBookListSuccess(PayNowEntity payNowEntity);

        void addcollectBooklistSuccess(BookBoundFavoriteTo bookBoundFavoriteTo);

        void uncollectBooklistSuccess();

        void addcollectSuccess(AccountSimpleEntity accountSimpleEntity, int position);

        void uncollectSuccess(int position);

        void onAddShareCountBookListSuccess(AddShareCountEntity data);

        void onAddShareCountBookSuccess(AddShareCountEntity data);
    }

    public interface Presenter extends BasePresenter {
        void getBookDetail(long id);

        /**
         * Takes the id as a String, while getBookDetail takes a long.
         */
        void buyBookList(String id, String type);

        void addcollectBooklist(String type, long objectId);

        void addShareCountBookList(String bookListId, long shareTo, String shareType);

        void addShareCountBook(String bookId, long shareTo, String shareType);

        void uncollectBooklist(long bookBundleId);

        /**
         * The same position comes back in addcollectSuccess, letting the view match the returned
         * AccountSimpleEntity to a list item.
         */
        void addcollectBook(String type, long id, int position);

        /**
         * uncollectSuccess receives only this position back; no entity is returned for an
         * uncollect.
         */
        void uncollect(long bookId, int position);

    }

}
