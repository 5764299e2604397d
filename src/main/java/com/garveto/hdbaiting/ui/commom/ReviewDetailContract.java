/*
 * MVP contract for the single-review detail screen: View receives the review itself, a page of its
 * replies, and the outcome of deleting the review or a reply, adding a reply, and liking or
 * unliking. Presenter lists the requests for each, implemented by ReviewDetailPresenter.
 */
package com.garveto.hdbaiting.ui.commom;

import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;
import com.garveto.hdbaiting.entity.CommentLikeEntity;
import com.garveto.hdbaiting.to.BookReViewDetailTo;
import com.garveto.hdbaiting.to.ReplyReViewDetailTo;

public class ReviewDetailContract {

    interface View extends BaseView {
        void getCommentDetailSuccess(BookReViewDetailTo entity);

        void getReplaySuccess(ReplyReViewDetailTo entity);

        void delComSuccess();

        void delReplaySuccess();

        void addReplaySuccess(Object o);

        void addComLikeSuccess(CommentLikeEntity o);

        void cancelComLikeSuccess();
    }

    interface Presenter extends BasePresenter {

        /**
         * Loads the one review whose replies are then fetched through getReplay.
         */
        void getCommentDetail(long onlyOneReviewId);

        void getReplay(long CommentId, String created_at);

        void delComment(long id);

        void delReplay(long replyId);

        /**
         * Takes two ids and the reply text; the result comes back through addReplaySuccess.
         */
        void addComment(long ComId, long RepId, String string);

        void addComLike(long id);

        void cancelComLike(long id);

    }

}
