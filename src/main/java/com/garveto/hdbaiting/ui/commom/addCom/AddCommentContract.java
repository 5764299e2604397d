/*
 * Pairs the add-comment presenter, which sends a typed comment with three optional star strings,
 * with the view that receives the created like entry.
 */
package com.garveto.hdbaiting.ui.commom.addCom;

import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;
import com.garveto.hdbaiting.entity.EventsEntity;

public class AddCommentContract {
    interface Presenter extends BasePresenter {
        void addComment(String type,long id,String content,String star1,String star2,String star3);
    }

    interface View extends BaseView {
        void addComSuccess(EventsEntity.Account.Like mLike);
    }
}
