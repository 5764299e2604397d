/*
 * MVP contract for the reply-list screen: View gets the reply page and the results of delete, like
 * and unlike, and Presenter lists the matching requests, implemented by ReviewCommentsPresenter.
 */
package com.garveto.hdbaiting.ui.commom.ReviewCom;

import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;
import com.garveto.hdbaiting.entity.BookCommentsEntity;
import com.garveto.hdbaiting.entity.CommentLikeEntity;

public class ReviewCommentsContract {

    interface View extends BaseView {
        void getReplaySuccess(BookCommentsEntity entity);

        void delCommentSuccess(String string);

        void cancleComLikeSuccess();

        void addComLikeSuccess(CommentLikeEntity commentLikeEntity);

    }

    interface Presenter extends BasePresenter{
        /**
         * ReviewCommentsPresenter reads the third argument as a tab and the fourth as the
         * created_at paging cursor.
         */
        void getReplay(String type, long reViewId, String timesTamp, String s);

        void delComment(long id);

        void addComLike(String comment, long id);

        void cancleComLike(long id);
    }
}
