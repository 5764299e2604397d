/*
 * Pairs a presenter that loads a list of EditorsPicksentity for a tag id with a view that receives
 * the list and a cancelReflesh call.
 */
package com.garveto.hdbaiting.ui.tsg.contract;

import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;
import com.garveto.hdbaiting.entity.EditorsPicksentity;

import java.util.List;

public class EditorsPicksListContract {

    public interface View extends BaseView {
        void EditorsPicksLisSuccess(List<EditorsPicksentity> list);

        void cancelReflesh();
    }

    public interface Presenter extends BasePresenter {
        void getEditorsPicksList(long tagId);
    }

}
