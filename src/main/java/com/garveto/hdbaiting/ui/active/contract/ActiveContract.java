/*
 * Pairs the view and presenter interfaces for the event list screen. getActList reports a whole
 * page, while every toggle action carries a reqCode that comes back unchanged in its matching
 * success callback so the view can update that entry.
 */
package com.garveto.hdbaiting.ui.active.contract;

import com.garveto.baitingsdk.entity.CommentLikeEntity;
import com.garveto.baitingsdk.entity.EventDetialEntity;
import com.garveto.baitingsdk.entity.FavoriteTo;
import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;

import java.util.List;

public class ActiveContract {
    public interface View extends BaseView {
        void getActListSuccess( List<EventDetialEntity> list);

        void addcollectSuccess(FavoriteTo resluts, int reqCode);

        void likeSuccess(CommentLikeEntity resluts, int reqCode);

        void cancellikeSuccess(int reqCode);

        void uncollectSuccess(int reqCode);
    }

    public interface Presenter extends BasePresenter {
        void getActList(int num, int page);

        void like(String type, String id, int reqCode);

        /**
         * Removal calls take the id of the existing like or favorite record, not the event id.
         */
        void cancellike(String like_id, int reqCode);

        void addcollect(String type, String eventId, int reqCode);

        void uncollect(String favorite_id, int reqCode);
    }
}
