/*
 * Declares the two interfaces that link the book details screen with its presenter. Presenter
 * takes requests for details, comment likes, collecting, paying a section, deleting a comment,
 * download addresses and share counts. View gets one success callback for each of those requests.
 * Requests and callbacks pair by name; cancelling a collect or a like reports success with no
 * data.
 */
package com.garveto.hdbaiting.ui.book;

import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;
import com.garveto.hdbaiting.entity.AddShareCountEntity;
import com.garveto.hdbaiting.entity.BookSectionEntity;
import com.garveto.hdbaiting.entity.CommentLikeEntity;
import com.garveto.hdbaiting.entity.DownloadEntity;
import com.garveto.hdbaiting.entity.PayNowEntity;
import com.garveto.hdbaiting.to.BookBoundFavoriteTo;
import com.garveto.hdbaiting.to.BookDetailTo;

public class BookDetailsContract {
    public interface Presenter extends BasePresenter {
        void getBookDetails(long id);

        void cancleComLike(long likeId);//取消点赞

        void addComLike(String userid, long id);//点赞

        /**
         * The section entity is carried through so getDownloadUrlSuccess can tell which section
         * the address belongs to.
         */
        void getDownloadUrl(BookSectionEntity bookSectionEntity, long bookId, String id);//获取下载地址

        void addBookCollect(String userid, long id);//收藏

        void cancleBookCollect(long cacheId);//取消收藏

        void paySection(String userId, long sectionId);//付款当前章节

        void delComment(long id); //删除评论

        void addShareCount(String id, long bookId, String os);
    }

    public interface View extends BaseView, BasePresenter {
        void getBookSuccess(BookDetailTo body);//得到书籍详情数据

        void addCollectSuccess(BookBoundFavoriteTo bookBoundFavoriteTo);

        void cancleCollectSuccess();

        void paySectionSuccess(PayNowEntity payNowEntity);//付款回调

        void addComLikeSuccess(CommentLikeEntity string);

        void cancleComLikeSuccess();

        void delCommentSuccess(String string);//删除评论回调

        void getDownloadUrlSuccess(BookSectionEntity bookSectionEntity, DownloadEntity downloadEntity);

        void onAddShareCountSuccess(AddShareCountEntity addShareCountEntity);//增加分享人数
    }
}
