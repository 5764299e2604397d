/*
 * Pairs presenter and view for the user's book lists. The presenter loads favorites, history or
 * purchases by page number, removes a favorite by id and clears history. The view has success
 * callbacks only for the three loads, plus canceReflesh.
 */
package com.garveto.hdbaiting.ui.my.contract;

import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;
import com.garveto.hdbaiting.to.BookFavoriteTo;
import com.garveto.hdbaiting.to.BookHistoryTo;
import com.garveto.hdbaiting.to.BookPurchaseTo;

/**
 * desc   :   我的书籍
 */
public class MyBookContract {

    public interface Presenter extends BasePresenter {

        void loadBookFavorite(String pagenum);

        void loadBookHistory(String pagenum);

        void loadBookPurchase(String pagenum);

        void unColloctBook(int id);

        void deleteBookHistory();

    }


    public interface View extends BaseView {

        void loadBookFavoriteSuccess(BookFavoriteTo b);

        void loadBookHistorySuccess(BookHistoryTo b);

        void loadBookPurchaseSuccess(BookPurchaseTo b);

        void canceReflesh();

    }

}
