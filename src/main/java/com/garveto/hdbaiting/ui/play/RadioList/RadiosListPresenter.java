/*
 * Passes the radio list's bookmark requests to mApiWrapper and subscribes with newMySubscriber.
 * Each onNext hands the result to the view. Only onNext is overridden, so every other outcome is
 * left to SimpleMyCallBack and newMySubscriber.
 */
package com.garveto.hdbaiting.ui.play.RadioList;

import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.entity.BookmarkEntity;

import java.util.List;

public class RadiosListPresenter extends BaseCommonPresenter<RadioListContract.View> implements RadioListContract.Presenter {

    public RadiosListPresenter(RadioListContract.View view) {
        super(view);
    }


    @Override
    public void getFmMark(long albumId, String type) {
        // The activity passes the radio id with type "radio".
        mApiWrapper.getFmMark(albumId, type)
                .subscribe(newMySubscriber(new SimpleMyCallBack<List<BookmarkEntity>>() {
                    @Override
                    public void onNext(List<BookmarkEntity> fmMark) {
                        view.getFmMarkSuccess(fmMark);
                    }
                }));
    }

    @Override
    public void deleteFmMark(long id) {
        mApiWrapper.deleteFmMark(id)
                .subscribe(newMySubscriber(new SimpleMyCallBack<String>() {
                    @Override
                    public void onNext(String message) {
                     // The returned message is ignored, so any emitted value counts as a
                     // successful delete.
                     view.onDeleteFmMarkSuccess();
                    }
                }));
    }
}
