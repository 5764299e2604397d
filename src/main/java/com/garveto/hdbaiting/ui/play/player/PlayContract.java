/*
 * Declares the view and presenter pair for the player screen: bookmarking, subscribing, share
 * counting, adding and cancelling favourites, fetching a download address and buying lyrics. Each
 * presenter request has a success callback on the view. The download callback also takes the
 * section entity, so the view can tie the address to the section it asked for.
 */
package com.garveto.hdbaiting.ui.play.player;

import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;
import com.garveto.hdbaiting.entity.AddShareCountEntity;
import com.garveto.hdbaiting.entity.BookSectionEntity;
import com.garveto.hdbaiting.entity.BookmarkEntity;
import com.garveto.hdbaiting.entity.DownloadEntity;
import com.garveto.hdbaiting.entity.PayNowEntity;
import com.garveto.hdbaiting.entity.SubscribeRadioEntity;
import com.garveto.hdbaiting.to.BookBoundFavoriteTo;

public class PlayContract {
    interface View extends BaseView {
        void addBookMarkSuccess(BookmarkEntity bookMarkEntity);

        void addSubSuccess(SubscribeRadioEntity subscribeRadioEntity);

        void onAddShareCountSuccess(AddShareCountEntity addShareCountEntity);

        void addCollectSuccess(BookBoundFavoriteTo bookBoundFavoriteTo);

        void cancleCollectSuccess();

        /**
         * Receives the section given to the presenter back unchanged, alongside the download
         * result.
         */
        void getDownloadUrlSuccess(BookSectionEntity bookSectionEntity, DownloadEntity downloadEntity);

        void buyLrcSuccess(PayNowEntity payNowEntity);
    }

    interface Presenter extends BasePresenter {
        void addBookMark(long time, String content, int categoryId);

        void addSub(long id);

        void addShareCount(String channel, long id, String type);

        void addCollect(String type, long id);

        void cancleCollect(long id);

        void getDownloadUrl(BookSectionEntity bookSectionEntity, long id, String quality);

        void buyLrc(long id);
    }
}
