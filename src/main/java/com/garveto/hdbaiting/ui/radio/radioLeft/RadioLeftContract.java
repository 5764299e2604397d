/*
 * Declares the view callback and the presenter request that RadioLeftFragment and
 * RadioLeftPresenter use to load the radio list.
 */
package com.garveto.hdbaiting.ui.radio.radioLeft;

import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;
import com.garveto.hdbaiting.to.FmListTo;

public class RadioLeftContract {
    interface View extends BaseView {
        void getRadiosSuccess(FmListTo fmListTo);
    }

    interface Presenter extends BasePresenter {
        void getRadios();
    }
}
