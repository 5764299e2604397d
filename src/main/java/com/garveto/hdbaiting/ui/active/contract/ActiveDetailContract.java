/*
 * Defines the activity detail screen's contract. The presenter loads details, likes and unlikes
 * comments, collects and uncollects, and records shares, and the view gets one success callback
 * per action.
 */
package com.garveto.hdbaiting.ui.active.contract;

import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;
import com.garveto.hdbaiting.entity.AccountSimpleEntity;
import com.garveto.hdbaiting.entity.AddShareCountEntity;
import com.garveto.hdbaiting.entity.CommentLikeEntity;
import com.garveto.hdbaiting.to.EventListTo;

public class ActiveDetailContract {
    public interface View extends BaseView {
        void addcollectSuccess(AccountSimpleEntity accountSimpleEntity);

        void likeSuccess(CommentLikeEntity commentLikeEntity);

        void cancellikeSuccess();

        void shareSuccess(AddShareCountEntity countEntity);

        void getAcDetailSuccess(EventListTo listTo);

        /**
         * Uncollect and cancel-like successes carry no data, unlike the other callbacks.
         */
        void uncollectSuccess();
    }

    public interface Presenter extends BasePresenter {
        void addcollect(String token, long productId);

        void like(String token, long commentId);

        void cancellike(long commentId);

        void share(String id, long shareId, String typekey);

        void getActDetails(long eventId);

        void uncollect(long cid);
    }

}
