/*
 * Forwards each ActiveContract action to mSdkPresenter, provided by BaseCommonPresenter, and turns
 * each result into the matching view success call. The final reqCode is captured by the anonymous
 * DataCallback and handed back untouched, linking a response to the tapped item. Only onNext is
 * overridden, so this class makes no view call when a request fails.
 */
package com.garveto.hdbaiting.ui.active.presenter;

import com.garveto.baitingsdk.entity.CancleLikeEntity;
import com.garveto.baitingsdk.entity.CommentLikeEntity;
import com.garveto.baitingsdk.entity.EventDetialEntity;
import com.garveto.baitingsdk.entity.FavoriteTo;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.ui.active.contract.ActiveContract;

import java.util.List;

public class ActivePresenter extends BaseCommonPresenter<ActiveContract.View> implements ActiveContract.Presenter {

    /**
     * Typed view reference used by the callbacks below to report results.
     */
    ActiveContract.View view;

    public ActivePresenter(ActiveContract.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void getActList(int num, int page) {
        // The result list is passed on as is; the view replaces its whole list with it.
        this.mSdkPresenter.getEventsList(num, page, new DataCallback<List<EventDetialEntity>>() {
            @Override
            public void onNext( List<EventDetialEntity> resluts) {
                view.getActListSuccess(resluts);
            }
        });
    }

    @Override
    public void like(String type, String id, final int reqCode) {
        this.mSdkPresenter.addlike(type, id, new DataCallback<CommentLikeEntity>() {
            @Override
            public void onNext(CommentLikeEntity resluts) {
                view.likeSuccess(resluts, reqCode);
            }
        });
    }

    @Override
    public void cancellike(String like_id, final int reqCode) {
        // The cancel response body is ignored; the view only learns which position succeeded and
        // adjusts its own count.
        this.mSdkPresenter.cancleLike(like_id, new DataCallback<CancleLikeEntity>() {
            @Override
            public void onNext(CancleLikeEntity resluts) {
                view.cancellikeSuccess(reqCode);
            }
        });
    }

    @Override
    public void addcollect(String type, String eventId, final int reqCode) {
        this.mSdkPresenter.addCollect(type, eventId, new DataCallback<FavoriteTo>() {
            @Override
            public void onNext(FavoriteTo resluts) {
                view.addcollectSuccess(resluts, reqCode);
            }
        });
    }

    @Override
    public void uncollect(String favorite_id, final int reqCode) {
        // The returned FavoriteTo is not used here; the view lowers the favorite count itself.
        this.mSdkPresenter.cancleCollect(favorite_id, new DataCallback<FavoriteTo>() {
            @Override
            public void onNext(FavoriteTo resluts) {
                view.uncollectSuccess(reqCode);
            }
        });
    }

}
