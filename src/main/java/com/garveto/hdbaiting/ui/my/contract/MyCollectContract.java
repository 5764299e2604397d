/*
 * Declares the view and presenter pair for the user's favourites screen. The presenter fetches
 * pages of favourite books and booklists and removes a book, and the view receives each result.
 */
package com.garveto.hdbaiting.ui.my.contract;

import com.garveto.baitingsdk.to.BookFavoriteTo;
import com.garveto.baitingsdk.to.BooklistFavoriteTo;
import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;

public class MyCollectContract {

    public interface View extends BaseView {
        void loadBookFavorite(BookFavoriteTo bookFavoriteTo);

        void loadBooklistFavorite(BooklistFavoriteTo booklistFavoriteTo);

        void unColloctBookSuccess();
    }
    public interface Presenter extends BasePresenter {
        void loadBookFavorite(String page);

        void loadBooklistFavorite(String page);

        void unColloctBook(int id);
    }
}
