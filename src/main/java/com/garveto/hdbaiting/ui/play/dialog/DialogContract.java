/*
 * Declares the view and presenter pair for a dialog that pays for one section and reports the
 * result.
 */
package com.garveto.hdbaiting.ui.play.dialog;

import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;
import com.garveto.hdbaiting.entity.PayNowEntity;

public class DialogContract {

    interface View extends BaseView {
        void onPaysuccess(PayNowEntity payNowEntity);
    }

    interface Presenter extends BasePresenter {
        void paySection(String token, long id);
    }
}
