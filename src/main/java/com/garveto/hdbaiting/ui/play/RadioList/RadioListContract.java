/*
 * Pairs the radio list's presenter, which fetches and deletes bookmarks, with the view that
 * receives the fetched list or the delete confirmation.
 */
package com.garveto.hdbaiting.ui.play.RadioList;

import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;
import com.garveto.hdbaiting.entity.BookmarkEntity;

import java.util.List;

public class RadioListContract {
     interface Presenter extends BasePresenter{
        void getFmMark(long albumId, String type);
        void deleteFmMark(long id);
    }
     interface View extends BaseView{
        void getFmMarkSuccess(List<BookmarkEntity> fm_m);
        void onDeleteFmMarkSuccess();
    }
}
